/*
 * Exposes the three TextViews of the atten_ok_dialog layout (content, sex and sure) as public
 * fields. It declares no bindable variables, so callers set text and listeners on the views
 * directly. The factories inflate or bind that layout through ViewDataBinding, using the default
 * component when none is given.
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

public abstract class AttenOkDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView sex;
    @NonNull
    public final TextView sure;

    /**
     * Receives views that the implementation has already located in the inflated layout and keeps
     * them for direct access.
     */
    public AttenOkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView sex, TextView sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.sex = sex;
        this.sure = sure;
    }

    @Deprecated
    @NonNull
    public static AttenOkDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<AttenOkDialogBinding>inflateInternal(inflater, R.layout.atten_ok_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AttenOkDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component and the caller's parent and attach choice.
        return AttenOkDialogBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttenOkDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so parent layout params are not applied.
        return AttenOkDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AttenOkDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return ViewDataBinding.<AttenOkDialogBinding>inflateInternal(inflater, R.layout.atten_ok_dialog, null, false, component);
    }

    @Deprecated
    public static AttenOkDialogBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Uses the inherited static ViewDataBinding.bind; the view is expected to come from
        // atten_ok_dialog.
        return (AttenOkDialogBinding) bind(component, view, R.layout.atten_ok_dialog);
    }

    public static AttenOkDialogBinding bind(@NonNull final View view) {
        // Forwards with the default component.
        return AttenOkDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
