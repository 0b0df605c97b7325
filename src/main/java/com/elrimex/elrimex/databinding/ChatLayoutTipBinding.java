/*
 * Holds typed references to the tip chat layout's views (a CardView, a ConstraintLayout and two
 * TextViews) and static factories for that layout. The short inflate and bind overloads supply
 * DataBindingUtil's default component and defer to the longer ones. Those inflate or bind
 * R.layout.chat_layout_tip and cast the result to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ChatLayoutTipBinding extends ViewDataBinding {
    /**
     * The concrete subclass fills this from slot 0, so fastSend is the layout's root view, and
     * layout1 sits inside it.
     */
    @NonNull
    public final CardView fastSend;
    @NonNull
    public final ConstraintLayout layout1;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    /**
     * Views are stored once here and stay fixed for the binding's life.
     */
    public ChatLayoutTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView fastSend, ConstraintLayout layout1,
        TextView tv1, TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastSend = fastSend;
        this.layout1 = layout1;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }
    @NonNull
    public static ChatLayoutTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatLayoutTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the inflated tree its layout parameters and, when attachToRoot is true,
        // becomes its parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatLayoutTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the layout does not map to this binding type.
        return (ChatLayoutTipBinding)inflateInternal(inflater, R.layout.chat_layout_tip, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChatLayoutTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChatLayoutTipBinding)inflateInternal(inflater, R.layout.chat_layout_tip, null, false, bindingComponent);
    }
    public static ChatLayoutTipBinding bind(@NonNull View view) {
        // Wraps an existing tree inflated from chat_layout_tip instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatLayoutTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatLayoutTipBinding)bind(bindingComponent, view, R.layout.chat_layout_tip);
    }
}
