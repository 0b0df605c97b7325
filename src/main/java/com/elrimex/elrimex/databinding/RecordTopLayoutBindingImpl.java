/*
 * Builds the record_top_layout binding by mapping eight view ids to slots 1 through 8 of a
 * nine-slot array, with the root in slot 0, and passing the cast slots to the superclass. No
 * variable or observable field exists, so after construction the only work is dirty tracking. The
 * flag starts with every bit set, invalidateAll narrows it to 0x1 and requests a rebind, and
 * executeBindings sets it back to zero. Every read and write of the flag happens under the
 * instance lock.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class RecordTopLayoutBindingImpl extends RecordTopLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.house_layout, 1);
        sViewsWithIds.put(R.id.house_img, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.xianzhi_layout, 4);
        sViewsWithIds.put(R.id.xianzhi_img, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.job_layout, 7);
        sViewsWithIds.put(R.id.job_img, 8);
    }

    public RecordTopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecordTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // itemBg receives slot 0, the root, while for example houseImg takes slot 2 because
        // R.id.house_img was mapped to 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Removes the root's tag before setRootTag registers this binding on that view.
        this.itemBg.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so executeBindings runs once after construction.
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
            // Any nonzero flag value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, because the layout has no variable to receive the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
