/*
 * Concrete binding for item_bottom_select that writes the entity string into tip and picks the gou
 * drawable from the select flag. Each setter sets its own dirty bit, 0x1 for entity and 0x2 for
 * select, while invalidateAll sets 0x4. executeBindings takes the bits under the lock and updates
 * only the views whose inputs changed: tip under mask 0x5 and gou under mask 0x6.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;

public class ItemBottomSelectBindingImpl extends ItemBottomSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemBottomSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are collected: index 0 is the root layout, 1 the tip text view and 2 the gou
    // image view. The private constructor passes them to the parent in gou, tip order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBottomSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the marker tags mapBindings used to find the bound views.
    this.gou.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is part of both masks, 0x5 and 0x6, so a full invalidation redraws both tip and gou.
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
    // Id 19 maps to the entity string and 24 to the select flag. The (boolean) cast unboxes, so a
    // null value throws NullPointerException and a non-Boolean throws ClassCastException.
    if (19 == variableId) {
      setEntity((String) variable);
    }
    else if (24 == variableId) {
      setISelect((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable String Entity) {
    this.mEntity = Entity;
    // The lock keeps this bit from being dropped when executeBindings swaps the flags to zero.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setISelect(boolean ISelect) {
    this.mISelect = ISelect;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags atomically, so changes made during binding set new bits for a
    // later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String entity = mEntity;
    boolean entityTip = false;
    boolean iSelect = mISelect;
    String tipTip = null;
    Drawable iSelectGouDrawable = null;

    // Example: setISelect(true) alone gives dirtyFlags 0x2. Since 0x2 & 0x6 is nonzero, gou gets
    // icon_love_gou_h loaded through gou's own Context; since 0x2 & 0x5 is zero, tip keeps its
    // text.
    if ((dirtyFlags & 0x6L) != 0) {
        if((dirtyFlags & 0x6L) != 0) {
            if(iSelect) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // read iSelect ? @drawable/icon_love_gou_h : @drawable/icon_love_gou_g
        iSelectGouDrawable = ((iSelect) ? (AppCompatResources.getDrawable(gou.getContext(), R.drawable.icon_love_gou_h)) : (AppCompatResources.getDrawable(gou.getContext(), R.drawable.icon_love_gou_g)));
    }

    // A null entity is turned into an empty string, so tip never receives null from this path.
    if ((dirtyFlags & 0x5L) != 0) {
                // read entity == null
                entityTip = (entity) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(entityTip) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read entity == null ? "" : entity
                tipTip = ((entityTip) ? ("") : (entity));
    }
    // Views are written only after all values are computed, each under the mask of the inputs it
    // depends on.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.tip, tipTip);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.gou, iSelectGouDrawable);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Entity
      flag 1 (0x2L): ISelect
      flag 2 (0x4L): null
      flag 3 (0x8L): entity == null ? "" : entity
      flag 4 (0x10L): entity == null ? "" : entity
      flag 5 (0x20L): iSelect ? @drawable/icon_love_gou_h : @drawable/icon_love_gou_g
      flag 6 (0x40L): iSelect ? @drawable/icon_love_gou_h : @drawable/icon_love_gou_g
    flag mapping end*/
}
