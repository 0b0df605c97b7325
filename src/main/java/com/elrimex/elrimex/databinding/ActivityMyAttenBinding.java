/*
 * Declares the views of the activity_my_atten layout: a MagicIndicator, a TitleBar and a
 * ViewPager. It also provides the static ways to create or attach a binding. The inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.activity_my_atten. The bind overloads cast
 * what ViewDataBinding.bind returns for a view already inflated. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields through the
 * protected constructor.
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
 * Views of R.layout.activity_my_atten.
 */
public abstract class ActivityMyAttenBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final com.elrimex.elrimex.view.TitleBar titleBar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  protected ActivityMyAttenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      com.elrimex.elrimex.view.TitleBar titleBar,
      androidx.viewpager.widget.ViewPager viewpager) {
    // _localFieldCount counts observable slots; ActivityMyAttenBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyAttenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAttenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to build layout
    // parameters.
    return ViewDataBinding.<ActivityMyAttenBinding>inflateInternal(inflater, R.layout.activity_my_atten, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAttenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAttenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityMyAttenBinding>inflateInternal(inflater, R.layout.activity_my_atten, null, false, component);
  }

  public static ActivityMyAttenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAttenBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_my_atten layout, since that layout id decides which
    // binding is built.
    return (ActivityMyAttenBinding)bind(component, view, R.layout.activity_my_atten);
  }
}
