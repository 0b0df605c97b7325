/*
 * Concrete binding for the announcement layout, which is built from an array of root views rather
 * than a single root. No id table is supplied, so mapBindings fills the 3-slot array from the
 * layout's tags. The constructor casts slot 2 to LinearLayout, slot 0 to View and slot 1 to
 * ImageView. One dirty bit, guarded by the instance lock, records whether a rebind is pending.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LouCircleAnnouncementLayoutBindingImpl extends LouCircleAnnouncementLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // A null table means no view is found by id, and mapBindings relies on the layout's tags
    // alone.
    sViewsWithIds = null;
  }

  public LouCircleAnnouncementLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // 3 matches the three slots, 0 to 2, that the constructor reads.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private LouCircleAnnouncementLayoutBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // The first root is passed on as the binding's root, and the divider, container and image are
    // taken from slots 0, 2 and 1.
    super(bindingComponent, root[0], 0
        , (android.widget.LinearLayout) bindings[2]
          , (android.view.View) bindings[0]
          , (android.widget.ImageView) bindings[1]
        );
    this.container.setTag(null);
    this.divider.setTag(null);
    this.gonggao.setTag(null);
    // Passing the whole array registers this binding on every root view, not just the first.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this returns false and nothing is marked dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // The layout has no expressions, so this only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
