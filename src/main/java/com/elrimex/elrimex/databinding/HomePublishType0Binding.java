/*
 * Declares the view fields and bindable state for the home_publish_type0 tab item: two text views
 * and an order icon, plus an index, a HisHomeAllPublishPageType entity and a shared ObservableInt
 * selection. The setters are abstract so that the concrete binding can mark dirty bits and request
 * rebinds, and the getters just return the stored fields. The static inflate and bind methods
 * create an instance for that layout or attach one to an existing view. Each convenience overload
 * delegates to the variant that takes a binding component, passing the default one.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.model.HisHomeAllPublishPageType;

public abstract class HomePublishType0Binding extends ViewDataBinding {
    @NonNull
    public final TextView tiezi;
    @NonNull
    public final TextView type;
    @NonNull
    public final ImageView typeOrder;
    @Bindable
    public int mIndex;
    @Bindable
    public HisHomeAllPublishPageType mEntity;
    /**
     * Shared selection holder; the concrete binding shows this item as selected when its value
     * equals mIndex.
     */
    @Bindable
    public ObservableInt mSelected;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate; the views
     * arrive already resolved from the layout.
     */
    public HomePublishType0Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tiezi
        , TextView type
        , ImageView typeOrder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tiezi = tiezi;
        this.type = type;
        this.typeOrder = typeOrder;
    }
    public abstract void setIndex(int Index);
    public int getIndex() {
        return mIndex;
    }
    public abstract void setEntity(@Nullable HisHomeAllPublishPageType Entity);
    @Nullable
    public HisHomeAllPublishPageType getEntity() {
        return mEntity;
    }
    public abstract void setSelected(@Nullable ObservableInt Selected);
    @Nullable
    public ObservableInt getSelected() {
        return mSelected;
    }
    @NonNull
    public static HomePublishType0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePublishType0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomePublishType0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomePublishType0Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_publish_type0, null, false, component);
    }
    @Deprecated
    @NonNull
    public static HomePublishType0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomePublishType0Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_publish_type0, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from home_publish_type0 instead of inflating a new one.
     */
    public static HomePublishType0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomePublishType0Binding bind(@NonNull View view, @Nullable Object component) {
        return (HomePublishType0Binding) ViewDataBinding.bind(component, view, R.layout.home_publish_type0);
    }
}
