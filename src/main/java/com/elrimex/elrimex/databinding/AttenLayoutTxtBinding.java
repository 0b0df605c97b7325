/*
 * Declares the binding contract for the atten_layout_txt layout, with two bindable variables: an
 * AttentionModel entity and an int height. Its abstract setters are overridden by the
 * implementation to record change flags and schedule a rebind. Every static inflate and bind
 * factory inflates or binds that one layout through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.AttentionModel;

public abstract class AttenLayoutTxtBinding extends ViewDataBinding {
    /**
     * Read by the implementation during executeBindings. Write it through setEntity so a rebind is
     * scheduled; assigning the field directly updates no view.
     */
    @Bindable
    public AttentionModel entity;
    /**
     * Row height applied to the root layout; it stays 0 until setHeight is called.
     */
    @Bindable
    public int height;

    public AttenLayoutTxtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(@Nullable AttentionModel entity);

    @Nullable
    public AttentionModel getEntity() {
        return entity;
    }

    public abstract void setHeight(int height);

    public int getHeight() {
        return height;
    }

    @Deprecated
    @NonNull
    public static AttenLayoutTxtBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<AttenLayoutTxtBinding>inflateInternal(inflater, R.layout.atten_layout_txt, root, attachToRoot, component);
    }

    @NonNull
    public static AttenLayoutTxtBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Forwards to the component overload with the default component.
        return AttenLayoutTxtBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttenLayoutTxtBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and the parent's layout params are
        // not applied.
        return AttenLayoutTxtBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AttenLayoutTxtBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates the same layout with no parent and attachToRoot false.
        return ViewDataBinding.<AttenLayoutTxtBinding>inflateInternal(inflater, R.layout.atten_layout_txt, null, false, component);
    }

    @Deprecated
    public static AttenLayoutTxtBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (AttenLayoutTxtBinding) ViewDataBinding.bind(component, view, R.layout.atten_layout_txt);
    }

    /**
     * The view is expected to be the root of an atten_layout_txt layout.
     */
    public static AttenLayoutTxtBinding bind(@NonNull final View view) {
        return AttenLayoutTxtBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
