/*
 * Holds the tag_recommend_item_layout root and its RecyclerView but binds no values to them. The
 * three setters only store their fields, without setting dirty bits or requesting a rebind, and
 * executeBindings only clears mDirtyFlags. Apart from invalidateAll (0x8), the one source of dirty
 * bits is onChangeEntity, which sets 0x1.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class TagRecommendItemLayoutBindingImpl extends TagRecommendItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by id into slot 1 of the two-slot array. Slot 0 is the root
        // ConstraintLayout, kept in mboundView0.
        sViewsWithIds.put(R.id.mRecyclerView, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TagRecommendItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagRecommendItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0, the one onFieldChange routes to
        // onChangeEntity.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 and requests a rebind. Since executeBindings writes nothing, that
        // pass only brings hasPendingBindings back to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 60 is unboxed to int, so a null value throws NullPointerException and a non-Integer
        // throws ClassCastException. Ids 19 and 48 are cast to their types, and any other id
        // returns false.
        if (60 == variableId) {
            setPosition((int) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ThreadNormalData) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.StaggeredAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.StaggeredAdapter ModeView) {
        // Only stores the adapter. No dirty bit, notification or rebind follows, so the views are
        // not touched by this call, and the same holds for setPosition and setEntity below.
        this.mModeView = ModeView;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ThreadNormalData Entity) {
        this.mEntity = Entity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Changes reported for any other local field id return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.model.ThreadNormalData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.model.ThreadNormalData Entity, int fieldId) {
        switch (fieldId) {
            // Only the BR._all notification marks the binding dirty. A change reported for a
            // single named property returns false and leaves the flags as they are.
            case com.elrimex.elrimex.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on the variables, so the pass only consumes the pending bits, which
        // makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
