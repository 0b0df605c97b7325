/*
 * Declares the views of the decoration dialog layout and its bound variable, a DecorationDialog
 * held in mModelView. The constructor only stores the eleven views it is given. setModelView is
 * abstract, so a subclass decides how the variable is set and rebound. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the decoration_dialog_layout
 * id, and the overloads without a component use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.DecorationDialog;

public abstract class DecorationDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView alreadyWorn;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView know;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView see;
    @NonNull
    public final ImageView select;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    /**
     * Set through the subclass's setModelView; getModelView returns it unchanged, and it is null
     * until set.
     */
    @Bindable
    public DecorationDialog mModelView;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed objects. The view
     * parameters follow in alphabetical order and are stored one to one.
     */
    public DecorationDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView alreadyWorn
        , CardView cardView
        , ImageView close
        , ImageView img
        , TextView know
        , TextView name
        , TextView see
        , ImageView select
        , TextView time
        , TextView tv
        , TextView tv2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadyWorn = alreadyWorn;
        this.cardView = cardView;
        this.close = close;
        this.img = img;
        this.know = know;
        this.name = name;
        this.see = see;
        this.select = select;
        this.time = time;
        this.tv = tv;
        this.tv2 = tv2;
    }
    public abstract void setModelView(@Nullable DecorationDialog modelView);
    @Nullable
    public DecorationDialog getModelView() {
        return mModelView;
    }
    @NonNull
    public static DecorationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through with the default component; when attachToRoot is
        // false, the root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DecorationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so no parent supplies layout
        // parameters and the caller must add the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DecorationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The same inflation with an explicit component; the null root and the false attach flag
        // are fixed here.
        return (DecorationDialogLayoutBinding)ViewDataBinding.<DecorationDialogLayoutBinding>inflateInternal(inflater, R.layout.decoration_dialog_layout, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DecorationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DecorationDialogLayoutBinding)ViewDataBinding.<DecorationDialogLayoutBinding>inflateInternal(inflater, R.layout.decoration_dialog_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds to a view already inflated from decoration_dialog_layout instead of creating a new
     * one.
     */
    public static DecorationDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DecorationDialogLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DecorationDialogLayoutBinding)bind(bindingComponent, view, R.layout.decoration_dialog_layout);
    }
}
