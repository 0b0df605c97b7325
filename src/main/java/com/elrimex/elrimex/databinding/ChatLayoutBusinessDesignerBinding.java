/*
 * Declares the designer card binding, with final references to its avatar, des, layout2 and name
 * views. Static factories inflate or bind R.layout.chat_layout_business_designer. It declares no
 * bindable variable, so nothing here carries data into the views. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ChatLayoutBusinessDesignerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView des;
    @NonNull
    public final ConstraintLayout layout2;
    @NonNull
    public final TextView name;

    /**
     * Each field is final and set once here from a view that a subclass has already located in the
     * inflated tree.
     */
    public ChatLayoutBusinessDesignerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView des, ConstraintLayout layout2, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.des = des;
        this.layout2 = layout2;
        this.name = name;
    }

    @NonNull
    public static ChatLayoutBusinessDesignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLayoutBusinessDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent and is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatLayoutBusinessDesignerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ChatLayoutBusinessDesignerBinding>inflateInternal(inflater,
                R.layout.chat_layout_business_designer, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ChatLayoutBusinessDesignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatLayoutBusinessDesignerBinding>inflateInternal(inflater,
                R.layout.chat_layout_business_designer, root, attachToRoot, component);
    }

    /**
     * The cast relies on the view having been inflated from the designer layout. A view from
     * another layout yields a binding of a different type.
     */
    public static ChatLayoutBusinessDesignerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatLayoutBusinessDesignerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatLayoutBusinessDesignerBinding)bind(component, view, R.layout.chat_layout_business_designer);
    }
}
