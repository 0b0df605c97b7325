/*
 * Holds typed references to the views of the share-item chat layout and offers static factories
 * that inflate that layout or wrap an already inflated tree. The short inflate and bind overloads
 * pass DataBindingUtil's default component to the longer ones. Those pass
 * R.layout.chat_layout_share_item to inflateInternal or bind and cast the result to this type. A
 * subclass supplies the concrete views through the constructor.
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

public abstract class ChatLayoutShareItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView circleName;
    @NonNull
    public final TextView describe;
    @NonNull
    public final ConstraintLayout layout2;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView shareAvatar;
    @NonNull
    public final ImageView shareImg;
    @NonNull
    public final TextView shareUsername;
    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields
     * the subclass tracks. Each view is stored once here and never reassigned.
     */
    public ChatLayoutShareItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView circleName, TextView describe,
        ConstraintLayout layout2, View line, ImageView play, ImageView shareAvatar,
        ImageView shareImg, TextView shareUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleName = circleName;
        this.describe = describe;
        this.layout2 = layout2;
        this.line = line;
        this.play = play;
        this.shareAvatar = shareAvatar;
        this.shareImg = shareImg;
        this.shareUsername = shareUsername;
    }
    @NonNull
    public static ChatLayoutShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatLayoutShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated tree and, when attachToRoot is true,
        // becomes its parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatLayoutShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout resolves to this binding type; a mismatch fails with
        // ClassCastException.
        return (ChatLayoutShareItemBinding)inflateInternal(inflater, R.layout.chat_layout_share_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChatLayoutShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChatLayoutShareItemBinding)inflateInternal(inflater, R.layout.chat_layout_share_item, null, false, bindingComponent);
    }
    public static ChatLayoutShareItemBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from chat_layout_share_item instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatLayoutShareItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatLayoutShareItemBinding)bind(bindingComponent, view, R.layout.chat_layout_share_item);
    }
}
