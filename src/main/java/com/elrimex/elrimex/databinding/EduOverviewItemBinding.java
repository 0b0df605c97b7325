/*
 * Exposes the image and the two text views of the edu_overview_item layout and provides static
 * inflate and bind factories for it. Each convenience overload supplies DataBindingUtil's default
 * component and delegates to a deprecated overload that takes the component explicitly. That
 * overload ends in inflateInternal or bind with R.layout.edu_overview_item.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class EduOverviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * The views must arrive as img, tv1, tv2. EduOverviewItemBindingImpl passes slots 1, 2 and 3 in
   * that order.
   */
  public EduOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public static EduOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EduOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EduOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root comes back detached.
    return ViewDataBinding.<EduOverviewItemBinding>inflateInternal(inflater, R.layout.edu_overview_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EduOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root as it is inflated.
    return ViewDataBinding.<EduOverviewItemBinding>inflateInternal(inflater, R.layout.edu_overview_item, root, attachToRoot, component);
  }

  public static EduOverviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduOverviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to resolve for the view, and the cast narrows
    // the result to this type.
    return (EduOverviewItemBinding)bind(component, view, R.layout.edu_overview_item);
  }
}
