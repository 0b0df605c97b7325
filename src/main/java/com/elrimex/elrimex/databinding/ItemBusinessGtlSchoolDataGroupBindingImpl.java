/*
 * Concrete binding for the group item: it locates the layout's views, hands them to the base class
 * and keeps the variable values. The setters only store their argument, executeBindings only
 * clears the pending flags, and onFieldChange never asks for a rebind because nothing is
 * registered. As a result, this class writes no view from the variables.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ItemBusinessGtlSchoolDataGroupBindingImpl extends
		ItemBusinessGtlSchoolDataGroupBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	/**
	 * Slots 1 to 5 are found by id and slot 0, the root, by its tag; the 6 passed to mapBindings
	 * matches this count.
	 */
	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.head, 1);
		sViewsWithIds.put(R.id.headTv1, 2);
		sViewsWithIds.put(R.id.headTv2, 3);
		sViewsWithIds.put(R.id.rv, 4);
		sViewsWithIds.put(R.id.llMore, 5);
	}
	@androidx.annotation.NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ItemBusinessGtlSchoolDataGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
	private ItemBusinessGtlSchoolDataGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llMore is in slot 5 and rv in slot 4, so the arguments follow the base constructor's
        // parameter order, not slot order. The 0 local fields means no observable can be
        // registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the only flag this class ever sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 49 routes to the model and 85 to the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setModel((com.elrimex.elrimex.kotlin.model.SchoolDataGroup) variable);
        }
        else if (85 == variableId) {
            setViewModel((com.elrimex.elrimex.kotlin.viewModel.EduViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit, no property notification and no rebind request.
     */
    @Override
    public void setModel(@Nullable com.elrimex.elrimex.kotlin.model.SchoolDataGroup Model) {
        this.dataGroup = Model;
    }
    @Override
    public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.EduViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
