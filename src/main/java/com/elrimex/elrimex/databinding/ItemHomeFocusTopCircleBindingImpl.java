/*
 * Maps a CircleBBsItemResponseData onto the circle item. Its name and new-thread count go into two
 * TextViews, the subscription state hides or shows an extra ImageView, and the count's visibility
 * depends on both. setEntity marks bit 0x1 and requests a rebind, and the constructor's
 * invalidateAll marks 0x2. executeBindings recomputes every value when either bit is set. The icon
 * view is found by id, but no value is bound to it here.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

public class ItemHomeFocusTopCircleBindingImpl extends ItemHomeFocusTopCircleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the icon is looked up by id, at slot 4. Slots 1 to 3 hold the views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.icon, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView3;

  /**
   * Bit 0x1 means the entity changed and bit 0x2 means a full invalidation. The field starts at -1
   * so everything counts as dirty until the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemHomeFocusTopCircleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemHomeFocusTopCircleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.name.setTag(null);
    this.num.setTag(null);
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
    // Id 19 is the only variable this layout accepts, and the object is cast to
    // CircleBBsItemResponseData.
    if (19 == variableId) {
      setEntity((com.elrimex.elrimex.communication.data.CircleBBsItemResponseData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable CircleBBsItemResponseData Entity) {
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
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so an entity set after the clear marks 0x1
      // again and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elrimex.elrimex.communication.data.CircleBBsItemResponseData entity = mEntity;
    boolean entitySubscribe = false;
    boolean isEmptyEntityNewTidNum = false;
    java.lang.String entityName = null;
    int entityIsSubscribeViewGONEViewVISIBLE = 0;
    int numVisibility = 0;
    java.lang.String entityNewTidNum = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null entity leaves name and count null and subscribe false, which shows mboundView3
        // and hides the count.
        if (entity != null) {
            // read entity.isSubscribe()
            entitySubscribe = entity.isSubscribe();
            // read entity.name
            entityName = entity.getName();
            // read entity.newTidNum
            entityNewTidNum = entity.getNewTidNum();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(entitySubscribe) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // A subscribed item hides mboundView3 with GONE; an unsubscribed one shows it.
        entityIsSubscribeViewGONEViewVISIBLE = entitySubscribe ? android.view.View.GONE : android.view.View.VISIBLE;
        // read TextUtils.isEmpty(entity.newTidNum)
        isEmptyEntityNewTidNum = android.text.TextUtils.isEmpty(entityNewTidNum);
        if ((dirtyFlags & 0x3L) != 0) {
            if(isEmptyEntityNewTidNum) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // Bit 0x40 is set only when newTidNum is non-empty; then notSubscribed is the negated
    // subscribe flag. Otherwise it is false, and hideNum is already true from the empty count.
    boolean notSubscribed = (dirtyFlags & 0x40L) != 0 ? !entitySubscribe : false;
    if ((dirtyFlags & 0x3L) != 0) {
        // the count is shown only for a subscribed circle that has new threads
        boolean hideNum = isEmptyEntityNewTidNum ? true : notSubscribed;
        if ((dirtyFlags & 0x3L) != 0) {
            if(hideNum) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Example: subscribed with newTidNum "5" gives notSubscribed false, hideNum false and a
        // VISIBLE count. Unsubscribed with "5" gives hideNum true and GONE. An empty count always
        // gives GONE.
        numVisibility = hideNum ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView3.setVisibility(entityIsSubscribeViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityName);
        // The count text is set whether or not the view is hidden, so it is already current when
        // visibility changes.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, entityNewTidNum);
        this.num.setVisibility(numVisibility);
    }
  }
}
