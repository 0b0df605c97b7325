/*
 * Concrete binding for fragment_web. One mapBindings pass over the inflated tree fills a
 * five-element array, placing the root ConstraintLayout in slot 0 and the views with ids in slots
 * 1 to 4 as listed in sViewsWithIds. The constructor then passes those slots to the parent in its
 * own field order. There are no variables or binding expressions, so the dirty state is a single
 * bit that invalidateAll sets and executeBindings clears, and hasPendingBindings reads it.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order is not the parent's argument order: v_blank is 1, titleBar 2, pull_to_refresh
        // 3, webview 4, and the constructor maps them back by index.
        sViewsWithIds.put(R.id.v_blank, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slots 0 to 4; adding an id in slot 5 would need both this count and
        // the map to change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table, so for example bindings[3] is the pull_to_refresh view and
        // becomes pullToRefresh.
        super(bindingComponent, root, 0
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[3]
            , (com.elrimex.elrimex.view.TitleBar) bindings[2]
            , (android.view.View) bindings[1]
            , (com.elrimex.elrimex.view.NestedScrollWebView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so pending bindings stay true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable ids exist for this layout, so the result does not depend on variableId
            // or variable.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, because nothing in the layout is bound to data.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, which counts as pending until the constructor narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
