/*
 * Fills a menu item view from a WeddingMenus entity. The name view gets entity.name. The
 * smallCount view gets a count phrase built around entity.num, or an empty string when num is
 * empty. setEntity stores the entity and sets a dirty bit. executeBindings takes and clears the
 * bits under the object's lock, reads both values once, and writes both text views together.
 */
package com.elrimex.elrimex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public class ItemBusinessGtlMenuItemBindingImpl extends ItemBusinessGtlMenuItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 7 are found by id. Slots 0 to 2 (root, name and smallCount) are found through
    // their layout tags, for eight slots in all.
    sViewsWithIds.put(R.id.layout_menu, 3);
    sViewsWithIds.put(R.id.price_tip, 4);
    sViewsWithIds.put(R.id.price, 5);
    sViewsWithIds.put(R.id.per, 6);
    sViewsWithIds.put(R.id.small_fee, 7);
  }

  public ItemBusinessGtlMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemBusinessGtlMenuItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        );
    this.cl.setTag(null);
    this.name.setTag(null);
    this.smallCount.setTag(null);
    setRootTag(root);
    // The first pass runs with no entity, so name is set to null and smallCount to an empty
    // string.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the all-ones initial value with the single invalidate bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 19 is the id of the "entity" variable
    if (19 == variableId) {
      setEntity((GetBoardAdditionalResponseData.WeddingMenus) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable GetBoardAdditionalResponseData.WeddingMenus Entity) {
    this.mEntity = Entity;
    synchronized (this) {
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the bits together means a concurrent setEntity is not lost: it sets a
      // new bit and requests another pass.
      mDirtyFlags = 0;
    }
    java.lang.String smallCountText = null;
    java.lang.String entityName = null;
    boolean entityNumIsEmpty = false;
    GetBoardAdditionalResponseData.WeddingMenus entity = mEntity;
    java.lang.String entityNum = null;
    java.lang.String entityNumIsEmptySmallCount = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (entity != null) {
        // read entity.name
        entityName = entity.getName();
        // read entity.num
        entityNum = entity.getNum();
      }
      // read TextUtils.isEmpty(entity.num)
      entityNumIsEmpty = TextUtils.isEmpty(entityNum);
      if ((dirtyFlags & 0x3L) != 0) {
        if (entityNumIsEmpty) {
          // The bit chosen here decides below whether the count phrase is built at all.
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    // menu count text, built only when entity.num is not empty
    if ((dirtyFlags & 0x4L) != 0) {
      // The number is placed between a fixed prefix and a fixed suffix. Example: num "3" gives
      // prefix + "3" + suffix. An empty num never reaches this line, and smallCount is set to "".
      smallCountText = ("\u5171" + entityNum).concat("\u4e2a\u5957\u9910");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      entityNumIsEmptySmallCount = entityNumIsEmpty ? "" : smallCountText;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both views are written whenever the entity changed or the whole binding was invalidated.
      TextViewBindingAdapter.setText(this.name, entityName);
      TextViewBindingAdapter.setText(this.smallCount, entityNumIsEmptySmallCount);
    }
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): null
      flag 2 (0x4L): TextUtils.isEmpty(entity.num) is false
      flag 3 (0x8L): TextUtils.isEmpty(entity.num) is true
  flag mapping end*/
}
