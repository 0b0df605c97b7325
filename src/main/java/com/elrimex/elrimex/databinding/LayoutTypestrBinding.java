/*
 * Gives typed access to the five views of layout_typestr: a title, a required marker, a
 * description, an editable content field and a divider. Every static factory ends in one of two
 * base-class calls, ViewDataBinding.inflateInternal or bind, each given R.layout.layout_typestr.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass resolves the views and passes them through the constructor, which stores each
 * one in a final field.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class LayoutTypestrBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditText txtContent;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtRequired;

  @NonNull
  public final TextView txtTitle;

  /**
   * The views arrive already resolved from the layout, so this constructor does no lookups.
   * _localFieldCount goes unchanged to the ViewDataBinding constructor.
   */
  public LayoutTypestrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText txtContent, TextView txtDes, TextView txtRequired, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.txtContent = txtContent;
    this.txtDes = txtDes;
    this.txtRequired = txtRequired;
    this.txtTitle = txtTitle;
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new tree, using the default
   * component.
   */
  public static LayoutTypestrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTypestrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<LayoutTypestrBinding>inflateInternal(inflater, R.layout.layout_typestr, null, false, component);
  }

  @Deprecated
  public static LayoutTypestrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_typestr; the layout id tells the
    // base bind which binding to build.
    return (LayoutTypestrBinding)bind(component, view, R.layout.layout_typestr);
  }

  @Deprecated
  @NonNull
  public static LayoutTypestrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, but the component-free overload below reaches it with the default
    // component. With attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<LayoutTypestrBinding>inflateInternal(inflater, R.layout.layout_typestr, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTypestrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTypestrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
