/*
 * Declares one bindable variable, a HomeCardItemEntity, for the item_bbs layout, and exposes no
 * view fields. It also provides static factories that inflate that layout or bind a view already
 * inflated from it. ItemBbsBindingImpl implements setEntity, and getEntity returns the value the
 * last setEntity call stored.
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
import com.elrimex.elrimex.model.HomeCardItemEntity;

public abstract class ItemBbsBinding extends ViewDataBinding {

    /**
     * Assigned only through setEntity, which also schedules a rebind that reloads the logo image.
     */
    @Bindable
    public HomeCardItemEntity mEntity;

    public ItemBbsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(@Nullable HomeCardItemEntity entity);
    @Nullable
    public HomeCardItemEntity getEntity() {
        return mEntity;
    }

    /**
     * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ItemBbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBbsBinding>inflateInternal(inflater, R.layout.item_bbs, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBbsBinding>inflateInternal(inflater, R.layout.item_bbs, null, false, component);
    }

    public static ItemBbsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBbsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_bbs for the cast to this type to hold.
        return (ItemBbsBinding)bind(component, view, R.layout.item_bbs);
    }
}
