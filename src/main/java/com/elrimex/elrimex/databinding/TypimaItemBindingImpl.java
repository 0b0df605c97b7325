/*
 * Keeps a typima_item row in step with its TypeImaItem entity. The item's isAdd flag decides which
 * images show and whether the icon gets the entity url. setEntity and invalidateAll set dirty bits
 * under a lock and request a rebind; executeBindings then takes and clears those bits and writes
 * the visibilities and the image in one pass. The row has no click listeners and observes no
 * fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TypimaItemBindingImpl extends TypimaItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TypimaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout at 0, icon at 1, add at 2, delete at 3 and num at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TypimaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent constructor: add, delete, icon, num.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.add.setTag(null);
        this.delete.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.num.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a full invalidate redoes every view
                // update.
                mDirtyFlags = 0x2L;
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
        // 19 is the same id setEntity announces. Other ids return false, and a value for 19 that
        // is not a TypeImaItem fails the cast.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.TypeImaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.TypeImaItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setEntity call made during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.TypeImaItem entity = mEntity;
        java.lang.String entityUrl = null;
        boolean entityIsAdd = false;
        int entityIsAddVISIBLE = 0;
        int entityIsAddVISIBLE1 = 0;
        int entityIsAddGONE1 = 0;
        java.lang.String array = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity counts as not-add: delete shows, add and num are hidden, and the
                // icon gets a null source.
                if (entity != null) {
                    // read entity.isAdd()
                    entityIsAdd = entity.isAdd();
                }
            // The branch bits record which side of isAdd was taken; bit 0x10, the not-add side,
            // gates the url read below.
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsAdd) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read entity.isAdd() ? View.VISIBLE : View.GONE
                entityIsAddVISIBLE = ((entityIsAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.isAdd() ? View.VISIBLE : View.GONE
                entityIsAddVISIBLE1 = ((entityIsAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.isAdd() ? View.GONE : View.VISIBLE
                entityIsAddGONE1 = ((entityIsAdd) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // the url is only read when the item is not the add button
        if ((dirtyFlags & 0x10L) != 0) {

                if (entity != null) {
                    // read entity.url
                    entityUrl = entity.getUrl();
                }
        }
        // Example: an add item gets an empty string as its image source and its url is never read,
        // while a normal item whose url is u passes u.
        if ((dirtyFlags & 0x3L) != 0) {

                // read entity.isAdd() ? "" : entity.url
                array = ((entityIsAdd) ? ("") : (entityUrl));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // add and num share one visibility and delete takes the opposite: isAdd true shows add
            // and num and hides delete.
            this.add.setVisibility(entityIsAddVISIBLE1);
            this.delete.setVisibility(entityIsAddGONE1);
            com.elrimex.elrimex.common.NearByHelper.loadImageNoDef(this.icon, array);
            this.num.setVisibility(entityIsAddVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
