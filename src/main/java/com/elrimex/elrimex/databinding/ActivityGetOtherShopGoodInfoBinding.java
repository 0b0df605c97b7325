/*
 * Abstract data binding for the activity_get_other_shop_good_info layout, exposing its dealGet
 * text, edit field and TitleBar as public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the shorter ones supply
 * DataBindingUtil's default component. bind attaches to an already inflated view in the same way.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityGetOtherShopGoodInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView dealGet;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass the views found in the layout and their count of observable slots. The fields
   * are final, so they stay fixed for the binding's lifetime.
   */
  public ActivityGetOtherShopGoodInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dealGet, EditText edit, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealGet = dealGet;
    this.edit = edit;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityGetOtherShopGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetOtherShopGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetOtherShopGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent ViewGroup and attachToRoot false, the new root is returned unattached.
    return ViewDataBinding.<ActivityGetOtherShopGoodInfoBinding>inflateInternal(inflater, R.layout.activity_get_other_shop_good_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGetOtherShopGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetOtherShopGoodInfoBinding>inflateInternal(inflater, R.layout.activity_get_other_shop_good_info, root, attachToRoot, component);
  }

  public static ActivityGetOtherShopGoodInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetOtherShopGoodInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (ActivityGetOtherShopGoodInfoBinding)bind(component, view, R.layout.activity_get_other_shop_good_info);
  }
}
