/*
 * Has the same three fields as ShareImgBinding (shareImage, shareLinearlayoutBg, text) but is tied
 * to R.layout.share_new_img, so the two classes cannot stand in for each other even though their
 * fields match. Overloads without a component use DataBindingUtil's default one and forward to the
 * deprecated forms, which hand the layout id to ViewDataBinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ShareNewImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RelativeLayout shareLinearlayoutBg;

  @NonNull
  public final TextView text;

  public ShareNewImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareImage, RelativeLayout shareLinearlayoutBg, TextView text) {
    // The fields are final and are set once here, from views found during inflation.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareImage = shareImage;
    this.shareLinearlayoutBg = shareLinearlayoutBg;
    this.text = text;
  }

  @NonNull
  public static ShareNewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is also added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareNewImgBinding>inflateInternal(inflater, R.layout.share_new_img, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the view comes back with no parent.
    return ViewDataBinding.<ShareNewImgBinding>inflateInternal(inflater, R.layout.share_new_img, null, false, component);
  }

  public static ShareNewImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareNewImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base lookup to this type.
    return (ShareNewImgBinding)bind(component, view, R.layout.share_new_img);
  }
}
