/*
 * Declares the view references of the del_thread_layout layout: the TextViews cancel, markName,
 * markTitle, markTitleTop and sure, plus a plain View named line. Static factories inflate or bind
 * that layout. Overloads without a component fall back to DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call inflateInternal or bind with
 * R.layout.del_thread_layout.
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

public abstract class DelThreadLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final View line;
    @NonNull
    public final TextView markName;
    @NonNull
    public final TextView markTitle;
    @NonNull
    public final TextView markTitleTop;
    @NonNull
    public final TextView sure;

    /**
     * The six views are stored once in final fields; the caller passes them in the declared order,
     * after the observed-field count.
     */
    public DelThreadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, View line, TextView markName, TextView markTitle,
            TextView markTitleTop, TextView sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.line = line;
        this.markName = markName;
        this.markTitle = markTitle;
        this.markTitleTop = markTitleTop;
        this.sure = sure;
    }

    @NonNull
    public static DelThreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root or only measured against
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DelThreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DelThreadLayoutBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from del_thread_layout for the cast in
        // the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelThreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.del_thread_layout and returns the binding the library
        // creates for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.del_thread_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DelThreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.del_thread_layout, null, false, component);
    }

    @Deprecated
    public static DelThreadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this view and layout; the cast narrows it to this
        // type.
        return (DelThreadLayoutBinding) bind(component, view, R.layout.del_thread_layout);
    }
}
