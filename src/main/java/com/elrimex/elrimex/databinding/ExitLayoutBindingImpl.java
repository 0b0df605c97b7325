/*
 * Concrete binding for exit_layout. On construction it walks the inflated tree once, gathers the
 * root CardView and the five views listed by id into an array, and passes them to
 * ExitLayoutBinding. There are no variables or observed fields, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only clears the flag and writes nothing to any
 * view.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ExitLayoutBindingImpl extends ExitLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the root CardView takes slot 0, so
    // mapBindings is asked for 6 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mark_text, 1);
    sViewsWithIds.put(R.id.mark_name, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.line, 4);
    sViewsWithIds.put(R.id.sure, 5);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ExitLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ExitLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for 'all stale'; hasPendingBindings stays true until executeBindings
        // clears it.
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
    // There is nothing to store, so every id returns true with any value.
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
      mDirtyFlags = 0;
    }
  }
}
