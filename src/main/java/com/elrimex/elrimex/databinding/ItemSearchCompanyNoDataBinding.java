/*
 * Holds the five views of the row built from R.layout.item_search_company_no_data: the root
 * layout, a divider, a tip, the searched text and a confirm text. No variables are declared, so
 * nothing in the binding writes to these views; they are exposed as public fields. The inflate and
 * bind factories follow the same pattern as the other row bindings, but use this layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemSearchCompanyNoDataBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View line;
    @NonNull
    public final ConstraintLayout llItemTypechb;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvSearchContent;
    @NonNull
    public final TextView tvTip;

    /**
     * The subclass casts each argument from its slot in the bindings array, so the parameter order
     * here must match those casts.
     */
    public ItemSearchCompanyNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , ConstraintLayout llItemTypechb
        , TextView tvConfirm
        , TextView tvSearchContent
        , TextView tvTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.llItemTypechb = llItemTypechb;
        this.tvConfirm = tvConfirm;
        this.tvSearchContent = tvSearchContent;
        this.tvTip = tvTip;
    }




    /**
     * root is used as the parent for layout parameters, and the new view is attached to it only
     * when attachToRoot is true.
     */
    @NonNull
    public static ItemSearchCompanyNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchCompanyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchCompanyNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSearchCompanyNoDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_company_no_data, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemSearchCompanyNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSearchCompanyNoDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_company_no_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchCompanyNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchCompanyNoDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view inflated from item_search_company_no_data.
        return (ItemSearchCompanyNoDataBinding)bind(bindingComponent, view, R.layout.item_search_company_no_data);
    }
  }
