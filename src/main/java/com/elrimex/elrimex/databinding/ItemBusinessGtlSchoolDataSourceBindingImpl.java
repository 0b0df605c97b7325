/*
 * Binds a row layout with a ConstraintLayout root to a SchoolDataSource model. The public
 * constructor collects three views with mapBindings and passes the two id-mapped ones to the
 * parent. It then marks the binding dirty so that a rebind is scheduled. setVariable routes
 * variable id 49 to setModel, which only stores the model. executeBindings clears the dirty flags
 * and writes nothing to the views.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemBusinessGtlSchoolDataSourceBindingImpl extends ItemBusinessGtlSchoolDataSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 holds the root, so source lands in
        // slot 1 and line in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.source, 1);
        sViewsWithIds.put(R.id.line, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemBusinessGtlSchoolDataSourceBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBusinessGtlSchoolDataSourceBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that the layout put on the root, after mapBindings has read it,
        // so the tag is free for other use.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only dirty bit this class uses. It replaces the all-ones starting
            // value of mDirtyFlags.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable. A
        // value that is not a SchoolDataSource throws ClassCastException.
        if (49 == variableId) {
            setModel((com.elrimex.elrimex.kotlin.model.SchoolDataSource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.elrimex.elrimex.kotlin.model.SchoolDataSource Model) {
        this.dataSource = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (its local field count is 0), so no change is
        // ever handled here.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock as invalidateAll means hasPendingBindings reports false
        // after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs after the parent constructor returns and before the constructor body
     * calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
