/*
 * Fills the home item's views from a GatherInfo entity and a GatherFragment. Each setter ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then swaps the mask for zero under a
 * lock and refreshes only the views whose inputs are dirty. The entity is also registered for
 * observation, so whole-object change notifications raise its bit through onFieldChange.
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
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.kotlin.fragment.GatherFragment;

public class GatherHomeItemLayoutBindingImpl extends GatherHomeItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GatherHomeItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, for the root ConstraintLayout and four tagged children, and no
        // views are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GatherHomeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observation slot 0, which setEntity fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.des.setTag(null);
        this.img.setTag(null);
        this.item.setTag(null);
        this.name.setTag(null);
        this.numbers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside both the 0x5 and 0x7 masks in
                // executeBindings, so the next pass refreshes all five views.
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
        // 19 and 51 are the ids that the two setters send through notifyPropertyChanged. Any other
        // id returns false so the caller knows it was not handled, and a wrongly typed value
        // throws ClassCastException on the cast.
        if (19 == variableId) {
            setEntity((GatherInfo) variable);
        }
        else if (51 == variableId) {
            setModleView((GatherFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable GatherInfo Entity) {
        // Watching the entity in local field 0 routes its change notifications back into
        // onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModleView(@Nullable GatherFragment ModleView) {
        // The fragment is not registered, so changes inside it cause no rebind; only calling this
        // setter again does.
        this.mModleView = ModleView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed, so any other localFieldId falls through to false.
                return onChangeEntity((GatherInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(GatherInfo Entity, int fieldId) {
        // fieldId 0 means the whole object changed. A notification for a single property returns
        // false and sets no bit, so those views are not refreshed.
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
        synchronized(this) {
            // The mask is copied and reset in one locked step, so a setter that runs during the
            // view updates marks a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityName = null;
        String entityCover = null;
        String entityDesc = null;
        GatherInfo entity = mEntity;
        GatherFragment modleView = mModleView;
        String modleViewNembers = null;

        // Hit by bits 0x1 and 0x4 only. After setModleView alone the mask is 0x2, so this check
        // fails and des, img and name keep their old values.
        if ((dirtyFlags & 0x5L) != 0) {

                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.cover
                    entityCover = entity.getCover();
                    // read entity.desc
                    entityDesc = entity.getDesc();
                }
        }
        // This mask includes the entity bit because getNembers takes entity as an argument. With
        // mask 0x1 from setEntity, both this block and the one above run.
        if ((dirtyFlags & 0x7L) != 0) {

                // When modleView is null, modleViewNembers stays null, and numbers is then given
                // null text.
                if (modleView != null) {
                    // read modleView.getNembers(entity)
                    modleViewNembers = modleView.getNembers(entity);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.des, entityDesc);
            // entityCover is null when entity is null; the value 8 is passed through unchanged to
            // NearByHelper.loadImageCorners.
            NearByHelper.loadImageCorners(this.img, entityCover, 8);
            TextViewBindingAdapter.setText(this.name, entityName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.numbers, modleViewNembers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): modleView
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
