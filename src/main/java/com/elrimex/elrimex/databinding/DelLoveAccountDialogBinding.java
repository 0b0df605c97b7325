/*
 * Declares the view references of the del_love_account_dialog layout: the TextViews cancel, del
 * and tip, plus two plain Views named line and line2. Static factories inflate or bind that
 * layout. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.del_love_account_dialog. The layout
 * declares no variables, so only the views are held.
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

public abstract class DelLoveAccountDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView del;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView tip;

    /**
     * Each field is final and assigned once here; the concrete class supplies the views from its
     * bindings array and passes 0 observed fields.
     */
    public DelLoveAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, TextView del, View line, View line2, TextView tip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.del = del;
        this.line = line;
        this.line2 = line2;
        this.tip = tip;
    }

    @NonNull
    public static DelLoveAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DelLoveAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DelLoveAccountDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelLoveAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that the data binding library creates for del_love_account_dialog.
        return ViewDataBinding.inflateInternal(inflater, R.layout.del_love_account_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DelLoveAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is not attached and gets no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.del_love_account_dialog, null, false, component);
    }

    @Deprecated
    public static DelLoveAccountDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from del_love_account_dialog.
        return (DelLoveAccountDialogBinding) bind(component, view, R.layout.del_love_account_dialog);
    }
}
