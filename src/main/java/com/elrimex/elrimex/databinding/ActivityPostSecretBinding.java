/*
 * Declares the views and the one variable of activity_post_secret. The protected constructor
 * stores eleven views as final fields. The modelView variable holds a PostSecretActivity:
 * getModelView reads it, and setModelView is left abstract for ActivityPostSecretBindingImpl to
 * implement. Static inflate overloads create a new tree and bind wraps an existing one. Overloads
 * without a component use DataBindingUtil's default component and pass it to the deprecated
 * overloads, which call inflateInternal or bind with this layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views and variables of R.layout.activity_post_secret; ActivityPostSecretBindingImpl supplies the bindings.
 */
public abstract class ActivityPostSecretBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView img1;

  @NonNull
  public final android.widget.ImageView img2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout2;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.view.View line1;

  @NonNull
  public final com.elrimex.elrimex.view.TitleBar titleBar;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv11;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv21;

  @Bindable
  protected com.elrimex.elrimex.activity.PostSecretActivity mModelView;

  /**
   * The concrete subclass finds each view and passes them in this fixed order. Swapping two
   * arguments of the same type would still compile but would attach the wrong views.
   */
  protected ActivityPostSecretBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView img1,
      android.widget.ImageView img2,
      androidx.constraintlayout.widget.ConstraintLayout layout1,
      androidx.constraintlayout.widget.ConstraintLayout layout2,
      android.view.View line,
      android.view.View line1,
      com.elrimex.elrimex.view.TitleBar titleBar,
      android.widget.TextView tv1,
      android.widget.TextView tv11,
      android.widget.TextView tv2,
      android.widget.TextView tv21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.line = line;
    this.line1 = line1;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv21 = tv21;
  }

  /**
   * Implemented by ActivityPostSecretBindingImpl, which is expected to store the value in
   * mModelView and request a rebind.
   */
  public abstract void setModelView(@Nullable com.elrimex.elrimex.activity.PostSecretActivity modelView);

  @Nullable
  public com.elrimex.elrimex.activity.PostSecretActivity getModelView() {
    // Returns null until a model view has been set.
    return mModelView;
  }

  @NonNull
  public static ActivityPostSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPostSecretBinding>inflateInternal(inflater, R.layout.activity_post_secret, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityPostSecretBinding>inflateInternal(inflater, R.layout.activity_post_secret, null, false, component);
  }

  public static ActivityPostSecretBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostSecretBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_post_secret.
    return (ActivityPostSecretBinding)bind(component, view, R.layout.activity_post_secret);
  }
}
