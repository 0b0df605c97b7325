/*
 * Exposes the seven child views of activity_video_compress as final fields: two ImageViews, an
 * ImageFilterSelectView, a RoundProgressBar, a TitleBar, a plain View and a
 * VideoPlayerGLSurfaceView. Only a concrete subclass supplies these fields, through the
 * constructor. Static bind and inflate methods without a component delegate to the overloads that
 * take DataBindingUtil's default component. Those overloads call ViewDataBinding.bind or
 * inflateInternal with this layout's id and cast the result to this abstract type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.RoundProgressBar;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.filter.ImageFilterSelectView;

import org.wysaid.view.VideoPlayerGLSurfaceView;

public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageFilterSelectView filterLayout;

  @NonNull
  public final RoundProgressBar progressBar1;

  @NonNull
  public final ImageView recordPreview;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vTopBlank;

  @NonNull
  public final VideoPlayerGLSurfaceView videoView;

  /**
   * The parameters follow the field order, not the order of the views in the layout. A caller must
   * match them by position, and the two ImageView parameters can be swapped without a compile
   * error.
   */
  public ActivityVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, ImageFilterSelectView filterLayout, RoundProgressBar progressBar1,
      ImageView recordPreview, TitleBar titleBar, View vTopBlank,
      VideoPlayerGLSurfaceView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.filterLayout = filterLayout;
    this.progressBar1 = progressBar1;
    this.recordPreview = recordPreview;
    this.titleBar = titleBar;
    this.vTopBlank = vTopBlank;
    this.videoView = videoView;
  }

  public static ActivityVideoCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class created for the view, so the view must belong to
    // activity_video_compress or the cast does not hold.
    return (ActivityVideoCompressBinding)bind(component, view, R.layout.activity_video_compress);
  }

  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; in either case a non-null root
    // supplies layout params for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller must add the returned
    // root view to a container or window itself.
    return (ActivityVideoCompressBinding)inflateInternal(inflater, R.layout.activity_video_compress, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoCompressBinding)inflateInternal(inflater, R.layout.activity_video_compress, root, attachToRoot, component);
  }
}
