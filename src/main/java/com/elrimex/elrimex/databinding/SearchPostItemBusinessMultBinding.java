/*
 * Declares the views and the two bindable variables of the multi-shop search item layout, plus
 * static factories that inflate that layout or bind a view already inflated from it. The
 * constructor only stores the views it is given. The setters are abstract, and the getters return
 * whatever the concrete setter last stored.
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

public abstract class SearchPostItemBusinessMultBinding extends ViewDataBinding {

    /**
     * Bindable field returned by getModeView; the concrete setModeView writes it before scheduling
     * a rebind.
     */
    @Bindable
    public com.elrimex.elrimex.adapter.SearchPostAdapter modeView;
    @Bindable
    public com.elrimex.elrimex.model.SearchPostModel entity;
    @NonNull
    public final android.widget.ImageView avatar1;
    @NonNull
    public final android.widget.ImageView avatar2;
    @NonNull
    public final android.widget.ImageView avatar3;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.view.View shape;
    /**
     * @param _bindingComponent The binding component which holds the binding adapters.
     * @param _root The root view of an XML layout
     * @param _localFieldCount The number of bindable fields in the root XML layout, not counting bindable fields in includes or views that
     *                      are part of merge tags.
     */
    public SearchPostItemBusinessMultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar1
        , android.widget.ImageView avatar2
        , android.widget.ImageView avatar3
        , android.widget.TextView name
        , android.view.View shape
    ) {
        // Passes the component, root and local field count on to ViewDataBinding before storing
        // the views, so each final view field is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.name = name;
        this.shape = shape;
    }
    public abstract void setModeView(@Nullable com.elrimex.elrimex.adapter.SearchPostAdapter modeView);
    @Nullable
    public com.elrimex.elrimex.adapter.SearchPostAdapter getModeView() {
        return modeView;
    }

    public abstract void setEntity(@Nullable com.elrimex.elrimex.model.SearchPostModel entity);
    @Nullable
    public com.elrimex.elrimex.model.SearchPostModel getEntity() {
        return entity;
    }

    /**
     * Factories without a component argument use DataBindingUtil.getDefaultComponent(), so binding
     * adapters come from the default component.
     */
    @NonNull
    public static SearchPostItemBusinessMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, which leaves the caller to add the root view
     * to a parent.
     */
    @NonNull
    public static SearchPostItemBusinessMultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchPostItemBusinessMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SearchPostItemBusinessMultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_post_item_business_mult, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SearchPostItemBusinessMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the result of inflating R.layout.search_post_item_business_mult; the cast relies
        // on that layout being bound to this class.
        return (SearchPostItemBusinessMultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_post_item_business_mult, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view already inflated from R.layout.search_post_item_business_mult, using the
     * default component.
     */
    public static SearchPostItemBusinessMultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchPostItemBusinessMultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SearchPostItemBusinessMultBinding)bind(bindingComponent, view, R.layout.search_post_item_business_mult);
    }
}
