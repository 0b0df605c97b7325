/*
 * Declares the home goods section binding: five public view references, a bindable response entity
 * and a HomeGoodsProvider, plus static inflate and bind entry points for home_goods_layout. The
 * constructor stores the views that the subclass finds in the inflated tree. The setters are
 * abstract so the subclass can mark its dirty bits and request a rebind. The default-component
 * overloads forward to the deprecated ones that take an explicit component.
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

public abstract class HomeGoodsLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView goods;
    @NonNull
    public final com.elrimex.elrimex.view.AppConstraintLayout layout_2;
    @NonNull
    public final android.widget.ImageView more;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView type;
    // variables
    @Bindable
    public com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData entity;
    /**
     * The provider whose gotoMorePage the subclass calls when more is clicked.
     */
    @Bindable
    public com.elrimex.elrimex.adapter.multitypeprovider.HomeGoodsProvider modeView;

    /**
     * Each view argument is stored as given; the subclass decides which slot of its bindings array
     * becomes goods, layout_2, more, name and type.
     */
    public HomeGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView goods
        , com.elrimex.elrimex.view.AppConstraintLayout layout2
        , android.widget.ImageView more
        , android.widget.TextView name
        , androidx.recyclerview.widget.RecyclerView type
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goods = goods;
        this.layout_2 = layout2;
        this.more = more;
        this.name = name;
        this.type = type;
    }

    @Deprecated
    @NonNull
    public static HomeGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.home_goods_layout under root and attaches it only if
        // attachToRoot is true.
        return ViewDataBinding.<HomeGoodsLayoutBinding>inflateInternal(inflater, R.layout.home_goods_layout, root, attachToRoot, component);
    }
    @NonNull
    public static HomeGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned binding's root is not attached anywhere.
        return ViewDataBinding.<HomeGoodsLayoutBinding>inflateInternal(inflater, R.layout.home_goods_layout, null, false, component);
    }

    public static HomeGoodsLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeGoodsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result; bind looks up the home_goods_layout binding for this view.
        return (HomeGoodsLayoutBinding)bind(component, view, R.layout.home_goods_layout);
    }

    /**
     * gets the entity
     * @return the Entity or {@code null} if not set
     */
    @Nullable
    public com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData getEntity() {
        return entity;
    }

    /**
     * sets the entity
     * @param Entity the new value or {@code null} to clear
     */
    public abstract void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData Entity);

    /**
     * gets the ModeView
     * @return the ModeView or {@code null} if not set
     */
    @Nullable
    public com.elrimex.elrimex.adapter.multitypeprovider.HomeGoodsProvider getModeView() {
        return modeView;
    }

    /**
     * sets the ModeView
     * @param ModeView the new value or {@code null} to clear
     */
    public abstract void setModeView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HomeGoodsProvider ModeView);

}
