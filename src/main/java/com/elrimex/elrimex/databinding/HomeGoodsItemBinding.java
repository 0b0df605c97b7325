/*
 * Declares the bindable entity slot for the home_goods_item layout and the static entry points
 * that inflate that layout or attach to an existing view of it. The subclass supplies setEntity
 * and the binding logic. The non-deprecated inflate and bind overloads pass DataBindingUtil's
 * default component into the deprecated ones, which call inflateInternal or bind with
 * R.layout.home_goods_item.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class HomeGoodsItemBinding extends ViewDataBinding {

    // Bindable data
    @Bindable
    public com.elrimex.elrimex.model.GoodsInfo entity;

    /**
     * _localFieldCount is how many observable fields the concrete binding may register; it is
     * passed straight to ViewDataBinding.
     */
    public HomeGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static HomeGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeGoodsItemBinding>inflateInternal(inflater, R.layout.home_goods_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeGoodsItemBinding>inflateInternal(inflater, R.layout.home_goods_item, null, false, component);
    }

    public static HomeGoodsItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class result to this type for the home_goods_item layout.
        return (HomeGoodsItemBinding)bind(component, view, R.layout.home_goods_item);
    }

    /**
     * gets the entity
     * @return the Entity or {@code null} if not set
     */
    @Nullable
    public com.elrimex.elrimex.model.GoodsInfo getEntity() {
        return entity;
    }

    /**
     * sets the entity
     * @param Entity the new value or {@code null} to clear
     */
    public abstract void setEntity(@Nullable com.elrimex.elrimex.model.GoodsInfo Entity);

}
