/*
 * Declares the public face of the received source chat row: final references to twenty-one views
 * plus the included tip-item binding, the two bindable variables entity and chatType, and static
 * factories. A subclass implements the abstract setters and decides which views the variables
 * update. Callers get an instance through inflate or bind and then set the variables.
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
import com.elrimex.elrimex.view.ShadowLayout;

public abstract class ChatLayoutReceiveSourceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView check;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView crown;

    @NonNull
    public final ImageView designerAvatar;

    @NonNull
    public final TextView designerDes;

    @NonNull
    public final TextView designerName;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final ImageView menuImg;

    @NonNull
    public final TextView menuName;

    @NonNull
    public final TextView menuPrice;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView shopDes;

    @NonNull
    public final ImageView shopImg;

    @NonNull
    public final ShadowLayout shopInfo;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final TextView source;

    @NonNull
    public final TextView time;

    /**
     * The included layout is held as its own binding object rather than as a view, so its views
     * are reached through tipItem.
     */
    @NonNull
    public final ChatLayoutTipItemBinding tipItem;

    @NonNull
    public final TextView txtLayout;

    @Bindable
    public ChatLog mEntity;

    /**
     * A nullable boxed Integer. Null is allowed here, and its meaning is left to the subclass.
     */
    @Bindable
    public Integer mChatType;

    /**
     * The local field count goes straight to the base class, where it sizes the observable slots
     * the subclass can register.
     */
    public ChatLayoutReceiveSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, TextView check, ConstraintLayout content, ImageView crown,
        ImageView designerAvatar, TextView designerDes, TextView designerName,
        ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
        ImageView menuImg, TextView menuName, TextView menuPrice, TextView name, TextView shopDes,
        ImageView shopImg, ShadowLayout shopInfo, TextView shopName, TextView source, TextView time,
        ChatLayoutTipItemBinding tipItem, TextView txtLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.check = check;
        this.content = content;
        this.crown = crown;
        this.designerAvatar = designerAvatar;
        this.designerDes = designerDes;
        this.designerName = designerName;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.menuImg = menuImg;
        this.menuName = menuName;
        this.menuPrice = menuPrice;
        this.name = name;
        this.shopDes = shopDes;
        this.shopImg = shopImg;
        this.shopInfo = shopInfo;
        this.shopName = shopName;
        this.source = source;
        this.time = time;
        this.tipItem = tipItem;
        this.txtLayout = txtLayout;
    }

    /**
     * The shown implementation stores the value, marks it dirty and schedules a rebind instead of
     * updating views at once.
     */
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

    /**
     * Uses the default binding component from DataBindingUtil. With attachToRoot false, the root
     * only supplies layout parameters.
     */
    @NonNull
    public static ChatLayoutReceiveSourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy.
     */
    @NonNull
    public static ChatLayoutReceiveSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatLayoutReceiveSourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, which ties this binding class to the
        // chat_layout_receive_source layout resource.
        return ViewDataBinding.<ChatLayoutReceiveSourceBinding>inflateInternal(inflater, R.layout.chat_layout_receive_source, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ChatLayoutReceiveSourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ChatLayoutReceiveSourceBinding>inflateInternal(inflater, R.layout.chat_layout_receive_source, null, false, component);
    }

    /**
     * Binds an already inflated view, which must come from the chat_layout_receive_source layout
     * for the result to be this type.
     */
    public static ChatLayoutReceiveSourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatLayoutReceiveSourceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind method returning the binding made for this layout id.
        return (ChatLayoutReceiveSourceBinding)bind(component, view, R.layout.chat_layout_receive_source);
    }
}
