/*
 * Concrete record_item binding that finds its views through an id table and otherwise does no data
 * work, since no variable is bound and executeBindings only clears the dirty state. The public
 * constructor collects the views into an array with mapBindings, and the private one casts each
 * slot into the superclass fields, clears the root's tag and registers the binding on the root.
 * Dirty tracking uses one long guarded by the instance lock. It starts with every bit set, and
 * invalidateAll in the constructor narrows it to 0x1 until executeBindings resets it to zero.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class RecordItemBindingImpl extends RecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slot 0 is reserved for the root,
        // so the eleven ids fill slots 1 through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.yeka_image, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.subject, 5);
        sViewsWithIds.put(R.id.area, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.tag, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.price_desc, 10);
        sViewsWithIds.put(R.id.date, 11);
    }

    public RecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the root slot plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in superclass argument order, not slot order: for example address takes
        // slot 7 because R.id.address was mapped to 7, and view takes slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elrimex.elrimex.view.SpannableTextView) bindings[5]
            , (com.elrimex.elrimex.view.flowlayout.TagFlowLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Drops the tag the root carried into mapBindings; setRootTag then ties this binding to
        // root so a later bind call on the same view can find it.
        this.view.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value used here; hasPendingBindings treats any nonzero
                // value as pending.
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
        // Nothing is stored; the id and value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the base class nothing is observed, so a field change
        // is never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the pending state; no view is written, because there is no value to
            // bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
