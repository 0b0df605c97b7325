/*
 * Typed binding for the item_post_select_top_tip layout that exposes no views and no variables;
 * callers get an instance either by inflating the layout or by wrapping a view that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_post_select_top_tip, and both bind overloads end in ViewDataBinding.bind with the
 * same layout id, so that layout id is all these methods share.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemPostSelectTopTipBinding extends ViewDataBinding {
    public ItemPostSelectTopTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPostSelectTopTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers that never supply one still take
        // the same four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostSelectTopTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPostSelectTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPostSelectTopTipBinding>inflateInternal(inflater, R.layout.item_post_select_top_tip, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPostSelectTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller has to add it to a container itself.
        return ViewDataBinding.<ItemPostSelectTopTipBinding>inflateInternal(inflater, R.layout.item_post_select_top_tip, null, false, component);
    }

    public static ItemPostSelectTopTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPostSelectTopTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPostSelectTopTipBinding)bind(component, view, R.layout.item_post_select_top_tip);
    }
}
