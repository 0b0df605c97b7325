/*
 * Holds references to the views of the set_notice_layout layout. These are title and content
 * TextViews, negative and positive TextViews, and horizontal and vertical divider views. No
 * bindable variables are declared, so the binding serves only as typed view access. Inflate and
 * bind overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. They supply DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class SetNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Argument order is content, dividerH, dividerV, negative, positive, title. The concrete binding
   * relies on this order when casting its slots.
   */
  public SetNoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, View dividerH, View dividerV, TextView negative, TextView positive,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @NonNull
  public static SetNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal.
    return ViewDataBinding.<SetNoticeLayoutBinding>inflateInternal(inflater, R.layout.set_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds getRoot() to a container.
    return ViewDataBinding.<SetNoticeLayoutBinding>inflateInternal(inflater, R.layout.set_notice_layout, null, false, component);
  }

  public static SetNoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetNoticeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated set_notice_layout for the cast to hold.
    return (SetNoticeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.set_notice_layout);
  }
}
