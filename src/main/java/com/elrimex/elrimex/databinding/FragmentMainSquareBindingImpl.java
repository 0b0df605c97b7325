/*
 * Fills FragmentMainSquareBinding for R.layout.fragment_main_square and drives the binding of the
 * included item_square_input layout. mapBindings uses sIncludes to create the child binding in
 * slot 4 and uses the id table for the other slots. The constructor registers that child with
 * setContainedBinding, then marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own state and then forward to
 * squareInput, so the child is refreshed along with the parent.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Binds R.layout.fragment_main_square: each view is found by its id or by its binding_N tag.
 */
public class FragmentMainSquareBindingImpl extends FragmentMainSquareBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the size given to mapBindings; only slot 0, the root, contains an
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include under the root is named item_square_input, and its binding goes into slot 4
        // using layout item_square_input.
        sIncludes.setIncludes(0, new String[] {"item_square_input"}, new int[] {4}, new int[] {R.layout.item_square_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    @NonNull
    private final android.view.View mboundView0;

    public FragmentMainSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMainSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[3]
            , (com.elrimex.elrimex.databinding.ItemSquareInputBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.squareInput);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child too, so a full rebind also refreshes the included views.
        squareInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when this binding's own
        // flag is zero.
        if (squareInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        squareInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in this same pass instead of leaving them for a later
        // frame.
        executeBindingsOn(squareInput);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
