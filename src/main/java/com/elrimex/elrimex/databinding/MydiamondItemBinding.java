/*
 * Abstract binding for the mydiamond_item layout: it keeps final references to the row's four text
 * views and one image view plus a bindable DiamondThreadListBean, and leaves setEntity to a
 * subclass. Callers get an instance from the static factories. The short inflate and bind
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that take a
 * component. Those hand R.layout.mydiamond_item to ViewDataBinding, so the concrete binding class
 * for that layout is created.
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
import com.elrimex.elrimex.communication.data.DiamondThreadListBean;

public abstract class MydiamondItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView diamondNum;
    @NonNull
    public final TextView gap;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView title;
    @Bindable
    public DiamondThreadListBean mEntity;

    /**
     * The view arguments come already found in the inflated tree by the subclass; _localFieldCount
     * goes straight to ViewDataBinding.
     */
    public MydiamondItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView diamondNum, TextView gap, ImageView pic, TextView startTime, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diamondNum = diamondNum;
        this.gap = gap;
        this.pic = pic;
        this.startTime = startTime;
        this.title = title;
    }

    public abstract void setEntity(@Nullable DiamondThreadListBean Entity);

    @Nullable
    public DiamondThreadListBean getEntity() {
        return mEntity;
    }

    @NonNull
    public static MydiamondItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MydiamondItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static MydiamondItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MydiamondItemBinding>inflateInternal(inflater, R.layout.mydiamond_item, root, attachToRoot, component);
    }

    @NonNull

    @Deprecated
    public static MydiamondItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MydiamondItemBinding>inflateInternal(inflater, R.layout.mydiamond_item, null, false, component);
    }

    public static MydiamondItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MydiamondItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a mydiamond_item layout, because the layout
        // id selects which binding class is built.
        return (MydiamondItemBinding)bind(component, view, R.layout.mydiamond_item);
    }
}
