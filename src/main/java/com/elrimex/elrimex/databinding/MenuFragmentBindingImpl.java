/*
 * Binds a drawer-based menu screen to a MenuFragmentActivity set through setV and to an included
 * LayoutMainPostSelectBinding. mapBindings fills a 26-slot array that the constructor hands to the
 * superclass; the constructor then clears the tags on slots 0 to 19 and builds four click
 * listeners, each carrying a source id from 1 to 4. State changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, applies the fixed sizes
 * and listeners when the full-invalidate bit is set, and rebinds the included layout on every
 * pass. Clicks come back through _internalCallbackOnClick, which reads the current activity at
 * click time.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class MenuFragmentBindingImpl extends MenuFragmentBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 26 binding slots; its single include puts layout_main_post_select inside
        // the view at slot 1 and stores the include's binding in slot 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"layout_main_post_select"},
            new int[] {20},
            new int[] {com.elrimex.elrimex.R.layout.layout_main_post_select});
        // Views that have only an id get slots 21 to 25, after the include's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tab_bookrack_notice, 21);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tab_life_new, 22);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.iv_post_select_bg, 23);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.sidebar, 24);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.sidebar_container, 25);
    }
    /**
     * The four listener fields are created once in the constructor and attached to views in
     * executeBindings. A field's number does not match the source id it carries: mCallback123
     * sends 1, mCallback124 sends 2, mCallback125 sends 3 and mCallback126 sends 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;

    /**
     * mapBindings walks root and returns the slot array, which the private constructor unpacks
     * into typed views.
     */
    public MenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange shows that local field 0 is
        // the included binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.elrimex.elrimex.databinding.LayoutMainPostSelectBinding) bindings[20]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Resets the tags of the twenty views in slots 0 to 19; mapBindings located these views by
        // tag rather than by id.
        this.bbsDot.setTag(null);
        this.chatDot.setTag(null);
        // Registers the included binding as a child, so its changes are reported back here as
        // local field 0.
        setContainedBinding(this.clMainPostSelect);
        this.content.setTag(null);
        this.drawerLayoutRoot.setTag(null);
        this.homeHelp.setTag(null);
        this.homeMore.setTag(null);
        this.homeScan.setTag(null);
        this.homeSet.setTag(null);
        this.layoutMenu.setTag(null);
        this.menuBottomTab.setTag(null);
        this.tabFindBtn.setTag(null);
        this.tabFindLayout.setTag(null);
        this.tabIndexBtn.setTag(null);
        this.tabIndexLayout.setTag(null);
        this.tabLifeBtn.setTag(null);
        this.tabLifeLayout.setTag(null);
        this.tabPhoto.setTag(null);
        this.tabPostLayout.setTag(null);
        this.tabReadBtn.setTag(null);
        this.tabReadLayout.setTag(null);
        // Marks root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback126 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 4);
        mCallback124 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback125 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback123 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings take the full 0x4 branch, which is where these listeners
        // are attached and the views are sized.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by the
                // full-invalidate bit; that bit is the only one executeBindings tests, so nothing
                // is lost.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so one call refreshes both levels.
        clMainPostSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use; the child is checked
            // afterwards, so true means that at least one of the two levels still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clMainPostSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the only variable id accepted here; any other id changes nothing and returns
        // false.
        if (84 == variableId) {
            setV((com.elrimex.elrimex.activity.MenuFragmentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setV(@Nullable com.elrimex.elrimex.activity.MenuFragmentActivity v) {
        // The activity is stored before the flag is set. executeBindings never tests 0x2 because
        // the click cases read this field when a click happens, so a new activity takes effect on
        // the next tap without any views being rebound.
        this.activity = v;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's property listeners that variable 84 changed, then schedules a
        // rebind.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout is observed under the same lifecycle as
        // this binding.
        clMainPostSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; every other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeClMainPostSelect((com.elrimex.elrimex.databinding.LayoutMainPostSelectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClMainPostSelect(com.elrimex.elrimex.databinding.LayoutMainPostSelectBinding ClMainPostSelect, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; a change reported under any other fieldId
        // of the included binding returns false here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock, so a change made while the
        // views are being set lands in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit enters this block. After setV alone the flags are 0x2, and
        // 0x2 & 0x4 is 0, so the block is skipped. Every size below is a constant passed through
        // ElderSetting.getElderDPtoPx, so sizes are reapplied only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.bbsDot, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(10f));
            com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.chatDot, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(10f));
            com.elrimex.elrimex.common.NearByHelper.setBottomMargin(this.content, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(47f));
            // Listener wiring by source id: homeMore sends 1 (closeSideBar), homeScan 2 (scan),
            // homeHelp 3 (help) and homeSet 4 (set).
            this.homeHelp.setOnClickListener(mCallback125);
            this.homeMore.setOnClickListener(mCallback123);
            this.homeScan.setOnClickListener(mCallback124);
            this.homeSet.setOnClickListener(mCallback126);
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.menuBottomTab, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(59f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabFindBtn, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
            // Each tab button gets a negative bottom margin built from -4f, while its layout and
            // the button itself both get heights built from 52f.
            com.elrimex.elrimex.common.NearByHelper.setBottomMargin(this.tabFindBtn, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(-4f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabFindLayout, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabIndexBtn, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
            com.elrimex.elrimex.common.NearByHelper.setBottomMargin(this.tabIndexBtn, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(-4f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabIndexLayout, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabLifeBtn, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
            com.elrimex.elrimex.common.NearByHelper.setBottomMargin(this.tabLifeBtn, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(-4f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabLifeLayout, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabPhoto, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(40f));
            // tabPhoto sets its top padding through the library's ViewBindingAdapter instead of a
            // NearByHelper call.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.tabPhoto, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(5f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabPostLayout, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabReadBtn, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
            com.elrimex.elrimex.common.NearByHelper.setBottomMargin(this.tabReadBtn, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(-4f));
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.tabReadLayout, com.elrimex.elrimex.common.ElderSetting.getElderDPtoPx(52f));
        }
        // Runs on every pass, whatever the flags, so the included layout binds its own pending
        // changes in step with this one.
        executeBindingsOn(clMainPostSelect);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping homeHelp fires mCallback125, which carries id 3, so case 3 runs
        // activity.help(). If no activity has been set, the tap does nothing, and an id outside 1
        // to 4 matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elrimex.elrimex.activity.MenuFragmentActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.closeSideBar();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elrimex.elrimex.activity.MenuFragmentActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.scan();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.elrimex.elrimex.activity.MenuFragmentActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.help();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.elrimex.elrimex.activity.MenuFragmentActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.set();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clMainPostSelect
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
