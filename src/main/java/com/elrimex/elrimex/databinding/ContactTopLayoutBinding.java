/*
 * Gives typed access to the three views of the contact_top_layout resource and offers static ways
 * to get a binding, either by inflating the layout fresh or by binding to a view that is already
 * inflated. The short overloads fill in the default binding component and hand off to the
 * deprecated forms. Those forms call the ViewDataBinding helpers with the layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ContactTopLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemBg;

    @NonNull
    public final android.widget.TextView line;

    @NonNull
    public final android.widget.TextView txt;

    /**
     * Receives views already looked up by a subclass and stores them in the public fields;
     * _localFieldCount is passed straight to the parent.
     */
    public ContactTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemBg
        , android.widget.TextView line
        , android.widget.TextView txt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBg = itemBg;
        this.line = line;
        this.txt = txt;
    }

    @NonNull
    public static ContactTopLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so a caller that needs a different
        // component has to use the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactTopLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContactTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root is detached and carries
        // no parent layout params.
        return (ContactTopLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_top_layout, null, false, component);
    }


    @Deprecated
    @NonNull
    public static ContactTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContactTopLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_top_layout, root, attachToRoot, component);
    }

    public static ContactTopLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view, and the cast expects
        // that view to come from contact_top_layout.
        return (ContactTopLayoutBinding) ViewDataBinding.bind(component, view, R.layout.contact_top_layout);
    }

}
