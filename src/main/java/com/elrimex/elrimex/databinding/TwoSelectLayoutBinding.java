/*
 * Holds the four TextViews of the two_select_layout layout, a title and three actions. Static
 * factories either inflate that layout or bind an already inflated view to it. The overloads
 * without a component forward to those that take one, passing DataBindingUtil's default component,
 * so every path ends in inflateInternal or bind with R.layout.two_select_layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class TwoSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final TextView action3;

  @NonNull
  public final TextView title;

  public TwoSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action1, TextView action2, TextView action3, TextView title) {
    // _localFieldCount goes to ViewDataBinding unchanged; the view references are stored once in
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.title = title;
  }

  @NonNull
  public static TwoSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<TwoSelectLayoutBinding>inflateInternal(inflater, R.layout.two_select_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TwoSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<TwoSelectLayoutBinding>inflateInternal(inflater, R.layout.two_select_layout, null, false, component);
  }

  public static TwoSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding registered for two_select_layout, which is
    // then cast to this type.
    return (TwoSelectLayoutBinding)bind(component, view, R.layout.two_select_layout);
  }
}
