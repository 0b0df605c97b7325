/*
 * Declares the view fields and the bindable entity for one advertisement list item, plus the
 * static ways to get a binding for its layout. inflate creates the views from
 * hot_topic_adv_item_layout, and bind attaches to views already inflated from it. Both return the
 * concrete class the data binding library picks for that layout, cast to this type. setEntity
 * stays abstract so the subclass can store the entity and schedule a rebind in one call.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.HotTopicThreadResponseData;

public abstract class HotTopicAdvItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final View vBottomLine;

  /**
   * Read by the subclass when it rebinds. Writing this field directly marks nothing dirty, so the
   * image is not refreshed; setEntity does both.
   */
  @Bindable
  public HotTopicThreadResponseData.AdsListEntity mEntity;

  public HotTopicAdvItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, ImageView ivAdv, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivAdv = ivAdv;
    this.vBottomLine = vBottomLine;
  }

  public abstract void setEntity(@Nullable HotTopicThreadResponseData.AdsListEntity entity);

  @Nullable
  public HotTopicThreadResponseData.AdsListEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static HotTopicAdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotTopicAdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static HotTopicAdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the class from the layout resource, so this cast relies on that layout
    // being bound to this type.
    return (HotTopicAdvItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hot_topic_adv_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static HotTopicAdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HotTopicAdvItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hot_topic_adv_item_layout, null, false, component);
  }

  /**
   * Expects view to be the root of a hot_topic_adv_item_layout inflation and uses the default
   * component.
   */
  public static HotTopicAdvItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotTopicAdvItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotTopicAdvItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.hot_topic_adv_item_layout);
  }
}
