/*
 * Concrete binding for fragment_hot_topic, which maps the root, an included layout_hot_topic_tab
 * binding, a refresh layout and a RecyclerView into slots. It has no variables of its own. Its
 * dirty flags only track a forced initial pass and changes reported by the included tab binding.
 * Invalidation, pending checks, the lifecycle owner and executeBindings are all passed on to
 * topTab, so the pair always rebinds together.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class FragmentHotTopicBindingImpl extends FragmentHotTopicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts   sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray                            sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] { "layout_hot_topic_tab" }, new int[] { 1 }, new int[] { R.layout.layout_hot_topic_tab });
        sViewsWithIds = new android.util.SparseIntArray();
        // refreshLayout takes slot 2 and recyclerView takes slot 3. The casts in the private
        // constructor depend on this numbering.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHotTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHotTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order, not slot order: slot 3, then slot 2,
        // then slot 1. The local field count of 1 lets topTab be observed as field 0.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[2], (com.elrimex.elrimex.databinding.LayoutHotTopicTabBinding) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes topTab a child of this binding, so its rebinds are driven from here.
        setContainedBinding(topTab);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a pass; bit 0x1 is left for changes coming from topTab.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps separate flags, so it is invalidated explicitly.
        topTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside topTab keeps this binding pending, even with its own flags clear.
        if (topTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so any id gets true and is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to topTab so that LiveData there stays in step.
        topTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopTab((com.elrimex.elrimex.databinding.LayoutHotTopicTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopTab(com.elrimex.elrimex.databinding.LayoutHotTopicTabBinding TopTab, int fieldId) {
        // Only field id 0 from topTab sets bit 0x1 and returns true; other ids report no change.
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
        synchronized(this) {
            // There are no expressions of its own to evaluate, so clearing the flags and running
            // topTab's pass is all the work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topTab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topTab
        flag 1 (0x2L): null
    flag mapping end*/
}
