/*
 * Declares the binding type for the base_threadlist_loading layout: one final field per view, set
 * once by the constructor, plus static factories that inflate the layout or bind an existing view.
 * The overloads without a component fill in DataBindingUtil's default component. They then route
 * to the component-taking overloads, which call inflateInternal or bind with
 * R.layout.base_threadlist_loading. The subclass supplies the view instances and the observable
 * field count.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers hold this type. Its fields are final and assigned only in the constructor, so each
 * reference stays fixed for the life of the binding.
 */
public abstract class BaseThreadlistLoadingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final View shimmerBg;

    @NonNull
    public final View shimmerDes;

    @NonNull
    public final com.elrimex.elrimex.view.RoundImageView shimmerFav;

    @NonNull
    public final com.elrimex.elrimex.view.RoundImageView shimmerGotoCc;

    @NonNull
    public final View shimmerMemberNum;

    @NonNull
    public final View shimmerName;

    @NonNull
    public final android.widget.LinearLayout shimmerSticks;

    @NonNull
    public final android.widget.RelativeLayout shimmerTab;

    @NonNull
    public final View shimmerThreadNum;

    @NonNull
    public final com.elrimex.elrimex.view.RoundImageView shimmerUserAvatar;

    @NonNull
    public final View shimmerUserName;

    /**
     * In the subclass's mapping, sl is the root view of the layout, slot 0.
     */
    @NonNull
    public final com.elrimex.elrimex.view.ShimmerLayout sl;

    @NonNull
    public final View tab1;

    @NonNull
    public final View tab2;

    @NonNull
    public final View tab3;

    @NonNull
    public final View vBlank;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The view
     * arguments must arrive in the same order as the fields they fill.
     */
    public BaseThreadlistLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , View shimmerBg
        , View shimmerDes
        , com.elrimex.elrimex.view.RoundImageView shimmerFav
        , com.elrimex.elrimex.view.RoundImageView shimmerGotoCc
        , View shimmerMemberNum
        , View shimmerName
        , android.widget.LinearLayout shimmerSticks
        , android.widget.RelativeLayout shimmerTab
        , View shimmerThreadNum
        , com.elrimex.elrimex.view.RoundImageView shimmerUserAvatar
        , View shimmerUserName
        , com.elrimex.elrimex.view.ShimmerLayout sl
        , View tab1
        , View tab2
        , View tab3
        , View vBlank
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.shimmerBg = shimmerBg;
        this.shimmerDes = shimmerDes;
        this.shimmerFav = shimmerFav;
        this.shimmerGotoCc = shimmerGotoCc;
        this.shimmerMemberNum = shimmerMemberNum;
        this.shimmerName = shimmerName;
        this.shimmerSticks = shimmerSticks;
        this.shimmerTab = shimmerTab;
        this.shimmerThreadNum = shimmerThreadNum;
        this.shimmerUserAvatar = shimmerUserAvatar;
        this.shimmerUserName = shimmerUserName;
        this.sl = sl;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.vBlank = vBlank;
    }
    /**
     * Inflates with the default component; with attachToRoot true the new views are added to root.
     */
    @NonNull
    public static BaseThreadlistLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseThreadlistLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from base_threadlist_loading rather than inflating a new one.
     */
    public static BaseThreadlistLoadingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseThreadlistLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BaseThreadlistLoadingBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.base_threadlist_loading, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BaseThreadlistLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the views are created without a parent.
        return androidx.databinding.ViewDataBinding.<BaseThreadlistLoadingBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.base_threadlist_loading, null, false, component);
    }
    @Deprecated
    public static BaseThreadlistLoadingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding returned for the view to this type.
        return (BaseThreadlistLoadingBinding)bind(component, view, com.elrimex.elrimex.R.layout.base_threadlist_loading);
    }
}
