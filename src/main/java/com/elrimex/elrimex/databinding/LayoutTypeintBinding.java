/*
 * Holds typed references to the divider, content EditText, description, required marker and title
 * views of layout_typeint, plus inflate and bind factories. Each non-deprecated factory supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin ties the
 * binding to the layout_typeint resource.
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

public abstract class LayoutTypeintBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final EditText txtContent;
    @NonNull
    public final TextView txtDes;
    @NonNull
    public final TextView txtRequired;
    @NonNull
    public final TextView txtTitle;
    /**
     * The fields are final and set once here, from views the subclass found; _localFieldCount
     * passes straight through to ViewDataBinding.
     */
    public LayoutTypeintBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, EditText txtContent, TextView txtDes, TextView txtRequired, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.txtContent = txtContent;
        this.txtDes = txtDes;
        this.txtRequired = txtRequired;
        this.txtTitle = txtTitle;
    }
    @NonNull
    public static LayoutTypeintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypeintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is unattached and its XML
        // layout params are dropped.
        return ViewDataBinding.<LayoutTypeintBinding>inflateInternal(inflater, R.layout.layout_typeint, null, false, component);
    }

    @NonNull
    public static LayoutTypeintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypeintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is added to root, and the method still returns this
        // binding, not the parent.
        return ViewDataBinding.<LayoutTypeintBinding>inflateInternal(inflater, R.layout.layout_typeint, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTypeintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypeintBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a layout_typeint inflation, because the cast relies on
        // that layout's binding.
        return (LayoutTypeintBinding)bind(component, view, R.layout.layout_typeint);
    }
}
