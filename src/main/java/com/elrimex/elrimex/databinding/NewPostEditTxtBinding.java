/*
 * Declares the typed view holder for the new_post_edit_txt layout. It exposes the bold and
 * underline icons, the tv label, mRecyclerView and the root ConstraintLayout as final fields, plus
 * one bindable NewPostTxtEditView variable. Static inflate and bind methods pass the layout
 * resource to ViewDataBinding, which builds the concrete subclass. That subclass fills these
 * fields through the constructor and implements setModelView.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.appcombo.NewPostTxtEditView;

public abstract class NewPostEditTxtBinding extends ViewDataBinding {

  /**
   * The concrete class reads this field when it rebinds. Assign it through setModelView, which
   * flags the change and requests a rebind; writing the field directly schedules nothing.
   */
  @Bindable
  public NewPostTxtEditView mModelView;

  @NonNull
  public final ImageView bold;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView underline;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already looked up from the inflated layout, in the same order as the fields.
   */
  public NewPostEditTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bold, ConstraintLayout layout2, RecyclerView mRecyclerView, TextView tv,
      ImageView underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bold = bold;
    this.layout2 = layout2;
    this.mRecyclerView = mRecyclerView;
    this.tv = tv;
    this.underline = underline;
  }

  public abstract void setModelView(@Nullable NewPostTxtEditView NewPostTxtEditView);

  @Nullable
  public NewPostTxtEditView getModelView() {
    return mModelView;
  }

  @NonNull
  public static NewPostEditTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPostEditTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPostEditTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lets the parent supply layout params without adding
    // the view; with true the view is added to root.
    return ViewDataBinding.<NewPostEditTxtBinding>inflateInternal(inflater, R.layout.new_post_edit_txt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewPostEditTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and without parent layout params.
    return ViewDataBinding.<NewPostEditTxtBinding>inflateInternal(inflater, R.layout.new_post_edit_txt, null, false, component);
  }

  public static NewPostEditTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPostEditTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from new_post_edit_txt; the binding found for it is cast to this
    // type.
    return (NewPostEditTxtBinding)bind(component, view, R.layout.new_post_edit_txt);
  }
}
