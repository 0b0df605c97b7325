/*
 * Declares the chat screen binding, which holds public final references to twenty-one views of the
 * activity_chat layout and a bindable ChatActivity model, and offers static inflate and bind
 * methods. The non-deprecated factories supply DataBindingUtil's default component and delegate to
 * the deprecated ones, which pass the layout id to ViewDataBinding. The concrete subclass provides
 * setModelView.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Callers work through this abstract type, while the subclass does the view mapping and decides
 * what setting the model does.
 */
public abstract class ActivityChatBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout allLayout;
    @NonNull
    public final android.widget.LinearLayout bottomAll;
    @NonNull
    public final android.widget.RelativeLayout bottomRelativeLayout;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final com.elrimex.elrimex.view.EmojiInputView facePage;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView keyView;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.TextView post;
    @NonNull
    public final android.widget.ImageView postFace;
    @NonNull
    public final android.widget.ImageView postPic;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout push;
    @NonNull
    public final com.elrimex.elrimex.view.VerticalSwipeRefreshLayout refreshView;
    @NonNull
    public final android.widget.ImageView report;
    @NonNull
    public final com.elrimex.elrimex.view.ChatTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView warning;
    /**
     * Public and mutable, unlike the view fields; getModelView returns it as it is, so it is null
     * until a model is set.
     */
    @Bindable
    public com.elrimex.elrimex.activity.ChatActivity mModelView;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * arguments must arrive in exactly this order, because each one is assigned to the field of
     * the same name.
     */
    public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout allLayout
        , android.widget.LinearLayout bottomAll
        , android.widget.RelativeLayout bottomRelativeLayout
        , android.widget.ImageView close
        , com.elrimex.elrimex.view.EmojiInputView facePage
        , android.widget.EditText inputEdit
        , androidx.recyclerview.widget.RecyclerView keyView
        , android.view.View line
        , android.view.View line1
        , android.view.View line2
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.widget.TextView post
        , android.widget.ImageView postFace
        , android.widget.ImageView postPic
        , androidx.constraintlayout.widget.ConstraintLayout push
        , com.elrimex.elrimex.view.VerticalSwipeRefreshLayout refreshView
        , android.widget.ImageView report
        , com.elrimex.elrimex.view.ChatTitleBar titleBar
        , android.widget.TextView tv
        , android.widget.TextView tv2
        , android.widget.TextView warning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLayout = allLayout;
        this.bottomAll = bottomAll;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.close = close;
        this.facePage = facePage;
        this.inputEdit = inputEdit;
        this.keyView = keyView;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.mRecyclerView = mRecyclerView;
        this.post = post;
        this.postFace = postFace;
        this.postPic = postPic;
        this.push = push;
        this.refreshView = refreshView;
        this.report = report;
        this.titleBar = titleBar;
        this.tv = tv;
        this.tv2 = tv2;
        this.warning = warning;
    }

    /**
     * Each implementation decides whether setting the model also schedules a rebind.
     */
    public abstract void setModelView(@Nullable com.elrimex.elrimex.activity.ChatActivity ModelView);

    @Nullable
    public com.elrimex.elrimex.activity.ChatActivity getModelView() {
        return mModelView;
    }

    /**
     * Uses the default DataBindingComponent; as with LayoutInflater, a true attachToRoot adds the
     * inflated tree to root.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing, already inflated activity_chat view tree instead of inflating a new one.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_chat and returns the binding created for it;
        // component may be null.
        return androidx.databinding.ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.activity_chat, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.activity_chat, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type using the activity_chat layout id, so view must come
        // from that layout.
        return (ActivityChatBinding)bind(component, view, com.elrimex.elrimex.R.layout.activity_chat);
    }
}
