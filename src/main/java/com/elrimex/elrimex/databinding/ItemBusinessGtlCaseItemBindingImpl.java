/*
 * Fills the case-item card from one Albums entry: its image goes to img and its name to title.
 * setEntity stores the entry, marks it dirty and schedules a rebind. executeBindings then takes
 * the dirty flags under the lock, reads img and name and pushes both into the views. The six-slot
 * array from mapBindings supplies every view, and root, img and title lose the binding tags used
 * to find them.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public class ItemBusinessGtlCaseItemBindingImpl extends ItemBusinessGtlCaseItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 are keyed by id; slots 0 to 2 (cl, img, title) are found by binding tag
    // instead.
    sViewsWithIds.put(R.id.cv, 3);
    sViewsWithIds.put(R.id.tags, 4);
    sViewsWithIds.put(R.id.v_blank, 5);
  }

  /**
   * Bit 0x1 means the entity changed and bit 0x2 means a full invalidate. The constructor's
   * invalidateAll replaces this all-ones start with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemBusinessGtlCaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemBusinessGtlCaseItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        );
    this.cl.setTag(null);
    this.img.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // This must come after the tag clearing and field setup, because the rebind it schedules reads
    // img and title.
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
    // 19 is the id of the "entity" variable
    if (19 == variableId) {
      setEntity((com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Albums) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable GetBoardAdditionalResponseData.Albums Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // The flag is ORed in, so a pending 0x2 from invalidateAll survives. For example, 0x2 | 0x1
      // gives 0x3, and the next pass still binds.
      mDirtyFlags |= 0x1L;
    }
    // 19 is the entity id that setVariable also matches, so listeners see the same property id
    // either way.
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
      // Snapshotting and zeroing in one locked step means a setEntity racing with this pass sets a
      // fresh flag for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String entityImg = null;
    java.lang.String entityName = null;
    com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Albums entity = mEntity;

    // Mask 0x3 matches either bit. Just after construction the flags are 0x2, 0x2 & 0x3 = 2, and
    // the views are bound even while entity is still null.
    if ((dirtyFlags & 0x3L) != 0) {



      if (entity != null) {
        // read entity.img
        entityImg = entity.getImg();
        // read entity.name
        entityName = entity.getName();
      }


      // read CommonUtil.imgToAtt3Size(entity.img, "m640x")
      entityImg = CommonUtil.imgToAtt3Size(entityImg, "m640x");
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The same mask is tested again, so the views update exactly when the values above were
      // recomputed.
      NearByHelper.loadImage(this.img, entityImg);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): null
  flag mapping end*/
}
