/*
 * Concrete binding for report_add_item that turns a SeedingAddItem's type into view visibility and
 * delegates icon loading. setEntity and invalidateAll set dirty bits under synchronized(this) and
 * schedule a rebind. executeBindings snapshots and clears those bits, derives both visibility
 * values, then applies them together with NearByHelper.reportImg on the icon. All four views are
 * found through binding tags, so no id map is used.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReportAddItemBindingImpl extends ReportAddItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id lookups, every view, root included, is located by its binding tag, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = null;
    }

    public ReportAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: picLayout as root at 0, icon 1, addImg 2, imgDelete 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.addImg.setTag(null);
        this.icon.setTag(null);
        this.imgDelete.setTag(null);
        this.picLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with a null entity, read as type 0: imgDelete is shown, addImg
        // hidden, and reportImg receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 19, used for entity, is accepted; other ids return false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SeedingAddItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.SeedingAddItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.SeedingAddItem entity = mEntity;
        // Stays 0 when entity is null, so a missing item behaves like type 0.
        int entityType = 0;
        boolean entityTypeIsZero = false;
        boolean entityTypeIsTwo = false;
        int addImgVisibility = 0;
        int imgDeleteVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (entity != null) {
                    // read entity.type
                    entityType = entity.getType();
                }
                // read entity.type == 0
                entityTypeIsZero = entityType == 0;
                // read entity.type == 2
                entityTypeIsTwo = entityType == 2;
            // Bits 0x4 to 0x20 only record which branch each ternary takes; nothing later in the
            // pass reads them, and they vanish with the local snapshot.
            if((dirtyFlags & 0x3L) != 0) {
                if(entityTypeIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityTypeIsTwo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read entity.type == 0 ? View.VISIBLE : View.GONE
                imgDeleteVisibility = entityTypeIsZero ? View.VISIBLE : View.GONE;
                // read entity.type == 2 ? View.VISIBLE : View.GONE
                addImgVisibility = entityTypeIsTwo ? View.VISIBLE : View.GONE;
        }
        // Worked cases: type 0 shows imgDelete and hides addImg, type 2 shows addImg and hides
        // imgDelete, and any other type, e.g. 1, hides both.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addImg.setVisibility(addImgVisibility);
            // The icon's content is left to NearByHelper.reportImg, which gets the entity as it
            // is, possibly null.
            com.elrimex.elrimex.common.NearByHelper.reportImg(this.icon, entity);
            this.imgDelete.setVisibility(imgDeleteVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
