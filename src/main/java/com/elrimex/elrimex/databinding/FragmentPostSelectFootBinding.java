/*
 * Exposes four views of R.layout.fragment_post_select_foot: the list rvTopic and the three
 * TextViews spreadView, tv2 and tvCategoryName. Callers get an instance from an inflate overload,
 * which inflates the layout, or from bind, which wraps a view already inflated from it.
 * FragmentPostSelectFootBindingImpl fills the fields. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the ones that take one.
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
 * Views of R.layout.fragment_post_select_foot.
 */
public abstract class FragmentPostSelectFootBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTopic;

  @NonNull
  public final android.widget.TextView spreadView;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tvCategoryName;

  /**
   * The arguments arrive in the order of the subclass's slots 1 to 4. tv2 and tvCategoryName are
   * both TextViews, so swapping those two parameters would still compile but would hand each field
   * the other view.
   */
  protected FragmentPostSelectFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvTopic,
      android.widget.TextView spreadView,
      android.widget.TextView tv2,
      android.widget.TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopic = rvTopic;
    this.spreadView = spreadView;
    this.tv2 = tv2;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static FragmentPostSelectFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false only lends its layout params; with true, the
    // inflated view is added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostSelectFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostSelectFootBinding>inflateInternal(inflater, R.layout.fragment_post_select_foot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostSelectFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostSelectFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout_ params on the layout's root element are not applied.
    return ViewDataBinding.<FragmentPostSelectFootBinding>inflateInternal(inflater, R.layout.fragment_post_select_foot, null, false, component);
  }

  /**
   * Wraps a view that already exists without inflating again. The cast in the overload below
   * assumes the view came from fragment_post_select_foot.
   */
  public static FragmentPostSelectFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostSelectFootBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostSelectFootBinding)bind(component, view, R.layout.fragment_post_select_foot);
  }
}
