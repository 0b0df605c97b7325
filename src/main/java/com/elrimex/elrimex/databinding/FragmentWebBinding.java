/*
 * Gives typed access to four views of the fragment_web layout: a VerticalSwipeRefreshLayout, a
 * TitleBar, a plain View and a NestedScrollWebView. The static inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.fragment_web, and the bind overloads lead to
 * ViewDataBinding.bind with that layout id. The variants without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and passes them in through
 * the constructor, which keeps them in final fields.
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
import com.elrimex.elrimex.view.TitleBar;

public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final com.elrimex.elrimex.view.VerticalSwipeRefreshLayout pullToRefresh;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final android.view.View vBlank;
    @NonNull
    public final com.elrimex.elrimex.view.NestedScrollWebView webview;

    /**
     * The argument order here (pullToRefresh, titleBar, vBlank, webview) is what the concrete
     * class follows when it passes views from its mapped array, so any reordering must be matched
     * there.
     */
    public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.elrimex.elrimex.view.VerticalSwipeRefreshLayout pullToRefresh, TitleBar titleBar, android.view.View vBlank, com.elrimex.elrimex.view.NestedScrollWebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.titleBar = titleBar;
        this.vBlank = vBlank;
        this.webview = webview;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach mean the view is built on its own, without layout params
        // from a future container.
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root, and root must be non-null for
        // that to happen.
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
    }

    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from fragment_web, because the layout id passed
        // decides which binding class is created.
        return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
    }
}
