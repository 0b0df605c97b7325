/*
 * Concrete binding for the guide layout. A single mapBindings pass over the root fills a
 * seventeen-slot array, and the private constructor casts each slot into the superclass's
 * parameter order. The layout has no variables or observable fields, so mDirtyFlags is the only
 * state. invalidateAll sets it and requests a rebind, hasPendingBindings reads it under the same
 * lock, and executeBindings clears it without touching any view.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class NewGuideLayoutBindingImpl extends NewGuideLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 16 index into the bindings array. Each must match the cast used for that view
        // below; for example, slot 7 is cast to ToggleButton for law_choose.
        sViewsWithIds.put(R.id.mRecyclerView, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.main_logo, 3);
        sViewsWithIds.put(R.id.intro_tip, 4);
        sViewsWithIds.put(R.id.login_btn, 5);
        sViewsWithIds.put(R.id.law_layout, 6);
        sViewsWithIds.put(R.id.law_choose, 7);
        sViewsWithIds.put(R.id.law_agree, 8);
        sViewsWithIds.put(R.id.law_user, 9);
        sViewsWithIds.put(R.id.law_private, 10);
        sViewsWithIds.put(R.id.other_type, 11);
        sViewsWithIds.put(R.id.wx_login, 12);
        sViewsWithIds.put(R.id.qq_login, 13);
        sViewsWithIds.put(R.id.sina_login, 14);
        sViewsWithIds.put(R.id.phone_bind, 15);
        sViewsWithIds.put(R.id.resource, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewGuideLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 0 for the root plus the 16 mapped ids. A smaller size would leave the higher
        // slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NewGuideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name order, so the slot numbers jump around: close is
        // slot 2, introTip is 4, and lawAgree is 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ToggleButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            );
        // The root ConstraintLayout sits in slot 0 and has no id entry of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which has no views to update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable or field needs its own flag.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id even though nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no field change has anything to update.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
