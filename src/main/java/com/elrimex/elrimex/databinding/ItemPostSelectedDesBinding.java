/*
 * Abstract binding for item_post_selected_des that exposes the tip TextView and one bindable
 * variable, a PosttoActivity held in mModeView. Subclasses must implement setModeView to store the
 * value and trigger a rebind, and getModeView simply returns the field. Instances come from the
 * static inflate overloads, which inflate R.layout.item_post_selected_des through inflateInternal,
 * or from the bind overloads, which wrap a view already inflated from that layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PosttoActivity;

public abstract class ItemPostSelectedDesBinding extends ViewDataBinding {
    /**
     * Written by setModeView in the subclass; assigning the field directly skips the dirty bit and
     * the rebind that the setter performs.
     */
    @Bindable
    public PosttoActivity mModeView;

    @NonNull
    public final TextView tip;

    /**
     * tip arrives already resolved by the subclass, which finds it through the view mapping before
     * calling this constructor.
     */
    public ItemPostSelectedDesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tip = tip;
    }

    public abstract void setModeView(@Nullable PosttoActivity modeView);

    @NonNull
    public static ItemPostSelectedDesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostSelectedDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPostSelectedDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPostSelectedDesBinding>inflateInternal(inflater, R.layout.item_post_selected_des, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPostSelectedDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPostSelectedDesBinding>inflateInternal(inflater, R.layout.item_post_selected_des, null, false, component);
    }

    public static ItemPostSelectedDesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPostSelectedDesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPostSelectedDesBinding)bind(component, view, R.layout.item_post_selected_des);
    }

    @Nullable
    public PosttoActivity getModeView() {
        return mModeView;
    }
}
