/*
 * Declares the typed view handles and two bindable variables, an entity model and a view model,
 * for the my_circle_item_new layout, and provides static factories that create the concrete
 * binding. Each inflate overload funnels into inflateInternal with that layout id, and each bind
 * overload funnels into ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the subclass decides how a
 * new value marks bindings dirty, while the getters just return the stored fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.model.MyCircleModel;
import com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class MyCircleItemNewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView admin;
    @NonNull
    public final TextView attention;
    @NonNull
    public final ImageView authentication;
    @NonNull
    public final RoundedImageView imgIcon;
    @NonNull
    public final View line;
    @NonNull
    public final ConstraintLayout myCircleItem;
    @NonNull
    public final FrameLayout rightLayout;
    @NonNull
    public final ImageView select;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvLastNum;
    @NonNull
    public final TextView tvName;
    /**
     * Written by the subclass setter, and read back by getEntity and by executeBindings.
     */
    @Bindable
    public MyCircleModel mEntity;
    @Bindable
    public MyCircleFViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and the
     * implementation passes 2. Each view argument arrives already cast from the mapped bindings
     * array, in the order the parameters list them.
     */
    public MyCircleItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView admin, TextView attention, ImageView authentication, RoundedImageView imgIcon,
        View line, ConstraintLayout myCircleItem, FrameLayout rightLayout, ImageView select,
        TextView tv, TextView tvDetail, TextView tvLastNum, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admin = admin;
        this.attention = attention;
        this.authentication = authentication;
        this.imgIcon = imgIcon;
        this.line = line;
        this.myCircleItem = myCircleItem;
        this.rightLayout = rightLayout;
        this.select = select;
        this.tv = tv;
        this.tvDetail = tvDetail;
        this.tvLastNum = tvLastNum;
        this.tvName = tvName;
    }

    /**
     * Callers should use this setter rather than writing mEntity directly, because the
     * implementation registers the entity for change events and flags a rebind, and a direct write
     * would skip both.
     */
    public abstract void setEntity(@Nullable MyCircleModel entity);

    @Nullable
    public MyCircleModel getEntity() {
        return mEntity;
    }

    /**
     * The implementation stores the value and flags a rebind, but it does not observe the view
     * model.
     */
    public abstract void setViewModel(@Nullable MyCircleFViewModel viewModel);

    @Nullable
    public MyCircleFViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MyCircleItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCircleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyCircleItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ViewDataBinding.<MyCircleItemNewBinding>inflateInternal(
                inflater,
                R.layout.my_circle_item_new,
                null,
                false,
                component
        );
    }

    @NonNull
    @Deprecated
    public static MyCircleItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyCircleItemNewBinding>inflateInternal(
                inflater,
                R.layout.my_circle_item_new, root, attachToRoot,
                component);
    }

    /**
     * Wraps a view already inflated from this layout, and the result is cast to this abstract
     * type.
     */
    public static MyCircleItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyCircleItemNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyCircleItemNewBinding) ViewDataBinding.<MyCircleItemNewBinding>bind(
                component,
                view,
                R.layout.my_circle_item_new
        );
    }
}
