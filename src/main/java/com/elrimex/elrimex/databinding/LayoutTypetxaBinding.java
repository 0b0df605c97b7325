/*
 * Holds typed handles to the six views of layout_typetxa: title, required marker, an editable
 * content field, a number label, a description and a divider. The bind and inflate overloads all
 * route to the base class with R.layout.layout_typetxa, substituting DataBindingUtil's default
 * component when none is given. A subclass builds the views from the layout and supplies them
 * through the constructor, where they are kept in final fields.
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

public abstract class LayoutTypetxaBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditText txtContent;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtRequired;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters run in alphabetical order of field name. Two TextViews passed in swapped positions
   * would still compile but would wire txtDesc and txtNum to the wrong views.
   */
  public LayoutTypetxaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText txtContent, TextView txtDesc, TextView txtNum, TextView txtRequired,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.txtContent = txtContent;
    this.txtDesc = txtDesc;
    this.txtNum = txtNum;
    this.txtRequired = txtRequired;
    this.txtTitle = txtTitle;
  }

  /**
   * Binds an existing view tree that was inflated from layout_typetxa, using the default
   * component.
   */
  public static LayoutTypetxaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTypetxaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<LayoutTypetxaBinding>inflateInternal(inflater, R.layout.layout_typetxa, null, false, component);
  }

  @Deprecated
  public static LayoutTypetxaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to choose the binding class; a view from another layout
    // would not yield this type.
    return (LayoutTypetxaBinding)bind(component, view, R.layout.layout_typetxa);
  }

  @Deprecated
  @NonNull
  public static LayoutTypetxaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root and the binding's root stays the
    // inflated top view.
    return ViewDataBinding.<LayoutTypetxaBinding>inflateInternal(inflater, R.layout.layout_typetxa, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTypetxaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTypetxaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
