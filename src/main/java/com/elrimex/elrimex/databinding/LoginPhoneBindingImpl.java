/*
 * Builds the concrete binding for the phone login layout. Eleven view ids are given slot numbers 1
 * through 11, and mapBindings walks the root once to fill a 12-slot array. The private constructor
 * then casts each slot and passes it to the superclass in that class's parameter order. Slot 0 is
 * the root ConstraintLayout, kept privately. With no variables or observable fields, only one
 * dirty bit exists. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings tests it, each under the instance lock.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ZpPhoneEditText;

public class LoginPhoneBindingImpl extends LoginPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is left out of this table because mapBindings always places the root view there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_type, 1);
    sViewsWithIds.put(R.id.login_type_tip, 2);
    sViewsWithIds.put(R.id.num_layout, 3);
    sViewsWithIds.put(R.id.phone_quhao, 4);
    sViewsWithIds.put(R.id.phone_num, 5);
    sViewsWithIds.put(R.id.clear, 6);
    sViewsWithIds.put(R.id.tip_view, 7);
    sViewsWithIds.put(R.id.login_layout, 8);
    sViewsWithIds.put(R.id.login_anim, 9);
    sViewsWithIds.put(R.id.login_btn, 10);
    sViewsWithIds.put(R.id.renzhen_txt, 11);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is one more than the highest slot number, 11, so each mapped id has a place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The order follows the superclass constructor, so R.id.clear, held in slot 6, comes first and
    // R.id.login_type, in slot 1, comes fifth. A wrong cast fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.elrimex.elrimex.view.ZpPhoneEditText) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's plain tag is no longer needed once the view sits in slot 0.
    this.mboundView0.setTag(null);
    // Lets a later lookup of the binding from the root view find this instance.
    setRootTag(root);
    // Guarantees a first rebind is scheduled as soon as the binding exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use, and any nonzero value means a rebind is pending.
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
    // No observable fields are registered, so this returns false and no rebind follows.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the value is discarded and true is returned whatever the id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass, because the layout has no binding expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
