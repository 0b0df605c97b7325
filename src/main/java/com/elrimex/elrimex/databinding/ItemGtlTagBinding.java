/*
 * Abstract binding for a thread tag chip, made of one TextView named content and two bindable
 * variables: the ThreadTag entity and a primitive isSelectNow flag. Their setters are left to a
 * subclass. The inflate overloads create R.layout.item_gtl_tag and the bind overloads wrap an
 * existing view. The forms without a component argument forward DataBindingUtil's default
 * component.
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
import com.elrimex.elrimex.model.ThreadTag;

public abstract class ItemGtlTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    @Bindable
    public ThreadTag mEntity;

    /**
     * Primitive, so it defaults to false and can never be null, unlike the entity.
     */
    @Bindable
    public boolean mIsSelectNow;

    /**
     * Stores the single view located by the subclass; _localFieldCount is handed to the base class
     * unchanged.
     */
    public ItemGtlTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public abstract void setEntity(@Nullable ThreadTag entity);

    @Nullable
    public ThreadTag getEntity() {
        return mEntity;
    }

    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind when selection changes.
     */
    public abstract void setIsSelectNow(boolean isSelectNow);

    public boolean getIsSelectNow() {
        return mIsSelectNow;
    }

    @NonNull
    public static ItemGtlTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGtlTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGtlTagBinding>inflateInternal(inflater, R.layout.item_gtl_tag, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGtlTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGtlTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned chip is not attached anywhere.
        return ViewDataBinding.<ItemGtlTagBinding>inflateInternal(inflater, R.layout.item_gtl_tag, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout.
     */
    public static ItemGtlTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGtlTagBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGtlTagBinding)bind(component, view, R.layout.item_gtl_tag);
    }
}
