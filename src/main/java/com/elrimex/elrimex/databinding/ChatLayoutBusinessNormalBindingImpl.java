/*
 * Concrete binding for the business normal layout, with no variables and no observed fields. The
 * public constructor has mapBindings fill a four-slot array from the root view. sViewsWithIds puts
 * img at 1, name at 2 and des at 3, and the root takes slot 0. The private constructor then
 * reorders those slots to match the parent's parameters. A dirty flag, set at construction and
 * cleared by executeBindings, is all the rebinding state there is.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

@SuppressWarnings("deprecation")
public class ChatLayoutBusinessNormalBindingImpl extends ChatLayoutBusinessNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: img 1, name 2, des 3, with 0 for the root. That gives four entries, matching the
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.des, 3);
    }

    public ChatLayoutBusinessNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatLayoutBusinessNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, des sits in bindings[3] but is the first view argument, and bindings[0],
        // the root, is third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the root tag that locates the layout root, and setRootTag then attaches this
        // binding to that view.
        this.layout_2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to a single bit; any nonzero value means a
                // pass is pending.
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
            // Returns true for any id without keeping the value, so setting a variable never
            // changes the views.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the binding pass amounts to marking the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
