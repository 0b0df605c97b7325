/*
 * Concrete binding for the luck-number user item. Its constructor has mapBindings collect eight
 * views into an array, with slot 0 holding the root ShadowLayout and slots 1 to 7 the id-mapped
 * children, then passes them to the parent constructor. The layout binds no variables or
 * observables, so the dirty flag only records that a pass is pending, and executeBindings just
 * clears it.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class LoveLuckNumUserItemBindingImpl extends LoveLuckNumUserItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array. The slot numbers must match the
    // indices cast in the private constructor: for example, R.id.del goes to slot 3, which becomes
    // the del field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.big_avatar, 1);
    sViewsWithIds.put(R.id.love, 2);
    sViewsWithIds.put(R.id.del, 3);
    sViewsWithIds.put(R.id.ll_name, 4);
    sViewsWithIds.put(R.id.name, 5);
    sViewsWithIds.put(R.id.info, 6);
    sViewsWithIds.put(R.id.des, 7);
  }
  // views
  @NonNull
  private final com.elrimex.elrimex.view.ShadowLayout mboundView0;

  public LoveLuckNumUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 covers the root plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoveLuckNumUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
    this.mboundView0 = (com.elrimex.elrimex.view.ShadowLayout) bindings[0];
    // Clears the tag the layout put on the root. setRootTag then records this binding on root, so
    // a later bind(view) finds it instead of mapping the views again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with a single bit, so hasPendingBindings stays true
        // until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound from data, so a pass only resets the pending flag.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
