/*
 * Exposes the views of the layout_main_post_select layout (a cancel ImageView, a RecyclerView, a
 * TagFlowLayout, a tip TextView and a background View) plus a bindable boolean that controls topic
 * visibility. The subclass implements setIsShowTopic, which stores the flag and schedules a
 * rebind. The static inflate and bind overloads all end in inflateInternal or bind with the same
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class LayoutMainPostSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPostSelectCancel;

  @NonNull
  public final RecyclerView rvPostSelect;

  @NonNull
  public final TagFlowLayout tflTopic;

  @NonNull
  public final TextView tip;

  @NonNull
  public final View vPostSelectBg;

  /**
   * Defaults to false. Assigning it directly skips the dirty flag, so use setIsShowTopic to update
   * the views.
   */
  @Bindable
  public boolean mIsShowTopic;

  public LayoutMainPostSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPostSelectCancel, RecyclerView rvPostSelect,
      TagFlowLayout tflTopic, TextView tip, View vPostSelectBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPostSelectCancel = ivPostSelectCancel;
    this.rvPostSelect = rvPostSelect;
    this.tflTopic = tflTopic;
    this.tip = tip;
    this.vPostSelectBg = vPostSelectBg;
  }

  /**
   * Implemented by LayoutMainPostSelectBindingImpl: true shows tflTopic and tip, and false sets
   * them GONE at the next binding pass.
   */
  public abstract void setIsShowTopic(boolean isShowTopic);

  public boolean getIsShowTopic() {
    return mIsShowTopic;
  }

  @NonNull
  public static LayoutMainPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMainPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root is returned unattached.
    return ViewDataBinding.<LayoutMainPostSelectBinding>inflateInternal(inflater, R.layout.layout_main_post_select, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMainPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainPostSelectBinding>inflateInternal(inflater, R.layout.layout_main_post_select, root, attachToRoot, component);
  }

  public static LayoutMainPostSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainPostSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree, and the base result is cast to this type.
    return (LayoutMainPostSelectBinding)bind(component, view, R.layout.layout_main_post_select);
  }
}
