/*
 * Holds typed references to the divider, required marker, title and content EditText of
 * layout_typeima_url, and offers inflate and bind entry points that return this binding. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. Those call ViewDataBinding with the fixed layout resource.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class LayoutTypeimaUrlBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView required;
    @NonNull
    public final EditText txtContent;
    @NonNull
    public final TextView txtTitle;
    /**
     * The implementing subclass calls this with views it found in the inflated tree;
     * _localFieldCount is the number of observable slots that subclass needs.
     */
    public LayoutTypeimaUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView required, EditText txtContent, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.required = required;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }
    @NonNull
    public static LayoutTypeimaUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's XML layout params are not
        // applied until the caller adds the view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypeimaUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutTypeimaUrlBinding>inflateInternal(inflater, R.layout.layout_typeima_url, null, false, component);
    }

    @NonNull
    public static LayoutTypeimaUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypeimaUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTypeimaUrlBinding>inflateInternal(inflater, R.layout.layout_typeima_url, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTypeimaUrlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypeimaUrlBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout_typeima_url inflation, because the cast assumes
        // that layout's binding comes back.
        return (LayoutTypeimaUrlBinding)bind(component, view, R.layout.layout_typeima_url);
    }
}
