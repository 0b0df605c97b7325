/*
 * Declares the view references and the Commodities variable for the item_business_gtl_goods_item
 * layout, plus static factories that inflate or bind it. Each factory passes the layout id to
 * ViewDataBinding.inflateInternal or bind and casts the result. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(). A subclass implements setEntity and the code that
 * pushes the entity into the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemBusinessGtlGoodsItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final androidx.cardview.widget.CardView cv;
    @NonNull
    public final android.widget.TextView des;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView originalPrice;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.view.View vBlank;
    // variables
    @Bindable
    public com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Commodities mEntity;

    /**
     * Parameter order must match the order in which the subclass passes views from its bindings
     * array; swapping two views of the same type would compile but bind the wrong view.
     */
    public ItemBusinessGtlGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cl
        , androidx.cardview.widget.CardView cv
        , android.widget.TextView des
        , android.widget.ImageView img
        , android.view.View line
        , android.widget.TextView name
        , android.widget.TextView originalPrice
        , android.widget.TextView price
        , android.view.View vBlank
    ) {
        // _localFieldCount is the number of observable fields the base class watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.cv = cv;
        this.des = des;
        this.img = img;
        this.line = line;
        this.name = name;
        this.originalPrice = originalPrice;
        this.price = price;
        this.vBlank = vBlank;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind rather than updating
     * views at once.
     */
    public abstract void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Commodities Entity);

    @Nullable
    public com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Commodities getEntity() {
        // Returns the last value given to setEntity, or null before any call.
        return mEntity;
    }

    @NonNull
    public static ItemBusinessGtlGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root,
        // otherwise root only supplies layout params.
        return (ItemBusinessGtlGoodsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_business_gtl_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBusinessGtlGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is returned unattached and gets no layout params
        // from a parent.
        return (ItemBusinessGtlGoodsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_business_gtl_goods_item, null, false, bindingComponent);
    }
    public static ItemBusinessGtlGoodsItemBinding bind(@NonNull android.view.View view) {
        // Binds an existing view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBusinessGtlGoodsItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the framework which binding class to create for the view.
        return (ItemBusinessGtlGoodsItemBinding)bind(bindingComponent, view, R.layout.item_business_gtl_goods_item);
    }
}
