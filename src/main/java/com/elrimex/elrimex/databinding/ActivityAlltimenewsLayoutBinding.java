/*
 * Wraps the activity_alltimenews_layout view tree, exposing its MagicIndicator, TitleBar and
 * ViewPager as final fields. It provides static inflate and bind factories. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal or bind with this layout's resource id. A concrete subclass locates the three
 * views and passes them to the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAlltimenewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Arguments must arrive in the order mi, titleBar, vp, because each is stored straight into its
   * matching final field.
   */
  public ActivityAlltimenewsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator mi, TitleBar titleBar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mi = mi;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @NonNull
  public static ActivityAlltimenewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlltimenewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached; the caller adds getRoot()
    // to a hierarchy.
    return ViewDataBinding.<ActivityAlltimenewsLayoutBinding>inflateInternal(inflater, R.layout.activity_alltimenews_layout, null, false, component);
  }

  @NonNull
  public static ActivityAlltimenewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlltimenewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAlltimenewsLayoutBinding>inflateInternal(inflater, R.layout.activity_alltimenews_layout, root, attachToRoot, component);
  }

  public static ActivityAlltimenewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlltimenewsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from activity_alltimenews_layout, since the result is cast to
    // this binding type.
    return (ActivityAlltimenewsLayoutBinding)bind(component, view, R.layout.activity_alltimenews_layout);
  }
}
