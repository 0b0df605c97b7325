/*
 * Declares the views and bindable values of the simple_function_item_layout row: a HotThread
 * entity, a SimpleFunctionActivity and an int position. Subclasses supply the setters, which
 * decide when views refresh, while the getters simply return the public fields. The static inflate
 * methods build the binding from the layout through ViewDataBinding.inflateInternal, and bind
 * attaches one to a view already inflated from it; overloads without a component pass
 * DataBindingUtil's default component.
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
import com.elrimex.elrimex.kotlin.activity.SimpleFunctionActivity;
import com.elrimex.elrimex.kotlin.api.response.HotThread;

public abstract class SimpleFunctionItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View bg;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView from;
    @NonNull
    public final TextView fromTip;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView reply;
    @NonNull
    public final View vBottomLine;
    @NonNull
    public final TextView views;
    /**
     * These fields are public, so writing one directly skips whatever refresh the matching setter
     * performs.
     */
    @Bindable
    public int position;
    @Bindable
    public HotThread entity;
    @Bindable
    public SimpleFunctionActivity modelView;

    public SimpleFunctionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bg, TextView content, TextView from, TextView fromTip, ImageView img, TextView reply, View vBottomLine, TextView views) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.content = content;
        this.from = from;
        this.fromTip = fromTip;
        this.img = img;
        this.reply = reply;
        this.vBottomLine = vBottomLine;
        this.views = views;
    }

    /**
     * Each setter is left to the subclass, which decides whether a new value marks views for
     * rebinding.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    public abstract void setEntity(@Nullable HotThread entity);

    @Nullable
    public HotThread getEntity() {
        return entity;
    }

    public abstract void setModelView(@Nullable SimpleFunctionActivity modelView);

    @Nullable
    public SimpleFunctionActivity getModelView() {
        return modelView;
    }

    @NonNull
    public static SimpleFunctionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleFunctionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleFunctionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached, with a null root and attachToRoot false, so the caller must
        // add the returned root view to a parent.
        return ViewDataBinding.<SimpleFunctionItemLayoutBinding>inflateInternal(inflater, R.layout.simple_function_item_layout, null, false, component);
    }

    @NonNull
    @Deprecated
    public static SimpleFunctionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<SimpleFunctionItemLayoutBinding>inflateInternal(inflater, R.layout.simple_function_item_layout, root, attachToRoot, component);
    }

    public static SimpleFunctionItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleFunctionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type; the view is expected to be the root of
        // simple_function_item_layout.
        return (SimpleFunctionItemLayoutBinding)bind(component, view, R.layout.simple_function_item_layout);
    }
}
