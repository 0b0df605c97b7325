/*
 * Concrete binding for item_bbs_list that copies a HomeCardItemEntity's logo into the image view
 * and its name into the text view. Setters record what changed as bits in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears the bits under the lock and updates the views.
 * Bit 0x1 marks a new entity and 0x2 marks a full invalidation, and either one causes both views
 * to be rewritten.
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
import com.elrimex.elrimex.model.HomeCardItemEntity;

public class ItemBbsListBindingImpl extends ItemBbsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView2;

  public ItemBbsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 views into an array: index 0 is the ConstraintLayout root, 1 the
    // image view and 2 the text view, which the private constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBbsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    // Clears the marker tag that mapBindings used to locate each bound view.
    this.img.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces a first bind, so the views are written even if setEntity is never called; with no
    // entity they receive null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x2 alone is enough to trigger every binding in
        // executeBindings.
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
    // Only variable id 19 is accepted and routed to setEntity; any other id returns false so the
    // caller knows nothing was applied. A value that is not a HomeCardItemEntity makes the cast
    // throw ClassCastException.
    if (19 == variableId) {
      setEntity((HomeCardItemEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable HomeCardItemEntity Entity) {
    this.mEntity = Entity;
    // The lock keeps this bit from being lost while executeBindings copies the flags and resets
    // them to zero on another thread.
    synchronized(this) {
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
    // Snapshot and reset under the lock: a setter that runs after this point sets fresh bits and
    // gets its own rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HomeCardItemEntity entity = mEntity;
    String entityName = null;
    String entityLogo = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null entity leaves logo and name null, and those nulls are still passed to the
                // image loader and the text view below.
                if (entity != null) {
                    // read entity.logo
                    entityLogo = entity.getLogo();
                    // read entity.name
                    entityName = entity.getName();
                }
    }
    // Example: after setEntity alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both the
    // image and the text are refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
        NearByHelper.loadImage(this.img, entityLogo);
        TextViewBindingAdapter.setText(this.mboundView2, entityName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Entity
      flag 1 (0x2L): null
    flag mapping end*/
}
