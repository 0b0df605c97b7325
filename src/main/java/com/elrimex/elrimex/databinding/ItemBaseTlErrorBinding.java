/*
 * Holds the image view and two text views of the item_base_tl_error layout. It builds them either
 * by inflating that layout or by binding an existing view inflated from it. The non-deprecated
 * factories only supply DataBindingUtil's default component, so every path reaches ViewDataBinding
 * through the deprecated inflate or bind overloads.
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

public abstract class ItemBaseTlErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noContentImg;

  @NonNull
  public final TextView noDataTxTip1;

  @NonNull
  public final TextView noDataTxTip2;

  /**
   * The view arguments map one to one onto final fields, so a subclass has to pass them in this
   * order: the image first, then the two tip texts.
   */
  public ItemBaseTlErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noContentImg, TextView noDataTxTip1, TextView noDataTxTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContentImg = noContentImg;
    this.noDataTxTip1 = noDataTxTip1;
    this.noDataTxTip2 = noDataTxTip2;
  }

  @NonNull
  public static ItemBaseTlErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseTlErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached and without parent
    // layout params, which the caller must supply when adding it to a container.
    return ViewDataBinding.<ItemBaseTlErrorBinding>inflateInternal(inflater, R.layout.item_base_tl_error, null, false, component);
  }

  @Deprecated
  public static ItemBaseTlErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBaseTlErrorBinding)bind(component, view, R.layout.item_base_tl_error);
  }

  @Deprecated
  @NonNull
  public static ItemBaseTlErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBaseTlErrorBinding>inflateInternal(inflater, R.layout.item_base_tl_error, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseTlErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaseTlErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
