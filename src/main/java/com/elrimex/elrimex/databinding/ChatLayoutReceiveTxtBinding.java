/*
 * Declares the binding for a received plain-text chat row: the avatar, content, crown, name, time
 * and text views plus an included tip-item binding, and two nullable bindable variables, entity
 * and chatType. A subclass constructor hands in the views, and the abstract setters leave to that
 * subclass how the variables reach the views. The static inflate and bind methods tie the class to
 * the chat_layout_receive_txt layout and use the default binding component unless one is given.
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
import com.elrimex.elrimex.communication.data.ChatLog;

public abstract class ChatLayoutReceiveTxtBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView crown;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    /**
     * Held as a binding object, so the tip item's own views and variables are reached through it.
     */
    @NonNull
    public final ChatLayoutTipItemBinding tipItem;

    @NonNull
    public final TextView txtLayout;

    @Bindable
    public ChatLog mEntity;

    @Bindable
    public Integer mChatType;

    /**
     * Each view argument is stored as given. The local field count goes to the base class, where
     * it sizes the observable slots.
     */
    public ChatLayoutReceiveTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, ConstraintLayout content, ImageView crown,
        TextView name, TextView time,
        ChatLayoutTipItemBinding tipItem, TextView txtLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.crown = crown;
        this.name = name;
        this.time = time;
        this.tipItem = tipItem;
        this.txtLayout = txtLayout;
    }

    public abstract void setEntity(@Nullable ChatLog Entity);

    @Nullable
    public ChatLog getEntity() {
        return mEntity;
    }

    public abstract void setChatType(@Nullable Integer ChatType);

    @Nullable
    public Integer getChatType() {
        return mChatType;
    }

    @NonNull
    public static ChatLayoutReceiveTxtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLayoutReceiveTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatLayoutReceiveTxtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. With a non-null root and attachToRoot false, the root
        // only supplies layout parameters.
        return ViewDataBinding.<ChatLayoutReceiveTxtBinding>inflateInternal(inflater, R.layout.chat_layout_receive_txt, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ChatLayoutReceiveTxtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view.
        return ViewDataBinding.<ChatLayoutReceiveTxtBinding>inflateInternal(inflater, R.layout.chat_layout_receive_txt, null, false, component);
    }

    public static ChatLayoutReceiveTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatLayoutReceiveTxtBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from chat_layout_receive_txt, since the cast relies on the base
        // bind returning the binding for that layout.
        return (ChatLayoutReceiveTxtBinding)bind(component, view, R.layout.chat_layout_receive_txt);
    }
}
