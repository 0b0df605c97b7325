/*
 * Holds five TextViews of recomtip_exit_layout as public final fields and creates the binding
 * either by inflating that layout or by binding a view that is already inflated. Overloads without
 * a component argument add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass R.layout.recomtip_exit_layout to the base class helpers, which return the
 * concrete binding that this class casts to.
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

public abstract class RecomtipExitLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView markName1;

    @NonNull
    public final TextView markName2;

    @NonNull
    public final TextView markName3;

    @NonNull
    public final TextView markText;

    @NonNull
    public final TextView sure;

    public RecomtipExitLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView markName1, TextView markName2, TextView markName3,
        TextView markText, TextView sure) {
        // The view references are assigned once and never reassigned, so callers can hold them for
        // the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.markName1 = markName1;
        this.markName2 = markName2;
        this.markName3 = markName3;
        this.markText = markText;
        this.sure = sure;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
     * root.
     */
    @NonNull
    public static RecomtipExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecomtipExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecomtipExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RecomtipExitLayoutBinding>inflateInternal(inflater, R.layout.recomtip_exit_layout, null, false, component);
    }

    /**
     * When attachToRoot is true, the inflated root is added to the given parent during inflation.
     */
    @NonNull
    @Deprecated
    public static RecomtipExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecomtipExitLayoutBinding>inflateInternal(inflater, R.layout.recomtip_exit_layout, root, attachToRoot, component);
    }

    /**
     * The view must come from recomtip_exit_layout, since the result is cast to this type.
     */
    public static RecomtipExitLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecomtipExitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecomtipExitLayoutBinding)bind(component, view, R.layout.recomtip_exit_layout);
    }
}
