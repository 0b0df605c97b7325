/*
 * Declares the binding for the search_post_sort_item layout. It exposes only the name TextView and
 * a bindable SearchPostSortModel; the concrete class keeps the root view for itself. The static
 * inflate and bind methods pass the layout id and a binding component to the ViewDataBinding
 * helpers. The forms without a component argument fill in DataBindingUtil's default.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.elrimex.elrimex.R;

public abstract class SearchPostSortItemBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public com.elrimex.elrimex.model.SearchPostSortModel mEntity;
        @NonNull
    public final android.widget.TextView name;

    /**
     * The implementation passes a local field count of 1, which reserves one listener slot for the
     * isSelect observable.
     */
    public SearchPostSortItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount,android.widget.TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }
    public abstract void setEntity(@Nullable com.elrimex.elrimex.model.SearchPostSortModel Entity);
    @Nullable
    public com.elrimex.elrimex.model.SearchPostSortModel getEntity() {
        return mEntity;
    }
    @NonNull
    public static SearchPostSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. That form decides
        // whether the view is attached to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchPostSortItemBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchPostSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // view itself.
        return androidx.databinding.ViewDataBinding.<SearchPostSortItemBinding>inflateInternal(inflater, R.layout.search_post_sort_item, null, false, component);
    }
    @Deprecated
    @NonNull
    public static SearchPostSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SearchPostSortItemBinding>inflateInternal(inflater, R.layout.search_post_sort_item, root, attachToRoot, component);
    }
    public static SearchPostSortItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchPostSortItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast to this type. The layout id passed here selects the
        // concrete class.
        return (SearchPostSortItemBinding)bind(component, view, R.layout.search_post_sort_item);
    }
}
