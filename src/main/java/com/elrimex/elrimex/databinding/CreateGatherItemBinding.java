/*
 * Declares the gather item layout's five views (addImg, describe, icon, picLayout and select) plus
 * a bindable CreateGatherModel entity whose setter is left to a subclass. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the create_gather_item layout
 * id. The overloads without a component pass DataBindingUtil's default one, and those marked
 * deprecated take the component explicitly.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.model.CreateGatherModel;

public abstract class CreateGatherItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addImg;
    @NonNull
    public final TextView describe;
    @NonNull
    public final ImageView icon;
    /**
     * This field is typed as CardView, so the layout must hold a CardView at this view's position
     * or the subclass cast fails.
     */
    @NonNull
    public final CardView picLayout;
    @NonNull
    public final ImageView select;
    /**
     * Set only through setEntity, it is null until then, and getEntity returns it unchanged.
     */
    @Bindable
    public CreateGatherModel mEntity;

    /**
     * The views arrive already cast by the subclass; this constructor only stores them, in the
     * same order as the parameters.
     */
    public CreateGatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addImg
        , TextView describe
        , ImageView icon
        , CardView picLayout
        , ImageView select
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImg = addImg;
        this.describe = describe;
        this.icon = icon;
        this.picLayout = picLayout;
        this.select = select;
    }
    public abstract void setEntity(@Nullable CreateGatherModel Entity);
    @Nullable
    public CreateGatherModel getEntity() {
        return mEntity;
    }
    @NonNull
    public static CreateGatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateGatherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CreateGatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CreateGatherItemBinding)ViewDataBinding.<CreateGatherItemBinding>inflateInternal(inflater, R.layout.create_gather_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CreateGatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CreateGatherItemBinding)ViewDataBinding.<CreateGatherItemBinding>inflateInternal(inflater, R.layout.create_gather_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view inflated from create_gather_item instead of inflating a new one.
     */
    public static CreateGatherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateGatherItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CreateGatherItemBinding)bind(bindingComponent, view, R.layout.create_gather_item);
    }
}
