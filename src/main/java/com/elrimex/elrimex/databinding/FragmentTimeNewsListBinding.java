/*
 * Gives typed access to the three views of the fragment_time_news_list layout (a RecyclerView, a
 * VerticalSwipeRefreshLayout and a TextView) and the static ways to obtain them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_time_news_list, and
 * every bind overload ends in ViewDataBinding.bind with the same layout id. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the
 * views in the inflated tree and passes them to the constructor, which only stores them.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class FragmentTimeNewsListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final VerticalSwipeRefreshLayout refreshView;
    @NonNull
    public final TextView timeTip;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the views are assigned once to final
     * fields, so they stay the same for the life of the binding.
     */
    public FragmentTimeNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView mRecyclerView, VerticalSwipeRefreshLayout refreshView, TextView timeTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.refreshView = refreshView;
        this.timeTip = timeTip;
    }

    @NonNull
    public static FragmentTimeNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTimeNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTimeNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params that a container would
        // supply are not applied; use the overload that takes a root when they matter.
        return ViewDataBinding.<FragmentTimeNewsListBinding>inflateInternal(inflater, R.layout.fragment_time_news_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTimeNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTimeNewsListBinding>inflateInternal(inflater, R.layout.fragment_time_news_list, root, attachToRoot, component);
    }

    public static FragmentTimeNewsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTimeNewsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_time_news_list, because the
        // layout id passed here selects the binding type that bind returns.
        return (FragmentTimeNewsListBinding)bind(component, view, R.layout.fragment_time_news_list);
    }
}
