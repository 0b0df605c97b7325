/*
 * Declares the typed handle for the activity_gather_add_remove layout. It holds final view fields,
 * including a confirm text, an AppPageRefreshLayout and a RecyclerView. It also holds three
 * bindable variables: a GatherAddRemoveViewModel, a GatherThreadAddRemoveActivity and a selected
 * count. Each variable has a getter that reads its field and an abstract setter the implementing
 * class supplies, so a getter returns whatever a setter or a direct field write last stored.
 * Inflate and bind overloads create or attach the binding, with the shorter ones delegating with
 * DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity;
import com.elrimex.elrimex.kotlin.view.AppPageRefreshLayout;
import com.elrimex.elrimex.kotlin.viewModel.GatherAddRemoveViewModel;
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class ActivityGatherAddRemoveBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final AppPageRefreshLayout refreshPage;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SimpleTitleBar title;
    /**
     * Nullable; getEntity returns null until an entity is set.
     */
    @Bindable
    public GatherAddRemoveViewModel entity;
    /**
     * Typed as the activity itself, so the binding keeps a reference to that activity for as long
     * as it is set.
     */
    @Bindable
    public GatherThreadAddRemoveActivity modelView;
    /**
     * A Java int field, so getSelectedCount returns 0 until setSelectedCount runs.
     */
    @Bindable
    public int selectedCount;

    /**
     * Views are assigned once here, and the layout's view order in the implementing class must
     * follow this parameter order.
     */
    public ActivityGatherAddRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, TextView confirm, AppPageRefreshLayout refreshPage, RecyclerView rv, SimpleTitleBar title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.confirm = confirm;
        this.refreshPage = refreshPage;
        this.rv = rv;
        this.title = title;
    }
    public abstract void setEntity(@Nullable GatherAddRemoveViewModel entity);
    @Nullable
    public GatherAddRemoveViewModel getEntity() {
        return this.entity;
    }
    public abstract void setSelectedCount(int selectedCount);
    public int getSelectedCount() {
        return this.selectedCount;
    }
    public abstract void setModelView(@Nullable GatherThreadAddRemoveActivity modelView);
    @Nullable
    public GatherThreadAddRemoveActivity getModelView() {
        return this.modelView;
    }

    @NonNull
    public static ActivityGatherAddRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGatherAddRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGatherAddRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root detached, with no parent to
        // resolve its layout attributes against.
        return ViewDataBinding.<ActivityGatherAddRemoveBinding>inflateInternal(inflater, R.layout.activity_gather_add_remove, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityGatherAddRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGatherAddRemoveBinding>inflateInternal(inflater, R.layout.activity_gather_add_remove, root, attachToRoot, component);
    }
    public static ActivityGatherAddRemoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGatherAddRemoveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_gather_add_remove, since bind picks the
        // binding class for that layout ID.
        return (ActivityGatherAddRemoveBinding)bind(component, view, R.layout.activity_gather_add_remove);
    }
}
