/*
 * Holds the single RecyclerView of recom_user_layout and creates the binding either by inflating
 * that layout or by binding a view that is already inflated. The overloads without a component
 * argument add DataBindingUtil's default component and forward to the deprecated overloads. Those
 * pass R.layout.recom_user_layout to the base class helpers, which build the concrete binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class RecomUserLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecomUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        // The RecyclerView reference is fixed at construction, so an adapter or layout manager set
        // on it stays reachable through this field.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Uses a null parent and attachToRoot false, so the caller must attach the returned root view
     * itself.
     */
    @NonNull
    public static RecomUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecomUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecomUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RecomUserLayoutBinding>inflateInternal(inflater, R.layout.recom_user_layout, null, false, component);
    }

    @NonNull
    @Deprecated
    public static RecomUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecomUserLayoutBinding>inflateInternal(inflater, R.layout.recom_user_layout, root, attachToRoot, component);
    }

    /**
     * The view must already be inflated from recom_user_layout, because the delegated overload
     * casts the base lookup's result to this type.
     */
    public static RecomUserLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecomUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecomUserLayoutBinding)bind(component, view, R.layout.recom_user_layout);
    }
}
