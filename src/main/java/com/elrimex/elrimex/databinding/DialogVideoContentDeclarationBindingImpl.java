/*
 * Connects the dialog's views to its binding fields once, at construction, and keeps only a dirty
 * flag afterwards. The public constructor has mapBindings walk the view tree into a six-slot
 * array, with the root at index 0 and the five views at 1 to 5. The private constructor hands
 * those five to the superclass in that order. No variables or observable fields exist, so
 * executeBindings just clears the flag and never changes a view.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Binds R.layout.dialog_video_content_declaration: each view is found by its id or by its binding_N tag.
 */
public class DialogVideoContentDeclarationBindingImpl extends DialogVideoContentDeclarationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_confirm is looked up by id into slot 3, which the constructor casts to the TextView
        // passed as tvConfirm.
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    @NonNull
    private final android.view.View mboundView0;

    public DialogVideoContentDeclarationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogVideoContentDeclarationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tags of the views that were mapped by tag; tvConfirm, mapped by id, is
        // skipped. setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.optionalContainer.setTag(null);
        this.requiredContainer.setTag(null);
        this.tvOptionalTitle.setTag(null);
        this.tvRequiredTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending rebind, so hasPendingBindings reports true until executeBindings
            // resets the flag to 0.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
