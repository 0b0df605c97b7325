/*
 * Gives typed access to the two views of the activity_cqselect_circle layout, a TitleBar and a
 * RecyclerView named rv. There are two ways to get an instance: inflate the layout through one of
 * the static inflate overloads, or wrap a view that is already inflated with bind. Each short
 * overload fills in the default binding component and calls a longer overload. The longest inflate
 * and bind overloads pass R.layout.activity_cqselect_circle to the ViewDataBinding helpers, and a
 * concrete subclass finds the views and hands them to the constructor here.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityCqselectCircleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor only stores views that were already found in the inflated tree, so both fields
   * stay fixed for the life of the binding.
   */
  public ActivityCqselectCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCqselectCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered app-wide, or
    // null if none was, and the one-argument inflate passes that value on unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCqselectCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCqselectCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; a null root inflates a detached tree.
    return ViewDataBinding.<ActivityCqselectCircleBinding>inflateInternal(inflater, R.layout.activity_cqselect_circle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCqselectCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCqselectCircleBinding>inflateInternal(inflater, R.layout.activity_cqselect_circle, null, false, component);
  }

  public static ActivityCqselectCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCqselectCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload does not inflate anything, so the view must come from
    // activity_cqselect_circle; the cast assumes the library returns a binding for that layout id.
    return (ActivityCqselectCircleBinding)bind(component, view, R.layout.activity_cqselect_circle);
  }
}
