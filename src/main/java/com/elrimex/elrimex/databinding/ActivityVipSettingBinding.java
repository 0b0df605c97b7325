/*
 * Abstract base for the activity_vip_setting layout that exposes four views. Its static methods
 * inflate a new view tree or bind an existing one, using the default binding component unless one
 * is given.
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
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityVipSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TitleBar titleBar;

  public ActivityVipSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow2, TextView tip1, TextView tip2, TitleBar titleBar) {
    // The local field count tells the base class how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow2 = arrow2;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityVipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false produces a detached tree; layout params come from no
    // container.
    return ViewDataBinding.<ActivityVipSettingBinding>inflateInternal(inflater, R.layout.activity_vip_setting, null, false, component);
  }

  @NonNull
  public static ActivityVipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityVipSettingBinding>inflateInternal(inflater, R.layout.activity_vip_setting, root, attachToRoot, component);
  }

  public static ActivityVipSettingBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form takes one explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as an activity_vip_setting layout and casts the result to this type.
    return (ActivityVipSettingBinding)bind(component, view, R.layout.activity_vip_setting);
  }
}
