/*
 * Concrete binding for the password login layout. It gives twelve view ids slot numbers 1 through
 * 12 and lets mapBindings fill a 13-slot array in one walk of the tree. The private constructor
 * then casts each slot to its widget type for the superclass. Slot 0 is the root ConstraintLayout,
 * stored privately. No variables or observable fields exist, so a single dirty bit tracks whether
 * a rebind is owed. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the instance lock.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class LoginPswBindingImpl extends LoginPswBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Numbering starts at 1, because mapBindings reserves slot 0 for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_type, 1);
    sViewsWithIds.put(R.id.userid_layout, 2);
    sViewsWithIds.put(R.id.username, 3);
    sViewsWithIds.put(R.id.name_clear_btn, 4);
    sViewsWithIds.put(R.id.password_layout, 5);
    sViewsWithIds.put(R.id.password, 6);
    sViewsWithIds.put(R.id.pwd_clear_btn, 7);
    sViewsWithIds.put(R.id.show_pwd, 8);
    sViewsWithIds.put(R.id.wrong_pwd, 9);
    sViewsWithIds.put(R.id.login_btn, 10);
    sViewsWithIds.put(R.id.forget_pwd, 11);
    sViewsWithIds.put(R.id.abnormal, 12);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginPswBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 covers slot 0 plus the twelve mapped slots, and it must grow if a slot number above 12 is
    // added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LoginPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Casts follow the superclass parameter order rather than slot order: R.id.abnormal in slot 12
    // is passed first, and R.id.username in slot 3 is passed eleventh. A type mismatch throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.Button) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.EditText) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ToggleButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once the view is held in slot 0.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root, so it can later be recovered from that view.
    setRootTag(root);
    // Schedules the first rebind as the final construction step.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is defined, and setting it marks the binding as needing a rebind.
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
    // Returns false because no observable fields are tracked, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no declared variables the argument is ignored, and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // No expressions exist to evaluate, so the pass only resets the flag and ends the pending
    // state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
