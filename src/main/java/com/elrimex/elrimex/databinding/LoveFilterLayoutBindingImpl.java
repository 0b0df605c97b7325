/*
 * Keeps the love filter dialog's three sex option rows in step with a LoveFilterDialog model and
 * sends taps on them back to it. A long of dirty bits records what changed: 0x1 when select_sex
 * fires, 0x2 when isLoveRegister fires, 0x4 when a new model is set and 0x8 on a full invalidate.
 * Each of these paths calls requestRebind, and executeBindings later consumes the bits to recolor,
 * re-icon and show or hide the rows. Taps on the rows go through numbered OnClickListener
 * callbacks into _internalCallbackOnClick, which calls setSexSelect on whatever model is current
 * at tap time.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.elrimex.elrimex.R;

public class LoveFilterLayoutBindingImpl extends LoveFilterLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view that has an id to its slot in the array built by mapBindings; slots 0 to
        // 7 are filled from the views the layout tags instead, giving 17 slots in all.
        sViewsWithIds.put(com.elrimex.elrimex.R.id.titleBar, 8);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.close, 9);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.finish, 10);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tip1, 11);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tip2, 12);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.ll_info, 13);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tip3, 14);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tip4, 15);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.ll_info2, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 3, 5 and 7 are the text views whose start icon and text color show the man, woman and
     * no-preference choices, in that order, as executeBindings assigns them.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public LoveFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root once into a 17-slot array, then delegates to the private constructor,
        // which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoveFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for the model's select_sex and slot 1 for its
        // isLoveRegister, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Clears the tag each bound view carried for mapBindings to find it, leaving the tag free
        // once the view is mapped.
        this.llMan.setTag(null);
        this.llNoSex.setTag(null);
        this.llWoman.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tip.setTag(null);
        // Stores this binding on the root so that bind on the same view finds it instead of
        // building another.
        setRootTag(root);
        // listeners
        mCallback43 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback45 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with the full-invalidate bit, so the first
        // executeBindings sets the listeners and every derived property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes the 0xd, 0xe and 0xf masks in
                // executeBindings, so every property is recomputed anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has changes it has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted, under the same id that setModelView reports through
        // notifyPropertyChanged; any other id returns false and leaves the binding untouched.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.view.dialog.LoveFilterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.view.dialog.LoveFilterDialog ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x4 falls inside both the 0xd and 0xe masks, so a new model causes select_sex
            // and isLoveRegister to be read again and moves both observable registrations to the
            // new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires; the local field id tells which of the two
        // slots set up by updateRegistration changed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewSelectSex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelViewIsLoveRegister((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewSelectSex(androidx.databinding.ObservableInt ModelViewSelectSex, int fieldId) {
        // The observable reports a value change with field id 0; any other id is ignored and
        // returns false, so no refresh is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewIsLoveRegister(androidx.databinding.ObservableBoolean ModelViewIsLoveRegister, int fieldId) {
        // Same rule as for select_sex, but it marks bit 0x2, so only the visibility branch is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives
            // during the view updates below sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero is View.VISIBLE, so the rows stay shown unless isLoveRegister turns out true.
        int loveRegisterVisibility = 0;
        Drawable manBackground = null;
        Drawable noSexBackground = null;
        Drawable womanBackground = null;
        Drawable manIcon = null;
        Drawable womanIcon = null;
        Drawable noSexIcon = null;
        int manTextColor = 0;
        int womanTextColor = 0;
        int noSexTextColor = 0;
        com.elrimex.elrimex.view.dialog.LoveFilterDialog modelView = mModelView;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0x1, 0x4 and 0x8: a select_sex change, a new model or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt modelViewSelectSex = null;
                if (modelView != null) {
                    modelViewSelectSex = modelView.select_sex;
                }
                // Points slot 0 at the current model's select_sex, or drops the listener when
                // there is no model or the field is null.
                updateRegistration(0, modelViewSelectSex);
                // With no model or a null field the value stays 0, so the no-preference option is
                // shown as selected.
                int selectSex = 0;
                if (modelViewSelectSex != null) {
                    selectSex = modelViewSelectSex.get();
                }
                // 0: no preference, 1: male, 2: female
                boolean noSexSelected = selectSex == 0;
                boolean womanSelected = selectSex == 2;
                boolean manSelected = selectSex == 1;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= noSexSelected ? 0x200220L : 0x100110L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= womanSelected ? 0x880080L : 0x440040L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= manSelected ? 0x2a000L : 0x15000L;
                }
                // Each option takes its highlighted icon, text color and background when selected
                // and the shared unselected ones (color_cc, r_24_line_d2, the _g icons) otherwise.
                // For example, selectSex 2 gives llWoman r_24_female, color_female and
                // icon_love_woman_h, while the man and no-preference options both take the
                // unselected set.
                noSexIcon = AppCompatResources.getDrawable(this.mboundView7.getContext(),
                        noSexSelected ? R.drawable.icon_love_no_sex_h : R.drawable.icon_love_no_sex_g);
                noSexTextColor = getColorFromResource(this.mboundView7,
                        noSexSelected ? R.color.color_text : R.color.color_cc);
                noSexBackground = AppCompatResources.getDrawable(this.llNoSex.getContext(),
                        noSexSelected ? R.drawable.r_24_f5 : R.drawable.r_24_line_d2);
                womanBackground = AppCompatResources.getDrawable(this.llWoman.getContext(),
                        womanSelected ? R.drawable.r_24_female : R.drawable.r_24_line_d2);
                womanTextColor = getColorFromResource(this.mboundView5,
                        womanSelected ? R.color.color_female : R.color.color_cc);
                womanIcon = AppCompatResources.getDrawable(this.mboundView5.getContext(),
                        womanSelected ? R.drawable.icon_love_woman_h : R.drawable.icon_love_woman_g);
                manIcon = AppCompatResources.getDrawable(this.mboundView3.getContext(),
                        manSelected ? R.drawable.icon_love_man_h : R.drawable.icon_love_man_g);
                manTextColor = getColorFromResource(this.mboundView3,
                        manSelected ? R.color.color_male : R.color.color_cc);
                manBackground = AppCompatResources.getDrawable(this.llMan.getContext(),
                        manSelected ? R.drawable.r_24_male : R.drawable.r_24_line_d2);
            }
            // 0xe is bits 0x2, 0x4 and 0x8: an isLoveRegister change, a new model or a full
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean modelViewIsLoveRegister = null;
                if (modelView != null) {
                    modelViewIsLoveRegister = modelView.isLoveRegister;
                }
                // Points slot 1 at the current model's isLoveRegister so that its changes reach
                // onChangeModelViewIsLoveRegister.
                updateRegistration(1, modelViewIsLoveRegister);
                boolean isLoveRegister = false;
                if (modelViewIsLoveRegister != null) {
                    isLoveRegister = modelViewIsLoveRegister.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= isLoveRegister ? 0x800L : 0x400L;
                }
                // the sex options are hidden while isLoveRegister is set
                if (isLoveRegister) {
                    loveRegisterVisibility = View.GONE;
                }
            }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers; they
        // read mModelView at tap time, so swapping the model later needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llMan.setOnClickListener(mCallback43);
            this.llNoSex.setOnClickListener(mCallback45);
            this.llWoman.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The three option rows and tip share one visibility value, so they are shown or
            // hidden together.
            this.llMan.setVisibility(loveRegisterVisibility);
            this.llNoSex.setVisibility(loveRegisterVisibility);
            this.llWoman.setVisibility(loveRegisterVisibility);
            this.tip.setVisibility(loveRegisterVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Views are written only when their mask bits are set, using the values computed
            // above; outside those branches the locals would still be null or zero.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llMan, manBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llNoSex, noSexBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llWoman, womanBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView3, manIcon);
            this.mboundView3.setTextColor(manTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView5, womanIcon);
            this.mboundView5.setTextColor(womanTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView7, noSexIcon);
            this.mboundView7.setTextColor(noSexTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case maps its row to a select_sex value: man 1, woman 2 and no preference 0. A tap
        // while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.view.dialog.LoveFilterDialog modelView = mModelView;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

                    modelView.setSexSelect(1);
                }
                break;
            }
            case 2: {
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.view.dialog.LoveFilterDialog modelView = mModelView;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

                    modelView.setSexSelect(2);
                }
                break;
            }
            case 3: {
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.view.dialog.LoveFilterDialog modelView = mModelView;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

                    modelView.setSexSelect(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
