/*
 * Abstract binding for the myhome_attention_dialog layout. It holds an avatar ImageView, a
 * container ConstraintLayout and three text views, plus two bindable variables: an avatar string
 * and a MyHomePageFragment. Subclasses implement both setters; the getters only return the stored
 * fields. Static factories create instances: the inflate and bind overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Their component-taking versions pass
 * R.layout.myhome_attention_dialog to ViewDataBinding, which builds the concrete binding for that
 * layout.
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
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;

public abstract class MyhomeAttentionDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView attenTipBtn;
    @NonNull
    public final ConstraintLayout memberAll;
    @NonNull
    public final TextView memberIntro;
    @NonNull
    public final TextView memberName;
    @NonNull
    public final ImageView tipAvatar;
    /**
     * Set through setAvatar in the subclass and returned unchanged by getAvatar; null until set.
     */
    @Bindable
    public String mAvatar;
    /**
     * Holds the MyHomePageFragment given to setV; null until set.
     */
    @Bindable
    public MyHomePageFragment mV;

    /**
     * The subclass supplies the views in this parameter order, already located in the inflated
     * dialog layout.
     */
    public MyhomeAttentionDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView attenTipBtn, ConstraintLayout memberAll,
        TextView memberIntro, TextView memberName, ImageView tipAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attenTipBtn = attenTipBtn;
        this.memberAll = memberAll;
        this.memberIntro = memberIntro;
        this.memberName = memberName;
        this.tipAvatar = tipAvatar;
    }

    public abstract void setAvatar(@Nullable String Avatar);

    @Nullable
    public String getAvatar() {
        return mAvatar;
    }

    public abstract void setV(@Nullable MyHomePageFragment V);

    @Nullable
    public MyHomePageFragment getV() {
        return mV;
    }

    @NonNull
    public static MyhomeAttentionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyhomeAttentionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static MyhomeAttentionDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class is built, so this serves only
        // myhome_attention_dialog.
        return ViewDataBinding.<MyhomeAttentionDialogBinding>inflateInternal(inflater, R.layout.myhome_attention_dialog, root, attachToRoot, component);
    }

    @NonNull

    @Deprecated
    public static MyhomeAttentionDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MyhomeAttentionDialogBinding>inflateInternal(inflater, R.layout.myhome_attention_dialog, null, false, component);
    }

    public static MyhomeAttentionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyhomeAttentionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of an inflated myhome_attention_dialog
        // layout.
        return (MyhomeAttentionDialogBinding)bind(component, view, R.layout.myhome_attention_dialog);
    }
}
