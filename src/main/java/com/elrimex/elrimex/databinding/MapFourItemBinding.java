/*
 * Holds the views of a list item, an ImageView, a ConstraintLayout root and a TextView, together
 * with a bindable ItemListBean entity that supplies their content. A subclass must implement
 * setEntity so that storing an entity also schedules a view refresh. getEntity returns whatever
 * was last stored. All inflate and bind overloads use this item's layout id and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ItemListBean;

public abstract class MapFourItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout itemBg;
    @NonNull
    public final TextView title;
    /**
     * Set this through setEntity so the change is flagged. Writing the public field directly
     * updates no view. Null is accepted.
     */
    @Bindable
    public ItemListBean entity;

    public MapFourItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, ConstraintLayout itemBg, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.itemBg = itemBg;
        this.title = title;
    }
    /**
     * The implementation stores the entity, marks it dirty and requests a rebind. The views change
     * on the next binding pass.
     */
    public abstract void setEntity(@Nullable ItemListBean Entity);

    @Nullable
    public ItemListBean getEntity() {
        return entity;
    }
    // Inflate item View
    @NonNull
    public static MapFourItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent, so the created item is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapFourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MapFourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false leave the inflated item detached.
        return ViewDataBinding.<MapFourItemBinding>inflateInternal(inflater, R.layout.map_four_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static MapFourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only this overload passes the caller's parent and attach flag through to
        // inflateInternal.
        return ViewDataBinding.<MapFourItemBinding>inflateInternal(inflater, R.layout.map_four_item, root, attachToRoot, component);
    }
    public static MapFourItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MapFourItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this item's layout for the cast on the result to hold.
        return (MapFourItemBinding)bind(component, view, R.layout.map_four_item);
    }
}
