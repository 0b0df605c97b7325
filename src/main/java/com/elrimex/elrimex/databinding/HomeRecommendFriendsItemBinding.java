/*
 * Declares the home_recommend_friends_item list item: an avatar image and three text views, bound
 * to a RecommendListBean and an AttentionRVProvider. Both variables are protected and are set
 * through abstract setters that the concrete binding implements, with public getters for reading
 * them back. The static inflate and bind overloads create or wrap an instance of that layout; the
 * shorter forms supply the default binding component.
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
import com.elrimex.elrimex.adapter.multitypeprovider.AttentionRVProvider;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserResponseData;

public abstract class HomeRecommendFriendsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView des;
    @NonNull
    public final TextView fav;
    @NonNull
    public final TextView username;
    /**
     * Protected rather than public, unlike the publish-type items, so outside code must go through
     * setEntity, which lets the implementation flag a rebind.
     */
    @Bindable
    protected GetRecommendAttendUserResponseData.RecommendListBean entity;
    /**
     * Also reachable only through its abstract setter, so the implementation controls when a
     * change is flagged.
     */
    @Bindable
    protected AttentionRVProvider modeView;

    /**
     * The views arrive already resolved from the layout; _localFieldCount tells the base class how
     * many observable slots to allocate.
     */
    public HomeRecommendFriendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , TextView des
        , TextView fav
        , TextView username
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.des = des;
        this.fav = fav;
        this.username = username;
    }
    public abstract void setEntity(@Nullable GetRecommendAttendUserResponseData.RecommendListBean Entity);
    @Nullable
    public GetRecommendAttendUserResponseData.RecommendListBean getEntity() {
        return entity;
    }
    public abstract void setModeView(@Nullable AttentionRVProvider ModeView);
    @Nullable
    public AttentionRVProvider getModeView() {
        return modeView;
    }
    @NonNull
    public static HomeRecommendFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeRecommendFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeRecommendFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeRecommendFriendsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recommend_friends_item, null, false, component);
    }
    @Deprecated
    @NonNull
    public static HomeRecommendFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeRecommendFriendsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recommend_friends_item, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from home_recommend_friends_item instead of inflating a new
     * one.
     */
    public static HomeRecommendFriendsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeRecommendFriendsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeRecommendFriendsItemBinding) ViewDataBinding.bind(component, view, R.layout.home_recommend_friends_item);
    }
}
