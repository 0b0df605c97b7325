/*
 * Maps the loading placeholder layout into BaseThreadlistLoadingBinding and drives six nested
 * copies of base_threadlist_item_loading held in a LinearLayout. It observes no fields and takes
 * no variables, so its one dirty flag only marks that a bind is pending. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward the same call to all six
 * nested bindings, in slot order.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BaseThreadlistLoadingBindingImpl extends BaseThreadlistLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 24 slots. Slot 0 is the shimmer root, slot 1 the LinearLayout holding the six
        // includes at slots 2 to 7, and slots 8 to 23 the views found by id below. All six
        // includes use the same layout, yet each placeholder row gets its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"base_threadlist_item_loading", "base_threadlist_item_loading", "base_threadlist_item_loading", "base_threadlist_item_loading", "base_threadlist_item_loading", "base_threadlist_item_loading"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.elrimex.elrimex.R.layout.base_threadlist_item_loading, com.elrimex.elrimex.R.layout.base_threadlist_item_loading, com.elrimex.elrimex.R.layout.base_threadlist_item_loading,
                        com.elrimex.elrimex.R.layout.base_threadlist_item_loading, com.elrimex.elrimex.R.layout.base_threadlist_item_loading, com.elrimex.elrimex.R.layout.base_threadlist_item_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrimex.elrimex.R.id.content_layout, 8);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_bg, 9);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_name, 10);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_member_num, 11);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_thread_num, 12);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_fav, 13);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_goto_cc, 14);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_user_avatar, 15);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_user_name, 16);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_des, 17);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_sticks, 18);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.v_blank, 19);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.shimmer_tab, 20);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tab1, 21);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tab2, 22);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.tab3, 23);
    }
    /**
     * mboundView1 is the container of the rows at slot 1, a view with no field in the base type;
     * the mboundView1x fields are the nested row bindings at slots 2 to 7.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding mboundView11;
    @Nullable
    private final com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding mboundView12;
    @Nullable
    private final com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding mboundView13;
    @Nullable
    private final com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding mboundView14;
    @Nullable
    private final com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding mboundView15;
    @Nullable
    private final com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding mboundView16;

    /**
     * mapBindings walks the view tree once with the tables above before the private constructor
     * casts each slot.
     */
    public BaseThreadlistLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BaseThreadlistLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The arguments follow the base class's field
        // order, not slot order; for example, shimmerDes comes from slot 17.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (com.elrimex.elrimex.view.RoundImageView) bindings[13]
            , (com.elrimex.elrimex.view.RoundImageView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[12]
            , (com.elrimex.elrimex.view.RoundImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (com.elrimex.elrimex.view.ShimmerLayout) bindings[0]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            );
        // Clears the lookup tags on the two tagged views and registers each nested row with
        // setContainedBinding, which makes this binding its parent.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.elrimex.elrimex.databinding.BaseThreadlistItemLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView16);
        this.sl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is this layout's only bit; each nested row is invalidated as well before one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding's bit is set or any nested row still has pending work,
     * stopping at the first row that reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Every nested row gets the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The switch has no cases, so every callback returns false and sets no bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing of its own to bind: clearing the flag under the lock is enough, and the remaining
     * work is flushing each nested row in slot order.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll brings it down to 0x1, and
     * executeBindings to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
