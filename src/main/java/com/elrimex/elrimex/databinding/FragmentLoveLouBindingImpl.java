/*
 * Connects the views of R.layout.fragment_love_lou to typed fields for a layout that declares no
 * variables. mapBindings fills an eleven-slot array: nine slots come from the id table, slot 8
 * from its binding_8 tag, and slot 0 is the root. The private constructor passes slots 1 to 10 to
 * the superclass in order, clears the tags it no longer needs, and marks the binding dirty so a
 * rebind is scheduled. executeBindings has nothing to set and just clears the flag.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Binds R.layout.fragment_love_lou: each view is found by its id or by its binding_N tag.
 */
public class FragmentLoveLouBindingImpl extends FragmentLoveLouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 8 has no entry here because mapBindings fills it from the view tagged binding_8, so
        // the table holds nine ids for eleven slots.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.csl, 2);
        sViewsWithIds.put(R.id.filter, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.refreshView, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.shrink, 9);
        sViewsWithIds.put(R.id.title, 10);
    }

    @NonNull
    private final android.view.View mboundView0;

    public FragmentLoveLouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentLoveLouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.elrimex.elrimex.view.ConsecutiveScrollerLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // rl is the slot-8 view, and its binding tag is cleared, like the root's, once the view is
        // stored.
        this.rl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so the call returns false and the value is dropped.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so there is no observed field whose
        // change could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
