/*
 * Gives typed access to the three views of the share_img layout, with instances built through
 * inflate or bind. The short overloads fetch DataBindingUtil's default component and forward to
 * deprecated overloads that pass R.layout.share_img to ViewDataBinding. The constructor only
 * stores views that inflation has already resolved.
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

public abstract class ShareImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RelativeLayout shareLinearlayoutBg;

  @NonNull
  public final TextView text;

  public ShareImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareImage, RelativeLayout shareLinearlayoutBg, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareImage = shareImage;
    this.shareLinearlayoutBg = shareLinearlayoutBg;
    this.text = text;
  }

  @NonNull
  public static ShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Lands on the two-argument overload, which inflates with no parent and attachToRoot false, so
    // the caller must add the root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding.inflateInternal; the type argument gives the return type
    // without a cast.
    return ViewDataBinding.<ShareImgBinding>inflateInternal(inflater, R.layout.share_img, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareImgBinding>inflateInternal(inflater, R.layout.share_img, null, false, component);
  }

  public static ShareImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast down to this type.
    return (ShareImgBinding)bind(component, view, R.layout.share_img);
  }
}
