/*
 * Holds five views of the real_verify_dialog_layout resource as public final fields and creates
 * the binding either by inflating that layout or by wrapping a view that is already inflated. The
 * shorter inflate overloads and the one-argument bind add DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass the layout id to the base class
 * helpers.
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

public abstract class RealVerifyDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final View line;

    @NonNull
    public final TextView markName;

    @NonNull
    public final TextView markText;

    @NonNull
    public final TextView sure;

    public RealVerifyDialogLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView cancel, View line, TextView markName, TextView markText,
        TextView sure) {
        // The view references are assigned once here and never reassigned, so callers may keep
        // them for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.line = line;
        this.markName = markName;
        this.markText = markText;
        this.sure = sure;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params apply and the
     * caller must add the returned root to a container.
     */
    @NonNull
    public static RealVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RealVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RealVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RealVerifyDialogLayoutBinding>inflateInternal(inflater, R.layout.real_verify_dialog_layout, null, false, component);
    }

    /**
     * With attachToRoot true, the root is added to the given parent during inflation.
     */
    @NonNull
    @Deprecated
    public static RealVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RealVerifyDialogLayoutBinding>inflateInternal(inflater, R.layout.real_verify_dialog_layout, root, attachToRoot, component);
    }

    /**
     * The view must come from real_verify_dialog_layout; the cast in the delegated overload
     * depends on the base lookup returning a binding for that layout.
     */
    public static RealVerifyDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RealVerifyDialogLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (RealVerifyDialogLayoutBinding)bind(component, view, R.layout.real_verify_dialog_layout);
    }
}
