/*
 * Exposes the single SimpeListVideoStandard of the video_place_holder2 layout as videoPlayer. Its
 * static inflate and bind methods obtain a binding for that layout. Overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated component-taking ones,
 * which call ViewDataBinding with R.layout.video_place_holder2.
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
import com.elrimex.elrimex.view.videoplaysimple.SimpeListVideoStandard;

public abstract class VideoPlaceHolder2Binding extends ViewDataBinding {
  @NonNull
  public final SimpeListVideoStandard videoPlayer;

  /**
   * videoPlayer is supplied by the subclass, already resolved from the inflated views.
   */
  public VideoPlaceHolder2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpeListVideoStandard videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static VideoPlaceHolder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlaceHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlaceHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlaceHolder2Binding>inflateInternal(inflater, R.layout.video_place_holder2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VideoPlaceHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlaceHolder2Binding>inflateInternal(inflater, R.layout.video_place_holder2, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlaceHolder2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlaceHolder2Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under R.layout.video_place_holder2 and casts it to this type.
    return (VideoPlaceHolder2Binding)bind(component, view, R.layout.video_place_holder2);
  }
}
