/*
 * Declares the typed holder for the item_business_gtl_env layout, exposing its five views as final
 * fields and two @Bindable variables, an item entity and an int type. The setters are abstract and
 * left to a subclass, and the getters return the public fields. The static inflate and bind
 * methods pass R.layout.item_business_gtl_env to ViewDataBinding, using the default binding
 * component unless the caller supplies one.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;

public abstract class ItemBusinessGtlEnvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View vBlank;

  @Bindable
  public BusinessGTLItem mEntity;

  /**
   * A primitive int, so it reads 0 until setType is called, unlike the nullable Integer in the
   * thread binding.
   */
  @Bindable
  public int mType;

  public ItemBusinessGtlEnvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, LinearLayout llMore, TextView more, RecyclerView rv, View vBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.more = more;
    this.rv = rv;
    this.vBlank = vBlank;
  }

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated view is also added to root.
   */
  @NonNull
  public static ItemBusinessGtlEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, passing no parent and attachToRoot false.
   */
  @NonNull
  public static ItemBusinessGtlEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlEnvBinding>inflateInternal(inflater, R.layout.item_business_gtl_env, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlEnvBinding>inflateInternal(inflater, R.layout.item_business_gtl_env, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view inflated from this layout, using the default binding component.
   */
  public static ItemBusinessGtlEnvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlEnvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusinessGtlEnvBinding)bind(component, view, R.layout.item_business_gtl_env);
  }
}
