/*
 * Gives typed access to the sixteen child views of the reg_layout resource: avatar, face and photo
 * images, a name EditText with its clear button, nameLayout and tip labels, several tip and text
 * labels, a regBtn text view and a TitleBar. It declares no bound variable, so callers read the
 * final view fields and wire behaviour themselves. Every static inflate and bind overload routes
 * to the library's ViewDataBinding inflation or binding with the reg_layout id, and the subclass
 * supplies the views through the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class RegLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageButton clear;
    @NonNull
    public final ImageView face;
    @NonNull
    public final EditText name;
    @NonNull
    public final ConstraintLayout nameLayout;
    @NonNull
    public final TextView nameTip;
    @NonNull
    public final TextView nameTipEmpty;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final TextView recName;
    @NonNull
    public final TextView regBtn;
    @NonNull
    public final TextView sensitiveView;
    @NonNull
    public final TextView tip1;
    @NonNull
    public final TextView tip2;
    @NonNull
    public final TextView tip3;
    /**
     * Project-specific view type; the binding only casts and stores it.
     */
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView txt2;

    /**
     * Parameters follow the alphabetical order of the field names, not layout order, and the
     * subclass fills each from its own bindings slot, so a reordering here must be mirrored there.
     */
    public RegLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, ImageButton clear, ImageView face, EditText name,
        ConstraintLayout nameLayout, TextView nameTip, TextView nameTipEmpty, ImageView photo,
        TextView recName, TextView regBtn, TextView sensitiveView, TextView tip1, TextView tip2,
        TextView tip3, TitleBar titleBar, TextView txt2) {
        // _localFieldCount is the number of observable fields the subclass tracks;
        // RegLayoutBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.clear = clear;
        this.face = face;
        this.name = name;
        this.nameLayout = nameLayout;
        this.nameTip = nameTip;
        this.nameTipEmpty = nameTipEmpty;
        this.photo = photo;
        this.recName = recName;
        this.regBtn = regBtn;
        this.sensitiveView = sensitiveView;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
        this.titleBar = titleBar;
        this.txt2 = txt2;
    }

    @NonNull
    public static RegLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RegLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless, unattached inflation of reg_layout; the caller must add the root to a
        // container itself.
        return ViewDataBinding.<RegLayoutBinding>inflateInternal(inflater, R.layout.reg_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static RegLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the intended parent; the tree is added to it only when attachToRoot is true.
        return ViewDataBinding.<RegLayoutBinding>inflateInternal(inflater, R.layout.reg_layout, root, attachToRoot, component);
    }
    public static RegLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding for reg_layout from this view; it must be that layout's
        // root for the cast to hold.
        return (RegLayoutBinding)bind(component, view, R.layout.reg_layout);
    }
}
