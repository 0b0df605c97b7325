/*
 * Gives typed access to the report_reason_item layout's CardView and holds the ReportReasonItem it
 * shows. Instances come from inflate and bind overloads that pass the report_reason_item id to the
 * library's ViewDataBinding inflation and binding. A concrete subclass implements setEntity.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ReportReasonItem;

public abstract class ReportReasonItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView picLayout;
    /**
     * Public so the subclass can write it; getEntity returns it unchanged.
     */
    @Bindable
    public ReportReasonItem mEntity;

    public ReportReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView picLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picLayout = picLayout;
    }
    /**
     * Abstract, so each concrete binding decides how the item reaches the card's views; null is
     * allowed by the annotation.
     */
    public abstract void setEntity(@Nullable ReportReasonItem entity);
    @Nullable
    public ReportReasonItem getEntity() {
        return mEntity;
    }

    @NonNull
    public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.<ReportReasonItemBinding>inflateInternal(inflater, R.layout.report_reason_item, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the parent and is attached to only when attachToRoot is true.
        return ViewDataBinding.<ReportReasonItemBinding>inflateInternal(inflater, R.layout.report_reason_item, root, attachToRoot, component);
    }
    public static ReportReasonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReportReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be a report_reason_item root for the library's lookup and this cast to
        // match.
        return (ReportReasonItemBinding)bind(component, view, R.layout.report_reason_item);
    }
}
