/*
 * Gives typed access to the cancel TextView and the rv RecyclerView of gather_actions_layout, plus
 * one bindable variable holding a GatherActionDialog. The concrete class implements setModelView,
 * which stores the dialog and requests a rebind. Its click handling reads that stored dialog when
 * cancel is tapped. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or bind with R.layout.gather_actions_layout, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.fragment.GatherActionDialog;

public abstract class GatherActionsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final RecyclerView rv;
    /**
     * Read by the concrete class's click callback each time cancel is clicked, not copied into
     * views, so replacing it takes effect on the next click; it may be null.
     */
    @Bindable
    public GatherActionDialog mModelView;

    /**
     * cancel and rv arrive already found in the inflated tree and are kept in final fields;
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    public GatherActionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.rv = rv;
    }

    /**
     * The implementation assigns mModelView, sets dirty flag 0x1, notifies property id 50 and
     * requests a rebind; passing null makes later cancel clicks do nothing.
     */
    public abstract void setModelView(@Nullable GatherActionDialog modelView);

    @Nullable
    public GatherActionDialog getModelView() {
        // Returns whatever setModelView last stored, or null if it was never set.
        return mModelView;
    }

    @NonNull
    public static GatherActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GatherActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GatherActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent, so no container layout params are applied.
        return ViewDataBinding.<GatherActionsLayoutBinding>inflateInternal(inflater, R.layout.gather_actions_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static GatherActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GatherActionsLayoutBinding>inflateInternal(inflater, R.layout.gather_actions_layout, root, attachToRoot, component);
    }

    public static GatherActionsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GatherActionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from gather_actions_layout, because that layout
        // id selects the binding type.
        return (GatherActionsLayoutBinding)bind(component, view, R.layout.gather_actions_layout);
    }
}
