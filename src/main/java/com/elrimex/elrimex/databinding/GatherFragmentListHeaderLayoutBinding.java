/*
 * Holds a binding for the gather_fragment_list_header_layout resource, whose only view is a
 * FrameLayout kept in item. The static factories either inflate that layout or attach to a view
 * already inflated from it. The short forms supply DataBindingUtil's default component and pass
 * through to the deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal
 * or bind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class GatherFragmentListHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout item;

  public GatherFragmentListHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Use this for a view already inflated from this layout, such as an item view that is being
   * reused, so nothing is inflated a second time.
   */
  public static GatherFragmentListHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GatherFragmentListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the returned root is detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<GatherFragmentListHeaderLayoutBinding>inflateInternal(inflater, R.layout.gather_fragment_list_header_layout, null, false, component);
  }

  @Deprecated
  public static GatherFragmentListHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GatherFragmentListHeaderLayoutBinding)bind(component, view, R.layout.gather_fragment_list_header_layout);
  }

  @Deprecated
  @NonNull
  public static GatherFragmentListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, the views are added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<GatherFragmentListHeaderLayoutBinding>inflateInternal(inflater, R.layout.gather_fragment_list_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GatherFragmentListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherFragmentListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
