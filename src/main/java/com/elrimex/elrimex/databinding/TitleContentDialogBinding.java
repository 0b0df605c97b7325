/*
 * Holds the views of the title_content_dialog layout: title, content, positive and negative text
 * views and two divider views, plus a bindable TitleContentDialog in mModelView. The static
 * factories inflate or bind through ViewDataBinding with R.layout.title_content_dialog, using
 * DataBindingUtil's default component when none is passed. setModelView is abstract, so a concrete
 * subclass decides how storing a model affects the views, and getModelView returns whatever is
 * stored.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.fragment.TitleContentDialog;

public abstract class TitleContentDialogBinding extends ViewDataBinding {
    /**
     * The fields are final and assigned once in the constructor. They are non-null provided the
     * subclass passes every view.
     */
    @NonNull
    public final TextView content;

    /**
     * Plain View, not a TextView, so only view-level properties such as visibility apply to the
     * dividers.
     */
    @NonNull
    public final View dividerH;

    @NonNull
    public final View dividerV;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView positive;

    @NonNull
    public final TextView title;

    /**
     * Public but meant to be set through setModelView. A direct write bypasses whatever rebind the
     * subclass performs there.
     */
    @Bindable
    public TitleContentDialog mModelView;

    /**
     * Views must arrive in this parameter order. Swapping two TextViews, such as positive and
     * negative, would still compile but wire the wrong view.
     */
    public TitleContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content, View dividerH, View dividerV, TextView negative, TextView positive,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.dividerH = dividerH;
        this.dividerV = dividerV;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
    }

    /**
     * The view must be the root of an inflated title_content_dialog layout. The default component
     * is filled in here.
     */
    public static TitleContentDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleContentDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the dialog code must set the returned root as its content
        // itself.
        return ViewDataBinding.<TitleContentDialogBinding>inflateInternal(inflater, R.layout.title_content_dialog, null, false, component);
    }

    /**
     * null is accepted, per the annotation. Its effect on the views depends on the subclass.
     */
    public abstract void setModelView(@Nullable TitleContentDialog modelView);

    @Nullable
    public TitleContentDialog getModelView() {
        return mModelView;
    }

    @Deprecated
    public static TitleContentDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from title_content_dialog, whose layout id this lookup
        // uses.
        return (TitleContentDialogBinding)bind(component, view, R.layout.title_content_dialog);
    }

    @Deprecated
    @NonNull
    public static TitleContentDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<TitleContentDialogBinding>inflateInternal(inflater, R.layout.title_content_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static TitleContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleContentDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
