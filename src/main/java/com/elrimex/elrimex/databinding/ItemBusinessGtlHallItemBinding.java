/*
 * Declares the view references and the BallRooms variable for the item_business_gtl_hall_item
 * layout, with static factories that inflate or bind that layout. The factories pass the layout id
 * to ViewDataBinding.inflateInternal or bind and cast the result. When no component is given they
 * use DataBindingUtil.getDefaultComponent(). Subclasses implement setEntity to push the entity
 * into the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemBusinessGtlHallItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView checkDate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final androidx.cardview.widget.CardView cv;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView tableNum;
    @NonNull
    public final android.view.View vBlank;
    // variables
    @Bindable
    protected com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.BallRooms entity;

    /**
     * Views arrive in the order a subclass reads them from its bindings array; reordering
     * parameters of the same type would compile but swap the views.
     */
    public ItemBusinessGtlHallItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView checkDate
        , androidx.constraintlayout.widget.ConstraintLayout cl
        , androidx.cardview.widget.CardView cv
        , android.widget.ImageView img
        , android.widget.TextView name
        , android.widget.TextView price
        , android.widget.TextView tableNum
        , android.view.View vBlank
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkDate = checkDate;
        this.cl = cl;
        this.cv = cv;
        this.img = img;
        this.name = name;
        this.price = price;
        this.tableNum = tableNum;
        this.vBlank = vBlank;
    }
    /**
     * entity holds the last value set, and getEntity returns null until then.
     */
    public abstract void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.BallRooms Entity);

    /**
     * Reads the protected field directly, so it reflects any assignment a subclass makes.
     */
    @Nullable
    public com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.BallRooms getEntity() {
        return entity;
    }

    @NonNull
    public static ItemBusinessGtlHallItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlHallItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the view is added to root, otherwise root
        // only supplies layout params.
        return (ItemBusinessGtlHallItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_business_gtl_hall_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBusinessGtlHallItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlHallItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is returned unattached.
        return (ItemBusinessGtlHallItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_business_gtl_hall_item, null, false, bindingComponent);
    }
    public static ItemBusinessGtlHallItemBinding bind(@NonNull android.view.View view) {
        // Binds an existing view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBusinessGtlHallItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding class created for the view.
        return (ItemBusinessGtlHallItemBinding)bind(bindingComponent, view, R.layout.item_business_gtl_hall_item);
    }
}
