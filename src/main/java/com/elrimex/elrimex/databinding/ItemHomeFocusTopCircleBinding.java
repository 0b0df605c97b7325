/*
 * Exposes the icon, name and count views of item_home_focus_top_circle, plus a bindable
 * CircleBBsItemResponseData that the subclass maps onto them. The static inflate overloads call
 * inflateInternal with that layout, and bind wraps a view already inflated from it.
 * DataBindingUtil.getDefaultComponent() is the default component. setEntity is abstract, and
 * getEntity returns the stored item, which is null before any set.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

public abstract class ItemHomeFocusTopCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  /**
   * Holds the last item passed to setEntity and may be null; the subclass binds null text in that
   * case.
   */
  @Bindable
  public CircleBBsItemResponseData mEntity;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view arguments are stored as given.
   */
  public ItemHomeFocusTopCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView name, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.num = num;
  }

  public abstract void setEntity(@Nullable CircleBBsItemResponseData entity);

  @Nullable
  public CircleBBsItemResponseData getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemHomeFocusTopCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeFocusTopCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFocusTopCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFocusTopCircleBinding>inflateInternal(inflater, R.layout.item_home_focus_top_circle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeFocusTopCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is returned unattached.
    return ViewDataBinding.<ItemHomeFocusTopCircleBinding>inflateInternal(inflater, R.layout.item_home_focus_top_circle, null, false, component);
  }

  public static ItemHomeFocusTopCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFocusTopCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the item_home_focus_top_circle layout id and casts it to this type.
    return (ItemHomeFocusTopCircleBinding)bind(component, view, R.layout.item_home_focus_top_circle);
  }
}
