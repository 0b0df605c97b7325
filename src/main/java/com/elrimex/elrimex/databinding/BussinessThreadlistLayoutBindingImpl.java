/*
 * Concrete binding for the thread-list layout. The constructor maps the inflated tree into a
 * 21-slot array, hands the slots to the parent's fields and adopts the two included bindings.
 * Setting the activity, or a change in one of its observed fields, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object's lock,
 * re-reads only the affected observables, re-registers listeners on them and writes the derived
 * visibilities. Each pass ends by running the nested title and tab bindings.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BussinessThreadlistLayoutBindingImpl extends BussinessThreadlistLayoutBinding  {

    /**
     * The root, slot 0, includes two layouts whose bindings go to slots 8 and 9. The 21 is the
     * slot count, the same count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"interest_threadlist_title", "item_business_gtl_tab"},
            new int[] {8, 9},
            new int[] {com.elrimex.elrimex.R.layout.interest_threadlist_title, com.elrimex.elrimex.R.layout.item_business_gtl_tab});
        // Views that have ids but no expressions get slots 10 to 20. The views in slots 0 to 7 are
        // found through their binding tags, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elrimex.elrimex.R.id.v_top_blank, 10);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.refreshLayout, 11);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.cl_tip, 12);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.icon, 13);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tip, 14);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tip_consultation, 15);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tip_del, 16);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.send_icon, 17);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.line2, 18);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.consultation, 19);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.booking_tv, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * Public entry used by inflation; mapBindings walks root once and fills the slot array before
     * the private constructor runs.
     */
    public BussinessThreadlistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BussinessThreadlistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching ids 0 to 5 in onFieldChange. Each
        // slot index cast here must agree with the static tables, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[18]
            , (android.widget.ListView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (com.elrimex.elrimex.databinding.ItemBusinessGtlTabBinding) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.elrimex.elrimex.databinding.InterestThreadlistTitleBinding) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.bbsBottomLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.ivSendPost.setTag(null);
        this.line.setTag(null);
        this.lvNoData.setTag(null);
        // Unnamed ConstraintLayout in slot 3. It has no public field, so only executeBindings
        // changes it, giving it the same visibility as bbsBottomLayout.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rateIcon.setTag(null);
        this.rv.setTag(null);
        // Makes this binding the container of the two nested bindings; changes reported for tab
        // and titleBar arrive in onFieldChange as ids 1 and 4.
        setContainedBinding(this.tab);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Before this call mDirtyFlags is all ones. invalidateAll narrows it to 0x80, which every
        // mask in executeBindings contains, so the first pass computes all visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        tab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (tab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.BusinessGroupThreadListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.BusinessGroupThreadListActivity ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        tab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewShowComment((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTab((com.elrimex.elrimex.databinding.ItemBusinessGtlTabBinding) object, fieldId);
            case 2 :
                return onChangeModelViewShowSend((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelViewIsShowTab((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleBar((com.elrimex.elrimex.databinding.InterestThreadlistTitleBinding) object, fieldId);
            case 5 :
                return onChangeModelViewShowViewState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and sets its own bit: 0x1 comment, 0x2 tab, 0x4 send,
     * 0x8 tab shown, 0x10 title bar, 0x20 view state.
     */
    private boolean onChangeModelViewShowComment(androidx.databinding.ObservableInt ModelViewShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x10 appear in none of executeBindings' masks; the nested bindings refresh
     * through executeBindingsOn at the end of every pass instead.
     */
    private boolean onChangeTab(com.elrimex.elrimex.databinding.ItemBusinessGtlTabBinding Tab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewShowSend(androidx.databinding.ObservableInt ModelViewShowSend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewIsShowTab(androidx.databinding.ObservableBoolean ModelViewIsShowTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.elrimex.elrimex.databinding.InterestThreadlistTitleBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewShowViewState(androidx.databinding.ObservableInt ModelViewShowViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelViewShowCommentVisibility = 0;
        int modelViewShowViewStateErrorVisibility = 0;
        int modelViewShowViewStateVisibility = 0;
        int modelViewShowSendVisibility = 0;
        com.elrimex.elrimex.activity.BusinessGroupThreadListActivity modelView = mModelView;
        androidx.databinding.ObservableInt modelViewShowComment = null;
        androidx.databinding.ObservableBoolean modelViewIsShowTab = null;
        int modelViewShowViewStateLoadingVisibility = 0;
        androidx.databinding.ObservableInt modelViewShowSend = null;
        androidx.databinding.ObservableInt modelViewShowViewState = null;
        int modelViewIsShowTabVisibility = 0;
        int modelViewShowCommentValue = 0;
        int modelViewShowSendValue = 0;
        boolean modelViewIsShowTabValue = false;
        int modelViewShowViewStateValue = 0;

        // 0xed is the union of the four masks below (0x80, 0x40, 0x20, 0x8, 0x4, 0x1), so no
        // observable is read when only a nested binding changed.
        if ((dirtyFlags & 0xedL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (modelView != null) {
                    modelViewShowComment = modelView.show_comment;
                }
                // Registration runs even when the field is null, so slot 0 always tracks the field
                // of the current activity, or nothing when there is none.
                updateRegistration(0, modelViewShowComment);
                if (modelViewShowComment != null) {
                    modelViewShowCommentValue = modelViewShowComment.get();
                }
                if (modelViewShowCommentValue == 0) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                // Any nonzero value, for example 3, shows the divider and the rate icon. 0 hides
                // them with GONE, so they take up no space.
                modelViewShowCommentVisibility = modelViewShowCommentValue == 0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (modelView != null) {
                    modelViewShowSend = modelView.show_send;
                }
                updateRegistration(2, modelViewShowSend);
                if (modelViewShowSend != null) {
                    modelViewShowSendValue = modelViewShowSend.get();
                }
                if (modelViewShowSendValue == 0) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                // Same rule for the send button: 0 gives GONE and any other value gives VISIBLE.
                modelViewShowSendVisibility = modelViewShowSendValue == 0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (modelView != null) {
                    modelViewIsShowTab = modelView.isShowTab;
                }
                updateRegistration(3, modelViewIsShowTab);
                if (modelViewIsShowTab != null) {
                    modelViewIsShowTabValue = modelViewIsShowTab.get();
                }
                if (modelViewIsShowTabValue) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                // The tab row shows only when isShowTab is true; a null activity leaves the value
                // false, which hides it.
                modelViewIsShowTabVisibility = modelViewIsShowTabValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (modelView != null) {
                    modelViewShowViewState = modelView.showViewState;
                }
                updateRegistration(5, modelViewShowViewState);
                if (modelViewShowViewState != null) {
                    modelViewShowViewStateValue = modelViewShowViewState.get();
                }
                if (modelViewShowViewStateValue == 1) {
                    dirtyFlags |= 0x28000L;
                }
                else {
                    dirtyFlags |= 0x14000L;
                }
                if (modelViewShowViewStateValue == 0) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                // state 1 shows the empty list, state 0 the content list
                modelViewShowViewStateErrorVisibility = modelViewShowViewStateValue == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // For value 2, neither 0 nor 1, both lists are hidden while the bottom bar and
                // mboundView3 stay visible. For value 1 those two are hidden and lvNoData shows.
                modelViewShowViewStateLoadingVisibility = modelViewShowViewStateValue == 1 ? android.view.View.GONE : android.view.View.VISIBLE;
                modelViewShowViewStateVisibility = modelViewShowViewStateValue == 0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are written only when their mask was hit, so an unrelated change leaves earlier
        // visibilities as they were.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.bbsBottomLayout.setVisibility(modelViewShowViewStateLoadingVisibility);
            this.lvNoData.setVisibility(modelViewShowViewStateErrorVisibility);
            this.mboundView3.setVisibility(modelViewShowViewStateLoadingVisibility);
            this.rv.setVisibility(modelViewShowViewStateVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.ivSendPost.setVisibility(modelViewShowSendVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.line.setVisibility(modelViewShowCommentVisibility);
            this.rateIcon.setVisibility(modelViewShowCommentVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Visibility goes on the included layout's root view, because tab is a binding and not
            // a view.
            this.tab.getRoot().setVisibility(modelViewIsShowTabVisibility);
        }
        // The nested bindings run after the parent's own writes on every pass, whatever the flags.
        executeBindingsOn(titleBar);
        executeBindingsOn(tab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
