/*
 * Fills the fields of FragmentMainFindBinding for R.layout.fragment_main_find, which declares no
 * variables. The public constructor runs mapBindings over the view tree into a ten-slot array. The
 * private constructor passes slots 1 to 9 to the superclass in field order, clears the binding
 * tags on the root and on the two views found by tag, stores this binding on the root and calls
 * invalidateAll. That sets a dirty flag and requests a rebind. executeBindings later resets the
 * flag to zero, and hasPendingBindings reports whether it is still set.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Binds R.layout.fragment_main_find: each view is found by its id or by its binding_N tag.
 */
public class FragmentMainFindBindingImpl extends FragmentMainFindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_tee, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        // Slots 3 and 4 are skipped in this table because mapBindings fills them from the views
        // tagged binding_3 and binding_4.
        sViewsWithIds.put(R.id.other, 5);
        sViewsWithIds.put(R.id.shadow, 6);
        sViewsWithIds.put(R.id.teenage, 7);
        sViewsWithIds.put(R.id.v_top_blank, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    @NonNull
    private final android.view.View mboundView0;

    public FragmentMainFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMainFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.elrimex.elrimex.view.NoScrollViewPager) bindings[9]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // miBg and noDataError are slots 3 and 4, so their tags are cleared once the views are
        // stored.
        this.miBg.setTag(null);
        this.noDataError.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags inside the same lock used by invalidateAll, so a flag set by
        // another thread lands either before the read or after the reset and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
