/*
 * Binding for the tag_type_0 layout that exposes its ConstraintLayout as ll and its TextView as
 * tv. The constructor is called by the concrete binding with views already found in the inflated
 * tree. Each static inflate or bind overload that lacks a component delegates to the one taking
 * DataBindingUtil's default component. Those overloads in turn call ViewDataBinding's helpers with
 * R.layout.tag_type_0.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class TagType0Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView tv;

  /**
   * Both views must come from one tag_type_0 tree. The final fields are assigned once and never
   * change.
   */
  public TagType0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ll, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tv = tv;
  }

  @NonNull
  public static TagType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; when it is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagType0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagType0Binding>inflateInternal(inflater, R.layout.tag_type_0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TagType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a view with no parent, which the caller must add to a container itself.
    return ViewDataBinding.<TagType0Binding>inflateInternal(inflater, R.layout.tag_type_0, null, false, component);
  }

  public static TagType0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagType0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from tag_type_0, the layout id used for the
    // lookup.
    return (TagType0Binding)bind(component, view, R.layout.tag_type_0);
  }
}
