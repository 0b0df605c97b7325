/*
 * Holds the binding for the item_business_gtl_competition layout, whose only exposed view is the
 * RecyclerView rv, along with the static factories that produce it. It declares no bindable
 * variables. The inflate and bind overloads without a component supply DataBindingUtil's default
 * one and delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind
 * with this layout id.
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

public abstract class ItemBusinessGtlCompetitionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rv;



    public ItemBusinessGtlCompetitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rv
        ) {
        // The field count and component go to ViewDataBinding, and rv is the view handed over by
        // the concrete binding's constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;

    }
    // bind methods
    @NonNull
    public static ItemBusinessGtlCompetitionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusinessGtlCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusinessGtlCompetitionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlCompetitionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemBusinessGtlCompetitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_business_gtl_competition, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlCompetitionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root, while false uses root only for layout
        // parameters.
        return (ItemBusinessGtlCompetitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_business_gtl_competition, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemBusinessGtlCompetitionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from item_business_gtl_competition.
        return (ItemBusinessGtlCompetitionBinding)bind(component, view, R.layout.item_business_gtl_competition);
    }
}
