/*
 * Concrete binding for base_threadlist_item_loading with no variables and no expressions. The
 * static table gives each of the eight views with an id a slot from 1 to 8. mapBindings fills a
 * nine-slot array with the root at slot 0, and the private constructor passes the slots to the
 * parent in the parent's parameter order. The dirty flags only track that a pass was requested,
 * and executeBindings just clears them.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class BaseThreadlistItemLoadingBindingImpl extends BaseThreadlistItemLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes the constructor reads; for example, shimmer_img maps
        // to 7, so bindings[7] becomes the shimmerImg argument even though it is passed third.
        sViewsWithIds.put(R.id.shimmer_avatar, 1);
        sViewsWithIds.put(R.id.shimmer_username, 2);
        sViewsWithIds.put(R.id.shimmer_views_layout, 3);
        sViewsWithIds.put(R.id.shimmer_other, 4);
        sViewsWithIds.put(R.id.shimmer_title, 5);
        sViewsWithIds.put(R.id.shimmer_title1, 6);
        sViewsWithIds.put(R.id.shimmer_img, 7);
        sViewsWithIds.put(R.id.shimmer_time, 8);
    }

    public BaseThreadlistItemLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the root plus the eight views in the table, and it must stay one more
        // than the highest slot used there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BaseThreadlistItemLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrimex.elrimex.view.CircularImage) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Only the root's tag is cleared here; setRootTag then attaches this binding to the root
        // view.
        this.shimmerCl.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only zeroes the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
