/*
 * Holds the title and subhead TextViews of layout_typelab and offers inflate and bind factories
 * that return this binding. The plain overloads add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which name the layout resource.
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

public abstract class LayoutTypelabBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTyplabSubhead;
    @NonNull
    public final TextView tvTyplabTitle;
    /**
     * The subclass passes in the two views it found and its count of observable slots.
     */
    public LayoutTypelabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTyplabSubhead, TextView tvTyplabTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTyplabSubhead = tvTyplabSubhead;
        this.tvTyplabTitle = tvTyplabTitle;
    }
    @NonNull
    public static LayoutTypelabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypelabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<LayoutTypelabBinding>inflateInternal(inflater, R.layout.layout_typelab, null, false, component);
    }

    @NonNull
    public static LayoutTypelabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypelabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root is only used to build the view's
        // layout params.
        return ViewDataBinding.<LayoutTypelabBinding>inflateInternal(inflater, R.layout.layout_typelab, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTypelabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypelabBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of a layout_typelab inflation for this cast to hold.
        return (LayoutTypelabBinding)bind(component, view, R.layout.layout_typelab);
    }
}
