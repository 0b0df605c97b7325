/*
 * Binds the nine views of R.layout.business_book_dialog into final fields and carries two bindable
 * variables: mModelView, a BusinessBookDialog, and the int mType. The static inflate overloads end
 * in ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent() is
 * filled in. Both variables can be read through getters or fields, but they are written through
 * abstract setters.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.BusinessBookDialog;

public abstract class BusinessBookDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView booking;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText connectDress;

  @NonNull
  public final EditText connectName;

  @NonNull
  public final EditText connectTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText verificationCode;

  /**
   * Null until a value is stored through setModelView. getModelView returns it unchanged.
   */
  @Bindable
  public BusinessBookDialog mModelView;

  /**
   * Holds 0 until setType is called.
   */
  @Bindable
  public int mType;

  /**
   * Each view is kept unchanged in the field of the same name. connectDress, connectName,
   * connectTv and verificationCode are EditTexts the user can type into; the other five are
   * TextViews.
   */
  public BusinessBookDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView booking, TextView codeTv, EditText connectDress, EditText connectName,
      EditText connectTv, TextView dateTv, TextView tip, TextView title, EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booking = booking;
    this.codeTv = codeTv;
    this.connectDress = connectDress;
    this.connectName = connectName;
    this.connectTv = connectTv;
    this.dateTv = dateTv;
    this.tip = tip;
    this.title = title;
    this.verificationCode = verificationCode;
  }

  /**
   * Abstract, so writing mModelView directly skips whatever the implementation does to rebind the
   * views.
   */
  public abstract void setModelView(@Nullable BusinessBookDialog modelView);

  @Nullable
  public BusinessBookDialog getModelView() {
    return mModelView;
  }

  /**
   * As with setModelView, changes should go through this setter rather than through the field.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static BusinessBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessBookDialogBinding>inflateInternal(inflater, R.layout.business_book_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BusinessBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessBookDialogBinding>inflateInternal(inflater, R.layout.business_book_dialog, null, false, component);
  }

  public static BusinessBookDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessBookDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from business_book_dialog.
    return (BusinessBookDialogBinding)bind(component, view, R.layout.business_book_dialog);
  }
}
