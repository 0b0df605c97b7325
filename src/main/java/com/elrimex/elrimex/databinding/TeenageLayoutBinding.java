/*
 * Gives typed access to the four views of teenage_layout (close, content, dividerH, img) and
 * static factories to inflate or attach that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.teenage_layout. No
 * bindable variable is declared, so the binding only exposes views.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class TeenageLayoutBinding extends ViewDataBinding {


  @NonNull
  public final TextView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final View dividerH;

  @NonNull
  public final ImageView img;

  /**
   * Stores the view references handed in by a subclass after the superclass records the component,
   * root and local field count; the fields are final, so they stay fixed for the binding's life.
   */
  public TeenageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView content, View dividerH, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.dividerH = dividerH;
    this.img = img;
  }

  @NonNull
  public static TeenageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeenageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // unattached.
    return ViewDataBinding.<TeenageLayoutBinding>inflateInternal(inflater, R.layout.teenage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TeenageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeenageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view has no parent and gets no
    // layout params from a container.
    return ViewDataBinding.<TeenageLayoutBinding>inflateInternal(inflater, R.layout.teenage_layout, null, false, component);
  }

  public static TeenageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeenageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from teenage_layout.
    return (TeenageLayoutBinding) ViewDataBinding.bind(component, view, R.layout.teenage_layout);
  }
}
