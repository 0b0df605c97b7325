/*
 * Declares the three views of the activity_love_and_visit layout (a MagicIndicator, a
 * SimpleTitleBar and a ViewPager) and the static ways to get a binding for it. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.activity_love_and_visit. Each
 * bind overload casts what ViewDataBinding.bind returns for an already inflated view. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills the public fields through the protected constructor.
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
 * Views of R.layout.activity_love_and_visit.
 */
public abstract class ActivityLoveAndVisitBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final com.elrimex.elrimex.view.SimpleTitleBar titleBar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  protected ActivityLoveAndVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      com.elrimex.elrimex.view.SimpleTitleBar titleBar,
      androidx.viewpager.widget.ViewPager viewpager) {
    // _localFieldCount is the number of observable slots the subclass watches;
    // ActivityLoveAndVisitBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityLoveAndVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoveAndVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies the
    // layout parameters for the inflated view.
    return ViewDataBinding.<ActivityLoveAndVisitBinding>inflateInternal(inflater, R.layout.activity_love_and_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoveAndVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoveAndVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout attributes have no parent to resolve
    // against until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityLoveAndVisitBinding>inflateInternal(inflater, R.layout.activity_love_and_visit, null, false, component);
  }

  public static ActivityLoveAndVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoveAndVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_love_and_visit layout, since the layout id
    // passed here selects which binding class is built.
    return (ActivityLoveAndVisitBinding)bind(component, view, R.layout.activity_love_and_visit);
  }
}
