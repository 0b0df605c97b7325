/*
 * Concrete binding for myfrag_item that copies an entity's logo URL and name into the icon and
 * title. With no id table, mapBindings locates the three views by the tags in the layout: slot 0
 * root, 1 icon, 2 title. Dirty flags guarded by synchronized(this) tie the steps together:
 * setEntity sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes
 * and clears the flags, then writes the views when either bit is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.MyConfigData;

public class MyfragItemBindingImpl extends MyfragItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MyfragItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover the root, icon and title; sViewsWithIds is null because every view is
        // found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyfragItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The tags used to locate views are cleared once the array is built.
        this.icon.setTag(null);
        this.itemBg.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set from the constructor after the all-ones initializer, so the first pass sees
                // 0x2 and binds even before any entity exists.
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
        // Only variable id 19 is handled; other ids return false and leave the entity unchanged.
        if (19 == variableId) {
            setEntity((MyConfigData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable MyConfigData Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed; OR keeps a pending 0x2 so a full rebind is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Property id 19 matches the id accepted in setVariable, so listeners on that property
        // hear of the change before the rebind is scheduled.
        notifyPropertyChanged(19);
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
            // Taking and clearing the flags under the lock lets a setEntity call arriving during
            // this pass set a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityGetLogo_url = null;
        String entityGetName = null;
        MyConfigData entity = mEntity;

        // 0x3 covers both the entity bit and the full-rebind bit; for example flags 0x2 from the
        // constructor with no entity give 0x2 & 0x3 = 0x2, so the views get null name and null
        // URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    entityGetLogo_url = entity.getLogo_url();
                    entityGetName = entity.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL may be null here when the entity is null.
            NearByHelper.loadImageDef(this.icon, entityGetLogo_url);
            TextViewBindingAdapter.setText(this.title, entityGetName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
