/*
 * Binds the gather_err_layout layout: it exposes a back ImageView, an image and a title TextView,
 * and holds one bindable GatherActivity whose setter a subclass supplies. The static inflate and
 * bind overloads resolve to ViewDataBinding with R.layout.gather_err_layout, falling back to
 * DataBindingUtil's default component when none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.activity.GatherActivity;

public abstract class GatherErrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  /**
   * The activity that receives the back button's click; it may be null, in which case the subclass
   * ignores the click.
   */
  @Bindable
  public GatherActivity mModleView;

  /**
   * Keeps the three views passed in by the subclass and hands the component, root and field count
   * to ViewDataBinding.
   */
  public GatherErrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView img, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.img = img;
    this.title = title;
  }

  public abstract void setModleView(@Nullable GatherActivity ModleView);

  @Nullable
  public GatherActivity getModleView() {
    return mModleView;
  }

  @NonNull
  public static GatherErrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherErrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherErrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater: attachToRoot true adds the new layout to root, false only borrows
    // root's layout params.
    return ViewDataBinding.<GatherErrLayoutBinding>inflateInternal(inflater, R.layout.gather_err_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatherErrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view.
    return ViewDataBinding.<GatherErrLayoutBinding>inflateInternal(inflater, R.layout.gather_err_layout, null, false, component);
  }

  public static GatherErrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherErrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from gather_err_layout; the cast relies on that origin.
    return (GatherErrLayoutBinding)bind(component, view, R.layout.gather_err_layout);
  }
}
