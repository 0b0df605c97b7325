/*
 * Holds typed handles for the clStickThread, tag and title views of the item_base_tl_stick_thread
 * layout. It also provides static factories that inflate that layout or bind a view already
 * inflated from it. No bindable variables are declared, so no binding expression drives the text
 * or visibility of these views. The constructor stores the three views as final fields, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take one.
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

public abstract class ItemBaseTlStickThreadBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clStickThread;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    /**
     * Stores the three views as given. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    public ItemBaseTlStickThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clStickThread, TextView tag, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clStickThread = clStickThread;
        this.tag = tag;
        this.title = title;
    }

    /**
     * Attaches the inflated layout to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static ItemBaseTlStickThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBaseTlStickThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBaseTlStickThreadBinding>inflateInternal(inflater, R.layout.item_base_tl_stick_thread, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBaseTlStickThreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBaseTlStickThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached.
        return ViewDataBinding.<ItemBaseTlStickThreadBinding>inflateInternal(inflater, R.layout.item_base_tl_stick_thread, null, false, component);
    }

    public static ItemBaseTlStickThreadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBaseTlStickThreadBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_base_tl_stick_thread for the cast to hold.
        return (ItemBaseTlStickThreadBinding)bind(component, view, R.layout.item_base_tl_stick_thread);
    }
}
