/*
 * Declares the views of the received GIF chat row, its bindable ChatLog entity and Integer
 * chatType, and static inflate and bind entry points for that layout. Unlike the business rows it
 * holds no child binding; the GIF is a plain ImageView. The view fields are set once by the
 * constructor, and the two inputs change through abstract setters that the implementing class
 * overrides to mark dirty bits.
 */
package com.elrimex.elrimex.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatLayoutReceiveGifBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView crown;
    /**
     * Assigned from the inflated tree, but the implementing class's executeBindings never writes
     * to it.
     */
    @NonNull
    public final ImageView gif;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;
    // Getters
    @Nullable
    public com.elrimex.elrimex.communication.data.ChatLog getEntity() {
        return entity;
    }
    /**
     * Goes through the implementation's dirty bits and rebind request; writing the public field
     * directly skips both.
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
     * The implementing class passes 0 for _localFieldCount because it observes no child binding or
     * observable field.
     */
    public ChatLayoutReceiveGifBinding(@Nullable Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull android.widget.ImageView avatar, @NonNull androidx.constraintlayout.widget.ConstraintLayout content, @NonNull android.widget.ImageView crown, @NonNull android.widget.ImageView gif, @NonNull android.widget.TextView name, @NonNull android.widget.TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.crown = crown;
        this.gif = gif;
        this.name = name;
        this.time = time;
    }
    @NonNull
    public static ChatLayoutReceiveGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatLayoutReceiveGifBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatLayoutReceiveGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates chat_layout_receive_gif without a parent or attachment; the cast assumes that
        // layout maps to this binding type.
        return (ChatLayoutReceiveGifBinding) inflateInternal(inflater, com.elrimex.elrimex.R.layout.chat_layout_receive_gif, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChatLayoutReceiveGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With root non-null and attachToRoot true, the row is added to root as part of inflation.
        return (ChatLayoutReceiveGifBinding) inflateInternal(inflater, com.elrimex.elrimex.R.layout.chat_layout_receive_gif, root, attachToRoot, bindingComponent);
    }
    public static ChatLayoutReceiveGifBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatLayoutReceiveGifBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree; the view must come from chat_layout_receive_gif for the
        // cast to hold.
        return (ChatLayoutReceiveGifBinding)bind(bindingComponent, view, com.elrimex.elrimex.R.layout.chat_layout_receive_gif);
    }
}
