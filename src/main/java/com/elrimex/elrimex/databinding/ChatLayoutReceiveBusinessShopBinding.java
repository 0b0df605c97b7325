/*
 * Declares the views of the received business-shop chat row and its two bindable inputs, a ChatLog
 * entity and an Integer chatType, plus static entry points that inflate or attach that layout. The
 * view references are fixed once at construction. The inputs are meant to change through the
 * abstract setters, which the implementing class overrides to mark dirty bits and schedule a
 * rebind.
 */
package com.elrimex.elrimex.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatLayoutReceiveBusinessShopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView crown;
    @NonNull
    public final TextView name;
    /**
     * Binding of the included shop-card layout. The outer row runs it at the end of each bind pass
     * and forwards invalidation and the lifecycle owner to it.
     */
    @NonNull
    public final ChatLayoutBusinessShopBinding shopItem;
    @NonNull
    public final TextView time;
    // Getters
    @Nullable
    public com.elrimex.elrimex.communication.data.ChatLog getEntity() {
        return entity;
    }
    /**
     * Assigning entity or chatType directly instead of through these setters updates the field but
     * marks nothing dirty, so no rebind is requested.
     */
    public abstract void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity);
    @Nullable
    public Integer getChatType() {
        return chatType;
    }
    public abstract void setChatType(@Nullable Integer ChatType);
    // variables
    @Bindable
    public com.elrimex.elrimex.communication.data.ChatLog entity;
    @Bindable
    public Integer chatType;

    /**
     * _localFieldCount sizes the parent's table of observed fields; the implementing class passes
     * 1, for shopItem.
     */
    public ChatLayoutReceiveBusinessShopBinding(@Nullable Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull android.widget.ImageView avatar, @NonNull androidx.constraintlayout.widget.ConstraintLayout content, @NonNull android.widget.ImageView crown, @NonNull android.widget.TextView name, @NonNull com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBinding shopItem, @NonNull android.widget.TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.crown = crown;
        this.name = name;
        this.shopItem = shopItem;
        this.time = time;
    }
    @NonNull
    public static ChatLayoutReceiveBusinessShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies
        // layout params and the row is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatLayoutReceiveBusinessShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the row's root layout params are not resolved against any
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatLayoutReceiveBusinessShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChatLayoutReceiveBusinessShopBinding) inflateInternal(inflater, com.elrimex.elrimex.R.layout.chat_layout_receive_business_shop, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChatLayoutReceiveBusinessShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChatLayoutReceiveBusinessShopBinding) inflateInternal(inflater, com.elrimex.elrimex.R.layout.chat_layout_receive_business_shop, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must come from chat_layout_receive_business_shop, because the result is cast to
     * this type.
     */
    public static ChatLayoutReceiveBusinessShopBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatLayoutReceiveBusinessShopBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ChatLayoutReceiveBusinessShopBinding)bind(bindingComponent, view, com.elrimex.elrimex.R.layout.chat_layout_receive_business_shop);
    }
}
