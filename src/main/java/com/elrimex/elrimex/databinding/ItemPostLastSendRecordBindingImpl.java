/*
 * Implements the last-send-record binding, in which no view depends on a variable. setModeView
 * only stores the activity, and executeBindings only clears the dirty flags. Views are found by id
 * into a four-slot array whose slot 0 is the ShadowLayout root.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elrimex.elrimex.R;

public class ItemPostLastSendRecordBindingImpl extends ItemPostLastSendRecordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tip, select_tx and select_record land in slots 1, 2 and 3, which the constructor hands
        // on in the order selectRecord, selectTx, sl, tip.
        sViewsWithIds.put(R.id.tip, 1);
        sViewsWithIds.put(R.id.select_tx, 2);
        sViewsWithIds.put(R.id.select_record, 3);
    }

    private long mDirtyFlags = -1L;
    public ItemPostLastSendRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPostLastSendRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.elrimex.elrimex.view.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's tag is cleared; the three text views are located by id.
        this.sl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so hasPendingBindings reports true until the first executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 48 is the mode-view variable; a value that is not a PosttoActivity fails the cast
        // with ClassCastException.
        if (48 == variableId) {
            setModeView((com.elrimex.elrimex.activity.PosttoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.activity.PosttoActivity ModeView) {
        // No dirty bit, notification or rebind follows, since no view reads this value.
        this.mModeView = ModeView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
