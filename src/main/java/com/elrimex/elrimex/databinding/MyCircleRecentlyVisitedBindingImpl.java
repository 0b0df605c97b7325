/*
 * Shows one recently visited circle: its cover image, its name, and a marker view that appears
 * when the view model reports a non-empty new count. The Circle entity is observed in slot 0,
 * while vm is only stored. Setters, field changes and invalidateAll OR bits 0x1 (entity), 0x2 (vm)
 * and 0x4 (all) into mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, then refreshes only the views whose inputs fall under the set bits.
 */
package com.elrimex.elrimex.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyCircleRecentlyVisitedBindingImpl extends MyCircleRecentlyVisitedBinding {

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
    @NonNull
    private final android.widget.TextView mboundView2;

    public MyCircleRecentlyVisitedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 is the root ConstraintLayout, 1 is img, 2 is the name TextView and
        // 3 is the marker view. Because sViewsWithIds is null, all of them are located by binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyCircleRecentlyVisitedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0, for the entity.
        super(bindingComponent, root, 1
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.v.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks 0x5 and 0x7, so the first pass refreshes every view.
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
        // Id 19 goes to setEntity and id 86 goes to setVm; any other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.api.response.Circle) variable);
        }
        else if (86 == variableId) {
            setVm((com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.api.response.Circle Entity) {
        // Moves observer slot 0 to the new circle, so its later changes reach onChangeEntity.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel Vm) {
        // No observer is registered for vm, so changes inside it show only after setVm or
        // invalidateAll.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.api.response.Circle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.api.response.Circle Entity, int fieldId) {
        // Only fieldId 0 sets 0x1; other field ids are ignored and return false.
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
        // Taking and zeroing the flags in one locked step keeps any bit set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.kotlin.api.response.Circle entity = mEntity;
        java.lang.String entityCover = null;
        java.lang.String viewModelGetNewNumEntity = null;
        com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel vm = mVm;
        java.lang.String entityName = null;
        boolean textUtilsIsEmptyVmGetNewNumEntity = false;
        int textUtilsIsEmptyVmGetNewNumEntityViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 leaves out vm, so a vm-only change (0x2) skips re-reading the cover and
            // name.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (entity != null) {
                        // read entity.cover
                        entityCover = entity.getCover();
                        // read entity.name
                        entityName = entity.getName();
                    }
            }
            // getNewNum may receive a null entity; with a null vm, the count stays null and the
            // marker ends up hidden.
            if(vm != null) {
                // read vm.getNewNum(entity)
                viewModelGetNewNumEntity = vm.getNewNum(entity);
            }


            // read TextUtils.isEmpty(vm.getNewNum(entity))
            textUtilsIsEmptyVmGetNewNumEntity = TextUtils.isEmpty(viewModelGetNewNumEntity);
            // The marker is GONE for a null or "" count and VISIBLE otherwise; for example, "3"
            // shows it.
            if ((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyVmGetNewNumEntity) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(vm.getNewNum(entity)) ? (View.GONE) : (View.VISIBLE)
            textUtilsIsEmptyVmGetNewNumEntityViewGONEViewVISIBLE = ((textUtilsIsEmptyVmGetNewNumEntity) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The cover and name writes share mask 0x5 with the reads above, so they run only when
        // those locals were refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.searchLoadImage(this.img, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityName);
        }
        // Any of the three bits refreshes the marker, because its value depends on both the entity
        // and vm.
        if ((dirtyFlags & 0x7L) != 0) {

            this.v.setVisibility(textUtilsIsEmptyVmGetNewNumEntityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
