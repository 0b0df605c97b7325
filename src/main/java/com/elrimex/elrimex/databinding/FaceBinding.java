/*
 * Gives typed access to faceIv, the one ImageView of the face layout. Instances come from the
 * inflate overloads or from bind on an already inflated view; the short overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones.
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

public abstract class FaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faceIv;

  /**
   * Keeps only the ImageView reference; the component, root and field count go to the superclass.
   */
  public FaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faceIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceIv = faceIv;
  }

  @NonNull
  public static FaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaceBinding>inflateInternal(inflater, R.layout.face, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FaceBinding>inflateInternal(inflater, R.layout.face, null, false, component);
  }

  public static FaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaceBinding)bind(component, view, R.layout.face);
  }
}
