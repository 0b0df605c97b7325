/*
 * Declares the views and the single bindable shop entity for rows built from
 * R.layout.item_search_company, together with the factories that create them. The inflate
 * overloads parse the layout through the data binding library, while bind wraps a view already
 * inflated from it. ItemSearchCompanyBindingImpl supplies setEntity and writes the shop's logo and
 * name into the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetShopCircleListResponseData;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class ItemSearchCompanyBinding extends ViewDataBinding {

    // variables
    @Bindable
    public GetShopCircleListResponseData.ShopsEntity entity;
    // views
    @NonNull
    public final RoundedImageView iv;
    @NonNull
    public final View line;
    @NonNull
    public final ConstraintLayout llItemTypechb;

    /**
     * The subclass passes views already located in the inflated tree. _localFieldCount tells the
     * base class how many observable fields the subclass will track.
     */
    public ItemSearchCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView iv
        , View line
        , ConstraintLayout llItemTypechb
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.line = line;
        this.llItemTypechb = llItemTypechb;
    }

    /**
     * Implementations store the entity and schedule a rebind. getEntity returns whatever was last
     * stored, or null before the first call.
     */
    public abstract void setEntity(@Nullable GetShopCircleListResponseData.ShopsEntity Entity);

    @Nullable
    public GetShopCircleListResponseData.ShopsEntity getEntity() {
        return entity;
    }

    @NonNull
    public static ItemSearchCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container and the view stays detached.
        return (ItemSearchCompanyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_company, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemSearchCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSearchCompanyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_company, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchCompanyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_search_company, since that layout id selects which binding
        // is produced.
        return (ItemSearchCompanyBinding)bind(bindingComponent, view, R.layout.item_search_company);
    }
  }
