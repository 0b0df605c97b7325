/*
 * Shows a GatherInfo in a dialog list row: cover, name, and a select icon that reflects the
 * entity's checked flag. setEntity observes the entity and marks it dirty, and a whole-object
 * change notification from the entity marks it dirty again. invalidateAll marks everything dirty.
 * executeBindings then snapshots and clears the flags, reads checked, name and cover, and writes
 * all three views together. The icon is bbs_select_on when checked and bbs_select_off otherwise.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;

public class GatherDialogItemBindingImpl extends GatherDialogItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are looked up; all three children are found through their binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GatherDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root, 1 the cover, 2 the name and 3 the select icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GatherDialogItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used to observe the entity itself in setEntity.
    super(bindingComponent, root, 1
        , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    // Binding tags are cleared after mapping so the views' tags are free again.
    this.cover.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.select.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything; bit 0x1 means the entity was set or changed. The 0x3
        // mask in executeBindings covers both.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 19 maps to the entity; any other id returns false.
    if (19 == variableId) {
      setEntity((com.elrimex.elrimex.kotlin.api.response.GatherInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.elrimex.elrimex.kotlin.api.response.GatherInfo Entity) {
    // Registering before storing moves the change listener from the old entity to the new one; a
    // null entity just drops the listener.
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
        return onChangeEntity((com.elrimex.elrimex.kotlin.api.response.GatherInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEntity(com.elrimex.elrimex.kotlin.api.response.GatherInfo Entity, int fieldId) {
    // Only field id 0, a whole-object change notification, marks the row dirty; notifications for
    // any other field id are ignored and return false.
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
      // Snapshot and reset under the lock, so an update that arrives mid-bind schedules another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GatherInfo entity = mEntity;
    java.lang.String entityName = null;
    java.lang.String entityCover = null;
    android.graphics.drawable.Drawable entityChecked0ViewSelectAndroidDrawableBbsSelectOnViewSelectAndroidDrawableBbsSelectOff = null;
    boolean entityGetChecked = false;
    boolean entityChecked = false;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null entity leaves name and cover null and checked false, so the row shows the off
            // icon with no name.
            if (entity != null) {
                // read entity.checked
                entityChecked = entity.getChecked();
                // read entity.name
                entityName = entity.getName();
                // read entity.cover
                entityCover = entity.getCover();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(entityChecked) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // Worked example: checked true loads bbs_select_on from the select view's context; false
        // or no entity loads bbs_select_off.
        entityGetChecked = entityChecked == true;
        if (entityGetChecked) {
            // read entity.checked ? @drawable/bbs_select_on : @drawable/bbs_select_off
            entityChecked0ViewSelectAndroidDrawableBbsSelectOnViewSelectAndroidDrawableBbsSelectOff = AppCompatResources.getDrawable(select.getContext(), R.drawable.bbs_select_on);
        }
        else {
            // read entity.checked ? @drawable/bbs_select_on : @drawable/bbs_select_off
            entityChecked0ViewSelectAndroidDrawableBbsSelectOnViewSelectAndroidDrawableBbsSelectOff = AppCompatResources.getDrawable(select.getContext(), R.drawable.bbs_select_off);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Cover, name and icon are rewritten together whenever either bit is set, since both bits
      // mean the entity may differ.
      NearByHelper.searchLoadImage(this.cover, entityCover);
      // A null name is passed through to the adapter unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityName);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.select, entityChecked0ViewSelectAndroidDrawableBbsSelectOnViewSelectAndroidDrawableBbsSelectOff);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
