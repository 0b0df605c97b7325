/*
 * Concrete binding for lou_circle_post_add_link. At construction it walks the inflated tree once,
 * collects the root CardView and seven id-bearing views into an array, and passes them to the
 * parent's fields. No variables or expressions are bound, so the dirty flag only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.edittext.LinkEditText;

public class LouCirclePostAddLinkBindingImpl extends LouCirclePostAddLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // indices run 1 to 7 and mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.link, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.add, 7);
    }
    @NonNull
    private final CardView mboundView0;

    public LouCirclePostAddLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LouCirclePostAddLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class there are no observable fields to watch; each cast picks
        // the slot chosen above, e.g. R.id.add is slot 7 and so becomes the add field.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[3]
            , (LinkEditText) bindings[2]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, overwriting the all-ones
        // starting value of mDirtyFlags.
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
        synchronized(this) {
            // No view depends on data, so a rebind consists only of clearing the pending flag,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
