/*
 * Gives typed access to the thirteen views of the love_visit_item layout and holds three bindable
 * values: a LoveUserInfo entity, a blur flag and a LoveAndVisitorAdapter. The setters are
 * abstract, so a subclass decides how a new value reaches the views; LoveVisitItemBindingImpl does
 * this by marking dirty bits and scheduling a rebind. The static inflate and bind methods pass
 * R.layout.love_visit_item and a binding component to ViewDataBinding, which creates the concrete
 * binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.LoveAndVisitorAdapter;
import com.elrimex.elrimex.model.LoveUserInfo;
import com.elrimex.elrimex.view.ShadowLayout;

public abstract class LoveVisitItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView age;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView btnLove;

    @NonNull
    public final TextView detailTip;

    @NonNull
    public final TextView height;

    @NonNull
    public final TextView location;

    @NonNull
    public final View lock;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ShadowLayout shadow;

    @NonNull
    public final FrameLayout tagNophoto;

    @NonNull
    public final ImageView textBlur;

    @NonNull
    public final TextView visitTime;

    /**
     * Written only by the subclass setters; the getters below return it unchanged and compute
     * nothing.
     */
    @Bindable
    public LoveUserInfo mEntity;

    @Bindable
    public boolean mBlur;

    @Bindable
    public LoveAndVisitorAdapter mMode_view;

    /**
     * The caller must pass views in this exact order; _localFieldCount tells ViewDataBinding how
     * many observable fields it tracks.
     */
    public LoveVisitItemBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, TextView age, ImageView avatar, TextView btnLove,
                                   TextView detailTip, TextView height, TextView location, View lock,
                                   TextView name, ImageView photo, ShadowLayout shadow,
                                   FrameLayout tagNophoto, ImageView textBlur, TextView visitTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.age = age;
        this.avatar = avatar;
        this.btnLove = btnLove;
        this.detailTip = detailTip;
        this.height = height;
        this.location = location;
        this.lock = lock;
        this.name = name;
        this.photo = photo;
        this.shadow = shadow;
        this.tagNophoto = tagNophoto;
        this.textBlur = textBlur;
        this.visitTime = visitTime;
    }

    /**
     * Abstract so that storing a value can also mark it dirty; calling setEntity(null) is allowed
     * and leaves the views showing defaults.
     */
    public abstract void setEntity(@Nullable LoveUserInfo entity);

    @Nullable
    public LoveUserInfo getEntity() {
        return mEntity;
    }

    public abstract void setBlur(boolean blur);

    public boolean getBlur() {
        return mBlur;
    }

    public abstract void setModeView(@Nullable LoveAndVisitorAdapter modeView);

    @Nullable
    public LoveAndVisitorAdapter getModeView() {
        return mMode_view;
    }

    /**
     * Both the three-argument and one-argument forms fall back to DataBindingUtil's default
     * component.
     */
    @NonNull
    public static LoveVisitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the inflated root is not attached to anything and gets no layout params from
     * a parent.
     */
    @NonNull
    public static LoveVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoveVisitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoveVisitItemBinding>inflateInternal(inflater, R.layout.love_visit_item, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated; it must come from love_visit_item or the cast
     * below will fail.
     */
    public static LoveVisitItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoveVisitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoveVisitItemBinding>inflateInternal(inflater, R.layout.love_visit_item, root, attachToRoot, component);
    }

    @Deprecated
    public static LoveVisitItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoveVisitItemBinding)bind(component, view, R.layout.love_visit_item);
    }
}
