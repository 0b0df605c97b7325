/*
 * Abstract binding for the myfrag_item layout, holding its root ConstraintLayout, an icon
 * ImageView, a title TextView and a bindable MyConfigData. The subclass implements setEntity so
 * that setting the entity refreshes the icon and title. The static inflate and bind overloads
 * without a component use DataBindingUtil.getDefaultComponent(). They delegate to versions that
 * pass R.layout.myfrag_item to ViewDataBinding, which picks the concrete binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.MyConfigData;

public abstract class MyfragItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout itemBg;
    @NonNull
    public final TextView title;
    /**
     * Written only by setEntity in the subclass; executeBindings reads it, and a null value yields
     * null text and image URL.
     */
    @Bindable
    public MyConfigData mEntity;

    /**
     * Views arrive already cast from the subclass's mapped array: icon from slot 1, itemBg from
     * slot 0, title from slot 2.
     */
    public MyfragItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, ConstraintLayout itemBg, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.itemBg = itemBg;
        this.title = title;
    }

    public abstract void setEntity(@Nullable MyConfigData Entity);

    @Nullable
    public MyConfigData getEntity() {
        return mEntity;
    }

    @NonNull
    public static MyfragItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyfragItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static MyfragItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyfragItemBinding>inflateInternal(inflater, R.layout.myfrag_item, root, attachToRoot, component);
    }

    @NonNull

    @Deprecated
    public static MyfragItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MyfragItemBinding>inflateInternal(inflater, R.layout.myfrag_item, null, false, component);
    }

    public static MyfragItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyfragItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of an inflated myfrag_item layout.
        return (MyfragItemBinding)bind(component, view, R.layout.myfrag_item);
    }
}
