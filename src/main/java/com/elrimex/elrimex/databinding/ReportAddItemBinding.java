/*
 * Gives typed access to the report_add_item layout's three image views and its CardView, and holds
 * the SeedingAddItem they display. The subclass derives from the item's type which of addImg and
 * imgDelete is visible and hands the icon to a helper. Callers set the item through setEntity and
 * obtain instances through inflate or bind overloads that wrap the library's ViewDataBinding calls
 * with the report_add_item id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.SeedingAddItem;

public abstract class ReportAddItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addImg;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final CardView picLayout;
    /**
     * The item's type drives visibility; the subclass treats a null item as type 0.
     */
    @Bindable
    public SeedingAddItem mEntity;

    public ReportAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView addImg, ImageView icon, ImageView imgDelete, CardView picLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImg = addImg;
        this.icon = icon;
        this.imgDelete = imgDelete;
        this.picLayout = picLayout;
    }
    /**
     * Setting an item marks it dirty and schedules a rebind; later changes inside the same item
     * are not observed, so refresh with another setEntity or invalidateAll.
     */
    public abstract void setEntity(@Nullable SeedingAddItem entity);
    @Nullable
    public SeedingAddItem getEntity() {
        return mEntity;
    }

    @NonNull
    public static ReportAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReportAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller places the returned root itself.
        return ViewDataBinding.<ReportAddItemBinding>inflateInternal(inflater, R.layout.report_add_item, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ReportAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; otherwise root only supplies layout params.
        return ViewDataBinding.<ReportAddItemBinding>inflateInternal(inflater, R.layout.report_add_item, root, attachToRoot, component);
    }
    public static ReportAddItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReportAddItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from report_add_item, as the library resolves the binding by that
        // layout id.
        return (ReportAddItemBinding)bind(component, view, R.layout.report_add_item);
    }
}
