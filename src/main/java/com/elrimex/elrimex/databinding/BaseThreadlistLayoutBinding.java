/*
 * Gives typed access to base_threadlist_layout: the app bar, title bar, refresh layout,
 * ViewPager2, no-data ListView, several image buttons and three nested bindings for the loading,
 * tags and top layouts. Unlike the other bindings in this set, it declares one bindable variable,
 * modelView, typed as NewForumCircleBaseActivity. The getter reads the protected field, while the
 * setter is left abstract. As in the other bindings, the factories without a component argument
 * use DataBindingUtil's default component and pass R.layout.base_threadlist_layout to
 * ViewDataBinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class BaseThreadlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnSendTie;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View line;

  /**
   * Held as a nested binding rather than a view, so the loading section's views are reached
   * through this object's own fields.
   */
  @NonNull
  public final BaseThreadlistLoadingBinding loading;

  @NonNull
  public final ListView lvNoData;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView share;

  /**
   * Another nested binding; the tag views are read through ItemGtlTagsBinding, not through this
   * class.
   */
  @NonNull
  public final ItemGtlTagsBinding tags;

  @NonNull
  public final View tagsShadow;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  /**
   * Nested binding for the top section, reached the same way as loading and tags.
   */
  @NonNull
  public final BaseThreadlistTopLayoutBinding topLayoutBinding;

  @NonNull
  public final ViewPager2 vp;

  @Bindable
  protected NewForumCircleBaseActivity modelView;

  /**
   * The parameters follow the field names alphabetically; the three nested bindings are passed in
   * with the views, already built.
   */
  public BaseThreadlistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView back, ImageView btnSendTie,
      ConstraintLayout contentLayout, CoordinatorLayout coordinator, View line,
      BaseThreadlistLoadingBinding loading, ListView lvNoData,
      VerticalSwipeRefreshLayout refreshLayout, ImageView search, ImageView share,
      ItemGtlTagsBinding tags, View tagsShadow, TextView title, RelativeLayout titleBar,
      ImageView titleBarBg, BaseThreadlistTopLayoutBinding topLayoutBinding, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.btnSendTie = btnSendTie;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.line = line;
    this.loading = loading;
    this.lvNoData = lvNoData;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.share = share;
    this.tags = tags;
    this.tagsShadow = tagsShadow;
    this.title = title;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.topLayoutBinding = topLayoutBinding;
    this.vp = vp;
  }

  /**
   * This is the only way to supply the variable, and null is accepted; what a new value triggers
   * depends on the subclass implementation.
   */
  public abstract void setModelView(@Nullable NewForumCircleBaseActivity modelView);

  @Nullable
  public NewForumCircleBaseActivity getModelView() {
    // Returns the field as it stands, which is null until a value has been assigned.
    return modelView;
  }

  @NonNull
  public static BaseThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached from any hierarchy.
    return ViewDataBinding.<BaseThreadlistLayoutBinding>inflateInternal(inflater, R.layout.base_threadlist_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BaseThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<BaseThreadlistLayoutBinding>inflateInternal(inflater, R.layout.base_threadlist_layout, root, attachToRoot, component);
  }

  public static BaseThreadlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseThreadlistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an inflated base_threadlist_layout.
    return (BaseThreadlistLayoutBinding)bind(component, view, R.layout.base_threadlist_layout);
  }
}
