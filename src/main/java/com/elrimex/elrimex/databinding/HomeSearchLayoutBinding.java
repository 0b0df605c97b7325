/*
 * Holds the views of the home_search_layout layout and the static factories that create or attach
 * a binding for it. The views are a root ConstraintLayout, cancel text, close icon, search field,
 * swipe-refresh container and list. There are no data variables, so the binding exists only for
 * direct access to views. The non-deprecated factories pass DataBindingUtil's default component to
 * the deprecated ones, which inflate or bind by the layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

/**
 * The field all is the layout's root ConstraintLayout, which the concrete subclass passes in as
 * bindings[0].
 */
public abstract class HomeSearchLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout all;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;
    @NonNull
    public final AutoCompleteTextView searchText;

    /**
     * The views arrive already resolved and cast. The order of these parameters must match the
     * order in which the concrete subclass passes them.
     */
    public HomeSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout all
        , TextView cancel
        , ImageView close
        , RecyclerView recyclerView
        , VerticalSwipeRefreshLayout refreshLayout
        , AutoCompleteTextView searchText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.all = all;
        this.cancel = cancel;
        this.close = close;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchText = searchText;
    }

    @NonNull
    public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached from any parent, so the caller attaches the root view.
        return (HomeSearchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_search_layout, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeSearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_search_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static HomeSearchLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout. The cast depends on
        // the view having come from it.
        return (HomeSearchLayoutBinding)bind(bindingComponent, view, R.layout.home_search_layout);
    }
}
