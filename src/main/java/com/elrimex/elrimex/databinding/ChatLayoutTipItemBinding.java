/*
 * Holds typed references to the tip-item layout's ConstraintLayout and two TextViews, with static
 * factories that inflate R.layout.chat_layout_tip_item or wrap an existing tree of it. The short
 * overloads fill in DataBindingUtil's default component and defer to the longer ones, which cast
 * the result to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ChatLayoutTipItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout2;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    /**
     * _localFieldCount passes straight to ViewDataBinding. The three views are assigned once and
     * never reassigned.
     */
    public ChatLayoutTipItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout layout2, TextView tv1, TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout2 = layout2;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }
    @NonNull
    public static ChatLayoutTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatLayoutTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatLayoutTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the layout does not resolve to this binding
        // type.
        return (ChatLayoutTipItemBinding)inflateInternal(inflater, R.layout.chat_layout_tip_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChatLayoutTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChatLayoutTipItemBinding)inflateInternal(inflater, R.layout.chat_layout_tip_item, null, false, bindingComponent);
    }
    public static ChatLayoutTipItemBinding bind(@NonNull View view) {
        // Wraps an existing tree inflated from chat_layout_tip_item rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatLayoutTipItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bindingComponent is passed through to ViewDataBinding.bind along with the layout id.
        return (ChatLayoutTipItemBinding)bind(bindingComponent, view, R.layout.chat_layout_tip_item);
    }
}
