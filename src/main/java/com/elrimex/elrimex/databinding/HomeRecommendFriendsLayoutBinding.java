/*
 * Declares the view fields for the home_recommend_friends_layout layout and the static factories
 * that inflate or bind it. The layout declares no data variables, so callers use it only to reach
 * its five views. Each factory without a component argument delegates to a deprecated overload,
 * passing DataBindingUtil's default component. That overload then calls the ViewDataBinding
 * internals with the layout id.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.NestedEnableRecyclerView;

public abstract class HomeRecommendFriendsLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView change;
    @NonNull
    public final TextView tip;
    @NonNull
    public final View vBottomBlank;
    @NonNull
    public final View vBottomLine;

    /**
     * The concrete subclass passes each view already resolved and cast. The fields are final, so a
     * binding always refers to the same view objects.
     */
    public HomeRecommendFriendsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView change
        , NestedEnableRecyclerView rv
        , TextView tip
        , View vBottomBlank
        , View vBottomLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.change = change;
        this.rv = rv;
        this.tip = tip;
        this.vBottomBlank = vBottomBlank;
        this.vBottomLine = vBottomLine;
    }

    /**
     * rv is the NestedEnableRecyclerView, assigned in the constructor above like the other views.
     */
    @NonNull
    public final NestedEnableRecyclerView rv;
    @NonNull
    public static HomeRecommendFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeRecommendFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeRecommendFriendsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeRecommendFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload always inflates without a parent and without attaching, so the caller must
        // add the returned root view itself.
        return (HomeRecommendFriendsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recommend_friends_layout, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static HomeRecommendFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeRecommendFriendsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_recommend_friends_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static HomeRecommendFriendsLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the data binding library pick the binding class for the given view.
        // The cast holds only for a view inflated from this layout.
        return (HomeRecommendFriendsLayoutBinding)bind(bindingComponent, view, R.layout.home_recommend_friends_layout);
    }
}
