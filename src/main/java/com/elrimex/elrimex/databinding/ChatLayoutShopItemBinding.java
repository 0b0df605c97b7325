/*
 * Holds typed references to the views of the shop-item chat layout (an image, a description, a
 * price and a view named fuhao) plus static factories for it. The short inflate and bind overloads
 * fill in DataBindingUtil's default component and defer to the longer ones. Those inflate or bind
 * R.layout.chat_layout_shop_item and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ChatLayoutShopItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView fuhao;
    @NonNull
    public final TextView goodsDes;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ConstraintLayout layout2;
    @NonNull
    public final TextView price;
    /**
     * Views are assigned once and never reassigned. The subclass picks them out of its slot array
     * and passes them in this order.
     */
    public ChatLayoutShopItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView fuhao, TextView goodsDes, ImageView img,
        ConstraintLayout layout2, TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fuhao = fuhao;
        this.goodsDes = goodsDes;
        this.img = img;
        this.layout2 = layout2;
        this.price = price;
    }
    @NonNull
    public static ChatLayoutShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no container layout parameters until the
        // caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatLayoutShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatLayoutShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the layout does not resolve to this binding
        // type.
        return (ChatLayoutShopItemBinding)inflateInternal(inflater, R.layout.chat_layout_shop_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChatLayoutShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChatLayoutShopItemBinding)inflateInternal(inflater, R.layout.chat_layout_shop_item, null, false, bindingComponent);
    }
    public static ChatLayoutShopItemBinding bind(@NonNull View view) {
        // Wraps an existing tree inflated from chat_layout_shop_item rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatLayoutShopItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatLayoutShopItemBinding)bind(bindingComponent, view, R.layout.chat_layout_shop_item);
    }
}
