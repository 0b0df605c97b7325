/*
 * Data binding class for R.layout.activity_lou_helper that exposes three ImageViews and five
 * TextViews as final fields. Instances come from the static inflate overloads, which create a
 * fresh view tree from the layout, or from bind, which wraps a view that has already been
 * inflated. When no component is passed, both paths use DataBindingUtil's default component and go
 * through ViewDataBinding.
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
 * Views of R.layout.activity_lou_helper.
 */
public abstract class ActivityLouHelperBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView img1;

  @NonNull
  public final android.widget.ImageView img2;

  @NonNull
  public final android.widget.ImageView img3;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tv5;

  protected ActivityLouHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView img1,
      android.widget.ImageView img2,
      android.widget.ImageView img3,
      android.widget.TextView tv1,
      android.widget.TextView tv2,
      android.widget.TextView tv3,
      android.widget.TextView tv4,
      android.widget.TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static ActivityLouHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this call gives the same result as calling
    // the deprecated four-argument overload with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLouHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLouHelperBinding>inflateInternal(inflater, R.layout.activity_lou_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLouHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLouHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityLouHelperBinding>inflateInternal(inflater, R.layout.activity_lou_helper, null, false, component);
  }

  public static ActivityLouHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLouHelperBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding can match the view to this binding; the cast then
    // narrows its result to this type.
    return (ActivityLouHelperBinding)bind(component, view, R.layout.activity_lou_helper);
  }
}
