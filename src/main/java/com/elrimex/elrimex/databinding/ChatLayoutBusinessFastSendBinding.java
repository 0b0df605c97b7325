/*
 * Declares the quick-send card binding, which holds final references to nineteen views. These are
 * the fastSend CardView plus three sets, each with a container, an image, two or three text views,
 * a line and a send text. The class has no bindable variable, so views are exposed only as fields.
 * Every inflate overload reaches inflateInternal with R.layout.chat_layout_business_fast_send, and
 * every bind overload reaches ViewDataBinding.bind with that id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ChatLayoutBusinessFastSendBinding extends ViewDataBinding {
    @NonNull
    public final TextView des;
    @NonNull
    public final ImageView designerAvatar;
    @NonNull
    public final TextView designerDes;
    @NonNull
    public final TextView designerName;
    @NonNull
    public final CardView fastSend;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ConstraintLayout layout1;
    @NonNull
    public final ConstraintLayout layout2;
    @NonNull
    public final ConstraintLayout layout3;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final ImageView menuImg;
    @NonNull
    public final TextView menuName;
    @NonNull
    public final TextView menuPrice;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView send1;
    @NonNull
    public final TextView send2;
    @NonNull
    public final TextView send3;

    /**
     * Arguments arrive in alphabetical field order, not layout order, so the subclass must pass
     * each found view to the matching parameter. Swapping two views of the same type, such as
     * send1 and send2, would still compile and would wire the wrong view.
     */
    public ChatLayoutBusinessFastSendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView des, ImageView designerAvatar, TextView designerDes, TextView designerName, CardView fastSend, ImageView img, ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3, View line1, View line2, View line3, ImageView menuImg, TextView menuName, TextView menuPrice, TextView name, TextView send1, TextView send2, TextView send3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.des = des;
        this.designerAvatar = designerAvatar;
        this.designerDes = designerDes;
        this.designerName = designerName;
        this.fastSend = fastSend;
        this.img = img;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.menuImg = menuImg;
        this.menuName = menuName;
        this.menuPrice = menuPrice;
        this.name = name;
        this.send1 = send1;
        this.send2 = send2;
        this.send3 = send3;
    }

    @NonNull
    public static ChatLayoutBusinessFastSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLayoutBusinessFastSendBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatLayoutBusinessFastSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout id fixes which binding class inflateInternal creates, so the cast result is
        // the concrete subclass.
        return ViewDataBinding.<ChatLayoutBusinessFastSendBinding>inflateInternal(inflater,
                R.layout.chat_layout_business_fast_send, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ChatLayoutBusinessFastSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatLayoutBusinessFastSendBinding>inflateInternal(inflater,
                R.layout.chat_layout_business_fast_send, root, attachToRoot, component);
    }

    /**
     * The view must come from the quick-send layout, or the cast fails.
     */
    public static ChatLayoutBusinessFastSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatLayoutBusinessFastSendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatLayoutBusinessFastSendBinding)bind(component, view, R.layout.chat_layout_business_fast_send);
    }
}
