/*
 * Exposes the views of the atten_top_layout layout (the itemBg container, the line TextView and
 * the txt TextView) as public fields. There are no bindable variables, so callers change the views
 * directly. The inflate and bind factories all resolve to ViewDataBinding calls for that layout,
 * using DataBindingUtil.getDefaultComponent() unless a component is passed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class AttenTopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemBg;
    @NonNull
    public final TextView line;
    @NonNull
    public final TextView txt;

    /**
     * Stores views already located by the implementation so callers can reach them without
     * lookups.
     */
    public AttenTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemBg, TextView line, TextView txt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBg = itemBg;
        this.line = line;
        this.txt = txt;
    }

    @Deprecated
    @NonNull
    public static AttenTopLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<AttenTopLayoutBinding>inflateInternal(inflater, R.layout.atten_top_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AttenTopLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Keeps the caller's parent and attach choice but supplies the default component.
        return AttenTopLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttenTopLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching to one.
        return AttenTopLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AttenTopLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return ViewDataBinding.<AttenTopLayoutBinding>inflateInternal(inflater, R.layout.atten_top_layout, null, false, component);
    }

    @Deprecated
    public static AttenTopLayoutBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Uses the inherited static bind; the view is expected to be the root of atten_top_layout.
        return (AttenTopLayoutBinding) bind(component, view, R.layout.atten_top_layout);
    }

    public static AttenTopLayoutBinding bind(@NonNull final View view) {
        return AttenTopLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
