/*
 * Declares the views and the variable of the tag list item layout: two TextViews, name and view,
 * and a bindable TagCommon entity whose setter is left to a subclass. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the cq_post_tag_dialog_item
 * layout id. The shorter overloads fill in DataBindingUtil's default component.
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
import com.elrimex.elrimex.kotlin.model.TagCommon;

public abstract class CqPostTagDialogItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView view;
    /**
     * Only the subclass's setEntity writes this; getEntity returns it unchanged, so it is null
     * until an entity is set.
     */
    @Bindable
    public TagCommon mEntity;

    /**
     * _localFieldCount sizes the table of observed objects; the implementation passes 1, for the
     * entity.
     */
    public CqPostTagDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name
        , TextView view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.view = view;
    }
    public abstract void setEntity(@Nullable TagCommon Entity);
    @Nullable
    public TagCommon getEntity() {
        return mEntity;
    }
    @NonNull
    public static CqPostTagDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CqPostTagDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CqPostTagDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CqPostTagDialogItemBinding)ViewDataBinding.<CqPostTagDialogItemBinding>inflateInternal(inflater, R.layout.cq_post_tag_dialog_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CqPostTagDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CqPostTagDialogItemBinding)ViewDataBinding.<CqPostTagDialogItemBinding>inflateInternal(inflater, R.layout.cq_post_tag_dialog_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static CqPostTagDialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CqPostTagDialogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CqPostTagDialogItemBinding)bind(bindingComponent, view, R.layout.cq_post_tag_dialog_item);
    }
}
