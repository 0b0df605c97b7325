/*
 * Fills the eight HomeFansItemBinding view fields from an inflated tree and runs a binding pass
 * that changes no view. A static table maps seven view ids to slots 1 to 7, and mapBindings fills
 * an eight-slot array from the root. The private constructor casts each slot into the superclass,
 * with slot 0 becoming the root ConstraintLayout passed as view. A dirty-flag word under the
 * instance lock is set by invalidateAll and zeroed by executeBindings, and zeroing it is all a
 * pass does.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class HomeFansItemBindingImpl extends HomeFansItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are listed, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For instance, the view with id avatar goes to bindings[1], which is read back as the
        // ImageView avatar argument.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.medal, 3);
        sViewsWithIds.put(R.id.brief, 4);
        sViewsWithIds.put(R.id.attention, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.img, 7);
    }

    public HomeFansItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 8 is slot 0 for the root plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeFansItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.elrimex.elrimex.view.MedalListItemView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // view holds bindings[0], the root. Its tag is cleared once mapBindings has used it, and
        // setRootTag then links this binding to the root.
        this.view.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings reports true until the first scheduled
        // executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed and no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing, since no variable fields exist.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
