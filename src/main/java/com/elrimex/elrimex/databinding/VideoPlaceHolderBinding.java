/*
 * Holds the five views of the video_place_holder layout: blurBg, mask, playBtn, videoContainer and
 * videoImg. It also provides static inflate and bind methods for that layout. Default-component
 * overloads fetch DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * overloads, which pass R.layout.video_place_holder to ViewDataBinding. The concrete subclass
 * resolves the views and hands them to the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class VideoPlaceHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blurBg;

  @NonNull
  public final View mask;

  @NonNull
  public final View playBtn;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoImg;

  /**
   * mask and playBtn are typed only as View, so callers get just the View API on them.
   */
  public VideoPlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurBg, View mask, View playBtn, FrameLayout videoContainer, ImageView videoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBg = blurBg;
    this.mask = mask;
    this.playBtn = playBtn;
    this.videoContainer = videoContainer;
    this.videoImg = videoImg;
  }

  @NonNull
  public static VideoPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the new views are attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached until the caller places it.
    return ViewDataBinding.<VideoPlaceHolderBinding>inflateInternal(inflater, R.layout.video_place_holder, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VideoPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlaceHolderBinding>inflateInternal(inflater, R.layout.video_place_holder, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlaceHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlaceHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under R.layout.video_place_holder and casts it.
    return (VideoPlaceHolderBinding)bind(component, view, R.layout.video_place_holder);
  }
}
