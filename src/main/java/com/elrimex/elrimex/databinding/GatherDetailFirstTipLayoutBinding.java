/*
 * Gives typed access to the create TextView and the tipsFirstTime ConstraintLayout of
 * gather_detail_first_tip_layout. The static inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.gather_detail_first_tip_layout, and the bind
 * overloads call ViewDataBinding.bind with that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). There are no bindable variables; the concrete class fills
 * in backgrounds once when it binds.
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

public abstract class GatherDetailFirstTipLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView create;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tipsFirstTime;

    /**
     * Both views are supplied by the concrete class after it maps the inflated tree; the
     * constructor stores them in final fields and does no lookup of its own.
     */
    public GatherDetailFirstTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView create, androidx.constraintlayout.widget.ConstraintLayout tipsFirstTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.create = create;
        this.tipsFirstTime = tipsFirstTime;
    }

    @NonNull
    public static GatherDetailFirstTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GatherDetailFirstTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GatherDetailFirstTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is built with no parent and is not attached, so a container's layout params are
        // not applied.
        return ViewDataBinding.<GatherDetailFirstTipLayoutBinding>inflateInternal(inflater, R.layout.gather_detail_first_tip_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static GatherDetailFirstTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root, which then has to be non-null.
        return ViewDataBinding.<GatherDetailFirstTipLayoutBinding>inflateInternal(inflater, R.layout.gather_detail_first_tip_layout, root, attachToRoot, component);
    }

    public static GatherDetailFirstTipLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GatherDetailFirstTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Correct only for a view inflated from gather_detail_first_tip_layout, since that id
        // decides the binding class.
        return (GatherDetailFirstTipLayoutBinding)bind(component, view, R.layout.gather_detail_first_tip_layout);
    }
}
