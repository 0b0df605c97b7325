/*
 * Gives typed access to the views of the redpackets_check_layout resource and holds the ChatLog
 * they display. Callers get an instance through the static inflate or bind overloads, which all
 * lead to the Data Binding library's ViewDataBinding inflation or binding with that layout id. A
 * concrete subclass receives the date, remarksValue and title views and reacts to setEntity. Until
 * an entity is set, a binding pass leaves the text views empty.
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
import com.elrimex.elrimex.communication.data.ChatLog;

public abstract class RedpacketsCheckLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView remarksValue;
    @NonNull
    public final TextView title;
    @Bindable
    public ChatLog mEntity;

    public RedpacketsCheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView date, TextView remarksValue, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.remarksValue = remarksValue;
        this.title = title;
    }
    /**
     * Implementations store the entity and mark it dirty so the next binding pass refreshes the
     * views; null is accepted and clears the texts.
     */
    public abstract void setEntity(@Nullable ChatLog entity);
    @Nullable
    public ChatLog getEntity() {
        return mEntity;
    }

    @NonNull
    public static RedpacketsCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedpacketsCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RedpacketsCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no container and
        // gets no layout params from one.
        return ViewDataBinding.<RedpacketsCheckLayoutBinding>inflateInternal(inflater, R.layout.redpackets_check_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static RedpacketsCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; a non-null root also supplies
        // layout params either way.
        return ViewDataBinding.<RedpacketsCheckLayoutBinding>inflateInternal(inflater, R.layout.redpackets_check_layout, root, attachToRoot, component);
    }
    public static RedpacketsCheckLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RedpacketsCheckLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a redpackets_check_layout inflation, since the library
        // looks the binding up by this layout id before the cast.
        return (RedpacketsCheckLayoutBinding)bind(component, view, R.layout.redpackets_check_layout);
    }
}
