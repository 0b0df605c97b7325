/*
 * Declares the views, bindable variables and factory methods of the data binding for the outgoing
 * business-menu chat layout, with setChatType and setEntity left to a generated subclass. Each
 * inflate overload ends in inflateInternal with chat_layout_send_business_menu, and each bind
 * overload ends in the bind that takes a component. Both fall back to the default component when
 * none is given.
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

import com.elrimex.elrimex.communication.data.ChatLog;

public abstract class ChatLayoutSendBusinessMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView crown;
    /**
     * Binding of the included menu layout; the views of that layout are reached through it.
     */
    @NonNull
    public final ChatLayoutBusinessMenuBinding menuItem;
    @NonNull
    public final TextView shieldText;
    @NonNull
    public final ImageView status;
    @NonNull
    public final TextView time;
    /**
     * Protected, unlike the designer binding's public fields, so code outside the package and its
     * subclasses reads them through the getters.
     */
    @Bindable
    protected Integer chatType;
    @Bindable
    protected ChatLog entity;

    public ChatLayoutSendBusinessMenuBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView avatar, ConstraintLayout content, ImageView crown,
        ChatLayoutBusinessMenuBinding menuItem, TextView shieldText, ImageView status, TextView time) {
        // Passes the observed-field count to the base class before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.crown = crown;
        this.menuItem = menuItem;
        this.shieldText = shieldText;
        this.status = status;
        this.time = time;
    }

    /**
     * Abstract, so the implementation decides whether a new value marks the binding dirty.
     */
    public abstract void setChatType(@Nullable Integer chatType);

    public abstract void setEntity(@Nullable ChatLog entity);

    @Nullable
    public Integer getChatType() {
        return chatType;
    }

    @Nullable
    public ChatLog getEntity() {
        return entity;
    }

    @NonNull
    public static ChatLayoutSendBusinessMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent view, the inflated root is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLayoutSendBusinessMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatLayoutSendBusinessMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the framework which binding class to build; the generic argument
        // fixes the return type.
        return ViewDataBinding.<ChatLayoutSendBusinessMenuBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.chat_layout_send_business_menu, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChatLayoutSendBusinessMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ChatLayoutSendBusinessMenuBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.chat_layout_send_business_menu, null, false, component);
    }

    public static ChatLayoutSendBusinessMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatLayoutSendBusinessMenuBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from chat_layout_send_business_menu.
        return (ChatLayoutSendBusinessMenuBinding)bind(component, view, com.elrimex.elrimex.R.layout.chat_layout_send_business_menu);
    }
}
