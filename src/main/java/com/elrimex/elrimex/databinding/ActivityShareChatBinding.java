/*
 * Holds typed references to the nine views of the activity_share_chat layout and two bindable
 * values, a ShareChatActivity and a ShareChatData, which a concrete subclass applies to those
 * views. Callers get an instance from inflate or bind, then set both values through the abstract
 * setters. The getters return whatever was last stored.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ShareChatActivity;
import com.elrimex.elrimex.model.ShareChatData;

/**
 * The view fields are final and fixed in the constructor. mModelView and mData are public, but
 * assigning them directly bypasses the setters and any rebinding the subclass ties to them.
 */
public abstract class ActivityShareChatBinding extends ViewDataBinding {
        
            @NonNull
            public final ImageView avatar;
            
        
        
            @NonNull
            public final LinearLayout btn;
            
        
        
            @NonNull
            public final TextView cancel;
            
        
        
            @NonNull
            public final TextView describe;
            
        
        
            @NonNull
            public final ImageView img;
            
        
        
            @NonNull
            public final TextView name;
            
        
        
            @NonNull
            public final TextView send;
            
        
        
            @NonNull
            public final TextView title;
            
        
        
            @NonNull
            public final TextView tv;
            
        
        
            /**
             * Nullable, like mData; both getters return null until a setter stores a value.
             */
            @Bindable
            public ShareChatActivity mModelView;
        
            @Bindable
            public ShareChatData mData;
        

        /**
         * Parameters arrive in the same order as the fields are assigned, so a subclass must pass
         * each view cast from its mapped slot in that order.
         */
        public ActivityShareChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , LinearLayout btn
        , TextView cancel
        , TextView describe
        , ImageView img
        , TextView name
        , TextView send
        , TextView title
        , TextView tv
        ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.avatar = avatar;
                this.btn = btn;
                this.cancel = cancel;
                this.describe = describe;
                this.img = img;
                this.name = name;
                this.send = send;
                this.title = title;
                this.tv = tv;
        }
        /**
         * Abstract so the subclass can mark the value as changed as well as store it.
         */
        public abstract void setModelView(@Nullable ShareChatActivity modelView);
        @Nullable
        public ShareChatActivity getModelView() {
            return mModelView;
        }
        public abstract void setData(@Nullable ShareChatData data);
        @Nullable
        public ShareChatData getData() {
            return mData;
        }
    /**
     * Uses the default binding component; root supplies layout parameters even when attachToRoot
     * is false.
     */
    @NonNull
    public static ActivityShareChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, the same as passing a null root and attachToRoot false.
     */
    @NonNull
    public static ActivityShareChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShareChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShareChatBinding>inflateInternal(inflater, R.layout.activity_share_chat, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityShareChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShareChatBinding>inflateInternal(inflater, R.layout.activity_share_chat, root, attachToRoot, component);
    }
    /**
     * Binds an already inflated root view of activity_share_chat using the default component.
     */
    public static ActivityShareChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShareChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityShareChatBinding)bind(component, view, R.layout.activity_share_chat);
    }
}
