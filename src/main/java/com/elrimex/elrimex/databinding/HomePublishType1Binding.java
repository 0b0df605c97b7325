/*
 * Declares the home_publish_type1 item: a single TextView, dianping, with a bindable index, a name
 * and a shared ObservableInt selection. The setters are abstract so that the concrete binding can
 * flag dirty bits and rebind, and the getters return the stored fields. The static inflate and
 * bind overloads create or wrap an instance of that layout; the shorter forms pass the default
 * binding component to the longer ones.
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

public abstract class HomePublishType1Binding extends ViewDataBinding {
    @NonNull
    public final TextView dianping;
    @Bindable
    public int mIndex;
    @Bindable
    public String mName;
    /**
     * Unlike the type0 item, the label here is a plain String set directly rather than read from
     * an entity.
     */
    @Bindable
    public ObservableInt mSelected;

    /**
     * The single view passed in is the layout root itself; the concrete binding maps it from slot
     * 0.
     */
    public HomePublishType1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dianping
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dianping = dianping;
    }
    public abstract void setIndex(int Index);
    public int getIndex() {
        return mIndex;
    }
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    public abstract void setSelected(@Nullable ObservableInt Selected);
    @Nullable
    public ObservableInt getSelected() {
        return mSelected;
    }
    @NonNull
    public static HomePublishType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePublishType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomePublishType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomePublishType1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_publish_type1, null, false, component);
    }
    @Deprecated
    @NonNull
    public static HomePublishType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomePublishType1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_publish_type1, root, attachToRoot, component);
    }
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static HomePublishType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomePublishType1Binding bind(@NonNull View view, @Nullable Object component) {
        return (HomePublishType1Binding) ViewDataBinding.bind(component, view, R.layout.home_publish_type1);
    }
}
