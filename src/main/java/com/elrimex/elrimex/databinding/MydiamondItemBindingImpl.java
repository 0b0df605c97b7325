/*
 * Concrete binding for mydiamond_item that finds its views once and then never writes to them. The
 * static id table gives each identified view a slot, and mapBindings fills a six-slot array that
 * the private constructor casts into the superclass fields. Slot 0 is the root ConstraintLayout
 * and slots 1 to 5 are the identified views. One long of dirty flags, guarded by
 * synchronized(this), is shared by invalidateAll, hasPendingBindings and executeBindings. No
 * expression reads the entity, so executeBindings only clears the flags.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.DiamondThreadListBean;

public class MydiamondItemBindingImpl extends MydiamondItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes cast in the private constructor; for example
        // R.id.gap maps to slot 5, which becomes the gap argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.diamond_num, 2);
        sViewsWithIds.put(R.id.pic, 3);
        sViewsWithIds.put(R.id.start_time, 4);
        sViewsWithIds.put(R.id.gap, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MydiamondItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the array size: the root plus the five entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MydiamondItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs from the constructor after the field initializer, so the all-ones start
                // value becomes 0x2 here, and hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is taken; any other id leaves the binding unchanged and returns
        // false, so the caller can tell it was not consumed.
        if (19 == variableId) {
            setEntity((DiamondThreadListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable DiamondThreadListBean Entity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the views
        // keep whatever they already show.
        this.mEntity = Entity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
