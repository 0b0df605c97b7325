/*
 * Abstract binding for item_typechb that holds its LinearLayout and TextView plus two bindable
 * booleans, mIsChange and mIsSelect. Callers set both through setIsChange and setIsSelect, whose
 * implementations store the value and request a rebind. The getters read the stored fields
 * directly, so they return the last value set even before the views have been updated.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemTypechbBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llItemTypechb;
    @NonNull
    public final TextView tvItemTypechb;
    /**
     * Defaults to false until set; the concrete binding combines it with mIsSelect when styling
     * the text view.
     */
    @Bindable
    public boolean mIsChange;
    @Bindable
    public boolean mIsSelect;

    public ItemTypechbBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItemTypechb, TextView tvItemTypechb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemTypechb = llItemTypechb;
        this.tvItemTypechb = tvItemTypechb;
    }

    /**
     * Abstract so the concrete binding can mark its dirty bit and notify observers as well as
     * storing the value.
     */
    public abstract void setIsChange(boolean isChange);

    public boolean getIsChange() {
        return this.mIsChange;
    }

    public abstract void setIsSelect(boolean isSelect);

    public boolean getIsSelect() {
        return this.mIsSelect;
    }

    @NonNull
    public static ItemTypechbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and ends in the same inflateInternal path as
        // the other overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTypechbBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller attaches getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTypechbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id item_typechb selects the concrete binding; the cast depends on that
        // mapping.
        return (ItemTypechbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_typechb, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTypechbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTypechbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_typechb, (ViewGroup)null, false, component);
    }

    public static ItemTypechbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTypechbBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_typechb, or the cast to this type will not
        // hold.
        return (ItemTypechbBinding)bind(component, view, R.layout.item_typechb);
    }
}
