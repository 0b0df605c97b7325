/*
 * Declares the content TextView and the position, entity and selected variables of a
 * tag_list_filter_item row, and builds instances from that layout. The inflate and bind overloads
 * that take no component supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Those call inflateInternal or bind with R.layout.tag_list_filter_item. The setters
 * are abstract, and the getters read back the public fields.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class TagListFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    /**
     * Position is set and read through setP and getP, while the field itself is named mPosition.
     */
    @Bindable
    public int mPosition;

    @Bindable
    public String mEntity;

    /**
     * Selected is an ObservableInt shared across rows. A row can react when its value changes
     * without setSelected being called again.
     */
    @Bindable
    public ObservableInt mSelected;

    /**
     * content is the only view field, and it is final once assigned here.
     */
    public TagListFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public abstract void setP(int position);

    public int getP() {
        return mPosition;
    }

    public abstract void setEntity(@Nullable String entity);

    @Nullable
    public String getEntity() {
        return mEntity;
    }

    public abstract void setSelected(@Nullable ObservableInt selected);

    @Nullable
    public ObservableInt getSelected() {
        return mSelected;
    }

    @NonNull
    public static TagListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagListFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated tag_list_filter_item view instead of creating a new one.
     */
    public static TagListFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TagListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TagListFilterItemBinding>inflateInternal(inflater, R.layout.tag_list_filter_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TagListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TagListFilterItemBinding>inflateInternal(inflater, R.layout.tag_list_filter_item, null, false, component);
    }

    @Deprecated
    public static TagListFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TagListFilterItemBinding)bind(component, view, R.layout.tag_list_filter_item);
    }
}
