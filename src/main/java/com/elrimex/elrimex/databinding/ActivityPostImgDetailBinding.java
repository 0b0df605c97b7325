/*
 * Exposes the views of activity_post_img_detail: two ImageViews, a TextView and a ViewPager,
 * stored as final fields by the protected constructor. Static inflate overloads create a new tree
 * and bind wraps an existing one. The overloads without a component use DataBindingUtil's default
 * component and pass it to the deprecated overloads, which call inflateInternal or bind with
 * R.layout.activity_post_img_detail.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.activity_post_img_detail.
 */
public abstract class ActivityPostImgDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.ImageView delete;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The concrete subclass passes views in this order: back, delete, title, viewPager. The order
   * must match the slot order that subclass uses.
   */
  protected ActivityPostImgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView back,
      android.widget.ImageView delete,
      android.widget.TextView title,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.delete = delete;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPostImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPostImgDetailBinding>inflateInternal(inflater, R.layout.activity_post_img_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityPostImgDetailBinding>inflateInternal(inflater, R.layout.activity_post_img_detail, null, false, component);
  }

  public static ActivityPostImgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostImgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view belongs to activity_post_img_detail.
    return (ActivityPostImgDetailBinding)bind(component, view, R.layout.activity_post_img_detail);
  }
}
