/*
 * Binds the thread-list screen layout. It resolves the layout's views and three included
 * sub-bindings into the fields of BaseThreadlistLayoutBinding. It then keeps the visibility of the
 * coordinator, the no-data list, and the search and share icons in step with
 * modelView.showViewState and TeenageSetting.isOpen(). Changes arrive through setModelView or
 * through onFieldChange listeners, which OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, recomputes visibilities only when the
 * relevant bits are set, and then runs the pending bindings of the included layouts. mDirtyFlags
 * is read and written only inside synchronized(this), so changes from several threads don't get
 * lost.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BaseThreadlistLayoutBindingImpl extends BaseThreadlistLayoutBinding {

    /**
     * Tells mapBindings where the included layouts go. Slot 0 (the root) holds
     * base_threadlist_loading at slot 6 and item_gtl_tags at slot 8. Slot 2 (the app bar) holds
     * base_threadlist_top_layout at slot 7. The 18 is the total number of binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"base_threadlist_loading", "item_gtl_tags"},
            new int[] {6, 8},
            new int[] {com.elrimex.elrimex.R.layout.base_threadlist_loading,
                        com.elrimex.elrimex.R.layout.item_gtl_tags});
        sIncludes.setIncludes(2, 
            new String[] {"base_threadlist_top_layout"},
            new int[] {7},
            new int[] {com.elrimex.elrimex.R.layout.base_threadlist_top_layout});
        // Views looked up by resource id land in slots 9 to 17, after the tagged views in slots 0
        // to 5 and the includes in slots 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrimex.elrimex.R.id.refreshLayout, 9);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.vp, 10);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.btn_send_tie, 11);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.titleBarBg, 12);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.titleBar, 13);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.back, 14);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.title, 15);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.line, 16);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tags_shadow, 17);
    }

    /**
     * Walks the view tree once with mapBindings into an 18-element array, then hands it to the
     * private constructor, which casts each slot to its field type.
     */
    public BaseThreadlistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BaseThreadlistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching ids 0 to 3 in onFieldChange; the
        // view arguments follow the base class's field order, not slot order, so back comes from
        // slot 14.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[16]
            , (com.elrimex.elrimex.databinding.BaseThreadlistLoadingBinding) bindings[6]
            , (android.widget.ListView) bindings[3]
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.elrimex.elrimex.databinding.ItemGtlTagsBinding) bindings[8]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.elrimex.elrimex.databinding.BaseThreadlistTopLayoutBinding) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the tags used for lookup on the tagged views. Slots 6 to 8 hold bindings, not
        // views, so they are registered with setContainedBinding instead.
        this.appBarLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.coordinator.setTag(null);
        setContainedBinding(this.loading);
        this.lvNoData.setTag(null);
        this.search.setTag(null);
        this.share.setTag(null);
        setContainedBinding(this.tags);
        setContainedBinding(this.topLayoutBinding);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind, so every visibility is applied once even if setModelView is never
        // called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x20, the full-invalidate flag. That bit lies inside the 0x34
     * mask, so executeBindings recomputes all visibilities. The included bindings are invalidated
     * too before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loading.invalidateAll();
        topLayoutBinding.invalidateAll();
        tags.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any included one has unapplied changes, checking its own
     * flags first under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (topLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (tags.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 50 is accepted, as a NewForumCircleBaseActivity; any other id returns false
     * and changes nothing, and a value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without touching views: bit 0x10 marks it dirty, observers of property 50
     * are notified, and the update waits for the requested rebind. A null model is allowed, and
     * executeBindings then treats showViewState as 0.
     */
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity ModelView) {
        this.modelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each included binding so all of them share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        topLayoutBinding.setLifecycleOwner(lifecycleOwner);
        tags.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches listener callbacks by the local field id used at registration: 0 loading, 1 tags,
     * 2 showViewState, 3 top layout. Each handler reacts only to fieldId 0, setting its own dirty
     * bit and returning true; any other case returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.elrimex.elrimex.databinding.BaseThreadlistLoadingBinding) object, fieldId);
            case 1 :
                return onChangeTags((com.elrimex.elrimex.databinding.ItemGtlTagsBinding) object, fieldId);
            case 2 :
                return onChangeModelViewShowViewState((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTopLayoutBinding((com.elrimex.elrimex.databinding.BaseThreadlistTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.elrimex.elrimex.databinding.BaseThreadlistLoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTags(com.elrimex.elrimex.databinding.ItemGtlTagsBinding Tags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewShowViewState(androidx.databinding.ObservableInt ModelViewShowViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLayoutBinding(com.elrimex.elrimex.databinding.BaseThreadlistTopLayoutBinding TopLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dirty bits and clears them in one locked step, so changes that arrive during
     * binding set fresh bits for the next pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt modelViewShowViewState = null;
        int modelViewShowViewStateGet = 0;
        boolean modelViewShowViewStateInt1 = false;
        boolean modelViewShowViewStateInt0 = false;
        int lvNoDataVISIBLELvNoDataGONE = 0;
        int coordinatorVISIBLECoordinatorGONE = 0;
        boolean teenageSettingIsOpen = false;
        com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity modelView = this.modelView;
        int searchShareVisibility = 0;

        // The 0x34 mask covers showViewState (0x4), modelView (0x10) and full invalidate (0x20).
        // Changes only in included bindings (0x1, 0x2, 0x8) skip this block and leave these four
        // views as they are.
        if ((dirtyFlags & 0x34L) != 0) {


            // read TeenageSetting.isOpen()
            teenageSettingIsOpen = com.elrimex.elrimex.common.TeenageSetting.isOpen();
            // Bits 0x40 to 0x2000 record which branch each condition took; of them only 0x400, set
            // when the teenage setting is off, is read again below.
            if((dirtyFlags & 0x34L) != 0) {
                if(teenageSettingIsOpen) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read modelView.showViewState
                if (modelView != null) {
                    modelViewShowViewState = modelView.showViewState;
                }
                // Registering under id 2 points the listener at the current ObservableInt, so
                // later set() calls on it reach onFieldChange case 2 and set bit 0x4.
                updateRegistration(2, modelViewShowViewState);
                if (modelViewShowViewState != null) {
                    modelViewShowViewStateGet = modelViewShowViewState.get();
                }

                // read (modelView.showViewState) == (1)
                modelViewShowViewStateInt1 = (modelViewShowViewStateGet) == (1);
                // read (modelView.showViewState) == (0)
                modelViewShowViewStateInt0 = (modelViewShowViewStateGet) == (0);
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelViewShowViewStateInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(modelViewShowViewStateInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelViewShowViewStateInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read (modelViewShowViewStateInt1) ? (View.VISIBLE) : (View.GONE)
                lvNoDataVISIBLELvNoDataGONE = ((modelViewShowViewStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (modelViewShowViewStateInt0) ? (View.VISIBLE) : (View.GONE)
                coordinatorVISIBLECoordinatorGONE = ((modelViewShowViewStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // with TeenageSetting off, search and share hide while showViewState is 1
        int teenageOffVisibility = (((dirtyFlags & 0x400L) != 0) && modelViewShowViewStateInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        // Worked example with the setting off: state 0 gives coordinator VISIBLE, lvNoData GONE,
        // and search and share VISIBLE. State 1 gives GONE, VISIBLE, GONE. State 2 hides both
        // coordinator and lvNoData and keeps the icons VISIBLE. With the setting on, the icons are
        // GONE in every state.
        if ((dirtyFlags & 0x34L) != 0) {

                // read (teenageSettingIsOpen) ? (View.GONE) : (teenageOffVisibility)
                searchShareVisibility = ((teenageSettingIsOpen) ? (android.view.View.GONE) : (teenageOffVisibility));
        }
        // Views are touched only when a 0x34 bit was set, and search and share always receive the
        // same value.
        if ((dirtyFlags & 0x34L) != 0) {

            this.coordinator.setVisibility(coordinatorVISIBLECoordinatorGONE);
            this.lvNoData.setVisibility(lvNoDataVISIBLELvNoDataGONE);
            this.search.setVisibility(searchShareVisibility);
            this.share.setVisibility(searchShareVisibility);
        }
        // Included bindings are flushed last on every pass, whether or not this layout's own bits
        // changed.
        executeBindingsOn(loading);
        executeBindingsOn(topLayoutBinding);
        executeBindingsOn(tags);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20; zero
     * means nothing is pending. The mapping below names what each bit tracks, with a pair of bits
     * for the two outcomes of each condition.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): tags
        flag 2 (0x4L): modelView.showViewState
        flag 3 (0x8L): topLayoutBinding
        flag 4 (0x10L): modelView
        flag 5 (0x20L): null
        flag 6 (0x40L): modelView.showViewState == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): modelView.showViewState == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): modelView.showViewState == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): modelView.showViewState == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): TeenageSetting.isOpen()
        flag 11 (0x800L): TeenageSetting.isOpen()
        flag 12 (0x1000L): modelView.showViewState == 1 ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): modelView.showViewState == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
