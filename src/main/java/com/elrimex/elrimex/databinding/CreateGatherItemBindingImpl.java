/*
 * Shows or hides parts of a gather item card based on a CreateGatherModel. mapBindings fills five
 * slots: the root CardView at 0, icon at 1, addImg at 2, select at 3 and describe at 4. The
 * private constructor casts them in the superclass's parameter order. setEntity and a change
 * reported by the entity both set dirty bit 0x1, invalidateAll sets 0x2, and executeBindings
 * rewrites every view whenever either bit is set. A type of 1 shows addImg and describe, a checked
 * entity shows select, and the icon is handed to NearByHelper.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreateGatherItemBindingImpl extends CreateGatherItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table: all five views are found through layout tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public CreateGatherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CreateGatherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass parameters: slot 2 is addImg, 4 is describe, 1 is
        // icon, 0 is the CardView root and 3 is select.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.addImg.setTag(null);
        this.describe.setTag(null);
        this.icon.setTag(null);
        // picLayout is the root view itself, so clearing its tag here also covers the root layout.
        this.picLayout.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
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
        // 19 is the entity variable's id, which setEntity also passes to notifyPropertyChanged;
        // any other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.model.CreateGatherModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.CreateGatherModel Entity) {
        // Puts the entity in observed slot 0 so its notifications come back through onFieldChange.
        updateRegistration(0, Entity);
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
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.model.CreateGatherModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.model.CreateGatherModel Entity, int fieldId) {
        // Only field id 0, meaning every property changed, marks the row dirty; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting the flags under the lock means an update during this
        // pass sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.kotlin.model.CreateGatherModel entity = mEntity;
        boolean entityChecked = false;
        int entityTypeResolveTypeViewGoneViewVisibleInt1 = 0;
        int entityCheckedResolveCheckedViewVisibleViewGone = 0;
        int entityType = 0;

        // A null entity reads as checked false and type 0, so addImg, describe and select all
        // become GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read entity.checked
                entityChecked = (entity != null) ? entity.getChecked() : false;
                // read entity.type
                entityType = (entity != null) ? entity.getType() : 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(entityChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Only a type of exactly 1 counts; for example, type 2 hides addImg and describe
                // just as type 0 does.
                if((entityType == 1)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read entity.checked ? View.VISIBLE : View.GONE
                entityCheckedResolveCheckedViewVisibleViewGone = ((entityChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read entity.type == 1 ? View.VISIBLE : View.GONE
                entityTypeResolveTypeViewGoneViewVisibleInt1 = ((entityType == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.addImg.setVisibility(entityTypeResolveTypeViewGoneViewVisibleInt1);
            this.describe.setVisibility(entityTypeResolveTypeViewGoneViewVisibleInt1);
            // The helper receives the entity, even when it is null, on every rebind, not only when
            // the icon data changed.
            com.elrimex.elrimex.common.NearByHelper.CreateGatherModel(this.icon, entity);
            this.select.setVisibility(entityCheckedResolveCheckedViewVisibleViewGone);
        }
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x4L): entity.checked is false
        flag 3 (0x8L): entity.checked is true
        flag 4 (0x10L): entity.type != 1
        flag 5 (0x20L): entity.type == 1
    flag mapping end*/
}
