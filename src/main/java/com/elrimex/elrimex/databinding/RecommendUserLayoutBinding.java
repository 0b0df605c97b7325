/*
 * Holds five views of recommend_user_layout as public final fields: a RelativeLayout, a
 * RecyclerView and three TextViews. It creates the binding either by inflating that layout or by
 * binding a view that is already inflated. Overloads without a component argument add
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout id to the base class helpers, which build the concrete binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class RecommendUserLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout detailTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView rightTxt;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final TextView titleUnderline;

    public RecommendUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout detailTop, RecyclerView recyclerView, TextView rightTxt, TextView titleTxt,
        TextView titleUnderline) {
        // The views arrive in the parameter order the concrete subclass passes, and they are
        // assigned once, so the references stay valid for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailTop = detailTop;
        this.recyclerView = recyclerView;
        this.rightTxt = rightTxt;
        this.titleTxt = titleTxt;
        this.titleUnderline = titleUnderline;
    }

    /**
     * Inflates with no parent and without attaching, leaving it to the caller to add the root to a
     * container.
     */
    @NonNull
    public static RecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RecommendUserLayoutBinding>inflateInternal(inflater, R.layout.recommend_user_layout, null, false, component);
    }

    /**
     * Passing a parent with attachToRoot false lets the parent's layout params apply without
     * adding the view to it.
     */
    @NonNull
    @Deprecated
    public static RecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecommendUserLayoutBinding>inflateInternal(inflater, R.layout.recommend_user_layout, root, attachToRoot, component);
    }

    /**
     * Expects a view inflated from recommend_user_layout; the delegated overload casts the base
     * lookup's result to this type.
     */
    public static RecommendUserLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecommendUserLayoutBinding)bind(component, view, R.layout.recommend_user_layout);
    }
}
