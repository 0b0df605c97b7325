/*
 * Concrete binding for love_dialog. At construction mapBindings walks the inflated tree once and
 * fills a 17-slot array with the root ConstraintLayout and the sixteen id-bearing views, which the
 * constructor hands to the parent's fields. No variables or expressions are bound, so the dirty
 * flag only records whether a rebind is pending; invalidateAll raises it and executeBindings
 * clears it.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class LoveDialogBindingImpl extends LoveDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 16; slot 0 is kept for the root, hence the 17 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.black, 2);
        sViewsWithIds.put(R.id.black_txt, 3);
        sViewsWithIds.put(R.id.black_line, 4);
        sViewsWithIds.put(R.id.jubao, 5);
        sViewsWithIds.put(R.id.jubao_txt, 6);
        sViewsWithIds.put(R.id.jubao_line, 7);
        sViewsWithIds.put(R.id.del, 8);
        sViewsWithIds.put(R.id.del_txt, 9);
        sViewsWithIds.put(R.id.del_line, 10);
        sViewsWithIds.put(R.id.love_share, 11);
        sViewsWithIds.put(R.id.share_txt, 12);
        sViewsWithIds.put(R.id.share_line, 13);
        sViewsWithIds.put(R.id.cancel, 14);
        sViewsWithIds.put(R.id.cancel_gap, 15);
        sViewsWithIds.put(R.id.cancel_txt, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LoveDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here into the parent's alphabetical parameter order: cancel sits in
        // slot 14 but is the fourth view argument, and top, in slot 1, is the last. The zero means
        // no fields are observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind, replacing the all-ones starting
        // value.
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
        // Accepts any variable id and stores nothing, since this class declares no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, and false reports that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending flag; no view is updated because nothing in this binding depends
            // on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
