/*
 * Declares the view reference and bindable entity for one post_to_share_item row, which holds a
 * single ImageView. The entity is a GetThreadPageConfigResponseData.PageConfigsBean. getEntity
 * returns the field as stored, and setEntity is left to a subclass so it can record the change and
 * request a rebind. The inflate and bind overloads without a component fall back to
 * DataBindingUtil's default component, then inflate or bind R.layout.post_to_share_item and cast
 * the result to this type.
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
import com.elrimex.elrimex.communication.data.GetThreadPageConfigResponseData;

public abstract class PostToShareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * Public, so writing it directly bypasses whatever refresh setEntity performs.
   */
  @Bindable
  public GetThreadPageConfigResponseData.PageConfigsBean mEntity;

  public PostToShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static PostToShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostToShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostToShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the row gets no layout params from a
    // container.
    return ViewDataBinding.<PostToShareItemBinding>inflateInternal(inflater, R.layout.post_to_share_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PostToShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params and, with attachToRoot true, becomes the parent.
    return ViewDataBinding.<PostToShareItemBinding>inflateInternal(inflater, R.layout.post_to_share_item, root, attachToRoot, component);
  }

  public static PostToShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostToShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row view inflated elsewhere, found by this layout's id, and narrows the result to
    // this type.
    return (PostToShareItemBinding)bind(component, view, R.layout.post_to_share_item);
  }

  @Nullable
  public GetThreadPageConfigResponseData.PageConfigsBean getEntity() {
    // Null until an entity has been assigned.
    return mEntity;
  }

  /**
   * Implementations decide how storing the entity marks the binding dirty and triggers a rebind.
   */
  public abstract void setEntity(@Nullable GetThreadPageConfigResponseData.PageConfigsBean entity);
}
