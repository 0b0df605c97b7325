/*
 * Declares the bound API for the goods-type item layout: a label string, the item's position, and
 * an adapter whose selected position decides highlighting. The setters are abstract so that an
 * implementation can mark what changed and schedule a rebind, while the getters only return the
 * fields. The static bind and inflate methods attach to an existing view or inflate
 * home_goods_type. The overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeGoodsProvider;

public abstract class HomeGoodsTypeBinding extends ViewDataBinding {
  /**
   * This field is public and bindable, but assigning it directly skips the rebind that setEntity
   * triggers. The same holds for position and modeView.
   */
  @Bindable
  public String entity;

  @Bindable
  public int position;

  @Bindable
  public HomeGoodsProvider.HomeGoodsTypeAdapter modeView;

  public HomeGoodsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getEntity() {
    return entity;
  }

  public abstract void setEntity(
      @Nullable String entity);

  @Nullable
  public HomeGoodsProvider.HomeGoodsTypeAdapter getModeView() {
    return modeView;
  }

  public abstract void setModeView(
      @Nullable HomeGoodsProvider.HomeGoodsTypeAdapter modeView);

  public int getPosition() {
    return position;
  }

  public abstract void setPosition(int position);

  public static HomeGoodsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGoodsTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from home_goods_type.
    return (HomeGoodsTypeBinding)bind(component, view, R.layout.home_goods_type);
  }

  @NonNull
  public static HomeGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeGoodsTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_goods_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return (HomeGoodsTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_goods_type, null, false, component);
  }
}
