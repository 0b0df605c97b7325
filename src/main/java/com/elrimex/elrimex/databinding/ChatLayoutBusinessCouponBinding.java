/*
 * Declares the coupon card binding, which holds final references to the seven views the layout
 * exposes and the bindable Coupon in mEntity. It also provides the static entry points that create
 * a binding. Each inflate overload ends in inflateInternal with
 * R.layout.chat_layout_business_coupon, and each bind overload ends in ViewDataBinding.bind with
 * the same id. Both paths return a concrete subclass that fills the views. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ChatBusinessModel;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class ChatLayoutBusinessCouponBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clDes;
    @NonNull
    public final TextView fullPrice;
    @NonNull
    public final RoundedImageView img;
    @NonNull
    public final ConstraintLayout layout2;
    @NonNull
    public final TextView tvCouponName;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvValue;

    /**
     * Only the subclass's setEntity writes this field. getEntity and the subclass's bind pass read
     * it, and it may be null.
     */
    @Bindable
    public ChatBusinessModel.Coupon mEntity;

    /**
     * The subclass has already found and cast the views it passes in. It passes 0 for
     * _localFieldCount because it observes no fields.
     */
    public ChatLayoutBusinessCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDes, TextView fullPrice, RoundedImageView img, ConstraintLayout layout2, TextView tvCouponName, TextView tvTip, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDes = clDes;
        this.fullPrice = fullPrice;
        this.img = img;
        this.layout2 = layout2;
        this.tvCouponName = tvCouponName;
        this.tvTip = tvTip;
        this.tvValue = tvValue;
    }

    /**
     * Implementations store the coupon, mark it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setEntity(@Nullable ChatBusinessModel.Coupon entity);

    @Nullable
    public ChatBusinessModel.Coupon getEntity() {
        return mEntity;
    }

    @NonNull
    public static ChatLayoutBusinessCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLayoutBusinessCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatLayoutBusinessCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatLayoutBusinessCouponBinding>inflateInternal(inflater, R.layout.chat_layout_business_coupon, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ChatLayoutBusinessCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatLayoutBusinessCouponBinding>inflateInternal(inflater, R.layout.chat_layout_business_coupon, root, attachToRoot, component);
    }

    /**
     * The view must have been inflated from the coupon layout, because the cast assumes bind
     * returned that layout's binding.
     */
    public static ChatLayoutBusinessCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatLayoutBusinessCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatLayoutBusinessCouponBinding)bind(component, view, R.layout.chat_layout_business_coupon);
    }
}
