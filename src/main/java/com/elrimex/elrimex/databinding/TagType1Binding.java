/*
 * Binding for the tag_type_1 layout with two fields: picLayout, a ConstraintLayout, and tv, a
 * TextView. Its shape matches TagType0Binding, but the view is named picLayout and the layout id
 * is R.layout.tag_type_1. Every inflate and bind overload without a component parameter forwards
 * to the one using DataBindingUtil's default component. Those overloads then reach
 * ViewDataBinding's inflateInternal or bind.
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

public abstract class TagType1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final TextView tv;

  /**
   * The concrete binding passes in views taken from an inflated tag_type_1 tree. After assignment
   * here, the final fields never change.
   */
  public TagType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout picLayout, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picLayout = picLayout;
    this.tv = tv;
  }

  @NonNull
  public static TagType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only shapes the layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagType1Binding>inflateInternal(inflater, R.layout.tag_type_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TagType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached until the caller attaches it.
    return ViewDataBinding.<TagType1Binding>inflateInternal(inflater, R.layout.tag_type_1, null, false, component);
  }

  public static TagType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagType1Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on tag_type_1, so the cast holds only for views inflated from that
    // layout.
    return (TagType1Binding)bind(component, view, R.layout.tag_type_1);
  }
}
