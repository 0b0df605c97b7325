/*
 * Holds typed references to the four views of more_account_layout and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument adds DataBindingUtil.getDefaultComponent() and delegates to the deprecated
 * overload of the same shape, which calls ViewDataBinding with R.layout.more_account_layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class MoreAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final View vTopBlank;

  /**
   * The four references are final and set once here; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  public MoreAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, TitleBar titleBar, TextView titleTip, View vTopBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
    this.titleTip = titleTip;
    this.vTopBlank = vTopBlank;
  }

  @NonNull
  public static MoreAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root and attachToRoot passed through, a true attachToRoot adds the inflated views to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a more_account_layout inflation, because the base bind is told that
   * layout id and its result is cast to this type.
   */
  public static MoreAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreAccountLayoutBinding>inflateInternal(inflater, R.layout.more_account_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MoreAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the views come back detached and the caller
    // has to add the root.
    return ViewDataBinding.<MoreAccountLayoutBinding>inflateInternal(inflater, R.layout.more_account_layout, null, false, component);
  }

  @Deprecated
  public static MoreAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreAccountLayoutBinding)bind(component, view, R.layout.more_account_layout);
  }
}
