/*
 * Implements the common title binding. setTitleEntity stores the title, sets bit 0x2 and requests
 * a rebind, and executeBindings then copies its title content into tvTip. invalidateAll sets bit
 * 0x4, and the 0x6 mask in executeBindings matches either bit, so the first pass after
 * construction also writes tvTip. setEntity only keeps its value: it sets no bit, requests no
 * rebind, and executeBindings does not read it.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemBusinessGtlCommonTitleBindingImpl extends ItemBusinessGtlCommonTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_more has no binding expression and is found by id at index 2 of the 3-slot array;
        // index 0 is the root and index 1 is tvTip.
        sViewsWithIds.put(R.id.tv_more, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBusinessGtlCommonTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlCommonTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x4 alone makes the 0x6 test in executeBindings pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 19 and 79 return false, so the caller knows this layout has no such
        // variable.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BusinessGTLItem) variable);
        }
        else if (79 == variableId) {
            setTitleEntity((com.elrimex.elrimex.model.BusinessGTLTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.BusinessGTLItem Entity) {
        this.entity = Entity;
    }
    @Override
    public void setTitleEntity(@Nullable com.elrimex.elrimex.model.BusinessGTLTitle TitleEntity) {
        this.titleEntity = TitleEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running alongside this pass
            // schedules a new one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.BusinessGTLTitle titleEntity = this.titleEntity;
        java.lang.String s = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null titleEntity leaves s null, and that null is still written to tvTip.
                if (titleEntity != null) {
                    // read titleEntity.titleContent
                    s = titleEntity.getTitleContent();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, s);
        }
    }
}
