/*
 * Declares the views and bindable variables of the item_business_gtl_common_title layout, plus the
 * static factories that create a binding for it. tvMore and tvTip are passed in by the
 * constructor. entity and titleEntity are set through abstract setters that an implementation
 * completes, and the getters return the fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component supply DataBindingUtil's default one.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.model.BusinessGTLTitle;

public abstract class ItemBusinessGtlCommonTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTip;




    @Bindable
    public BusinessGTLItem entity;
    @Bindable
    public BusinessGTLTitle titleEntity;

    public ItemBusinessGtlCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMore
        ,  TextView tvTip
        ) {
        // _localFieldCount is the number of observable fields the binding watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMore = tvMore;
this.tvTip = tvTip;

    }
    //getters and abstract setters
    public abstract void setEntity(@Nullable BusinessGTLItem Entity);
    @Nullable
    public BusinessGTLItem getEntity() {
        return entity;
    }
    public abstract void setTitleEntity(@Nullable BusinessGTLTitle TitleEntity);
    @Nullable
    public BusinessGTLTitle getTitleEntity() {
        return titleEntity;
    }
    // bind methods
    @NonNull
    public static ItemBusinessGtlCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusinessGtlCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusinessGtlCommonTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return (ItemBusinessGtlCommonTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_business_gtl_common_title, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBusinessGtlCommonTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_business_gtl_common_title, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemBusinessGtlCommonTitleBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast assumes the view came from
        // item_business_gtl_common_title.
        return (ItemBusinessGtlCommonTitleBinding)bind(component, view, R.layout.item_business_gtl_common_title);
    }
}
