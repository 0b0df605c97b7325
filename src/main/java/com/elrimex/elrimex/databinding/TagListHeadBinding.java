/*
 * Declares the twelve views of the tag_list_head header and its two bindable variables, a
 * TagListActivity and a TopicTagData entity, and creates instances from R.layout.tag_list_head.
 * The constructor stores views that a subclass passes in. The setters are abstract, and the
 * getters return the fields as last written. The inflate and bind overloads that take no component
 * add DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal or bind.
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
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.view.expandabletext.ExpandableTextView;

public abstract class TagListHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView circleName;

    /**
     * des uses the app's ExpandableTextView rather than a plain TextView, so code that reaches it
     * through this field gets that type.
     */
    @NonNull
    public final ExpandableTextView des;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ImageView encourage;

    @NonNull
    public final ImageView encourageDetail;

    /**
     * The constructor parameter layout2 fills this field, which keeps its underscore name.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final ImageView masking;

    @NonNull
    public final ImageView tag;

    @NonNull
    public final TextView tagName;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * The variables are public and mutable. getModelView and getEntity return whatever was last
     * written, whether by a setter or directly.
     */
    @Bindable
    public TagListActivity mModelView;

    @Bindable
    public TopicTagData mEntity;

    /**
     * Views must be passed in this exact order. Several parameters share a type, such as the
     * ImageViews bg, encourage, encourageDetail, masking and tag, so swapping two of them still
     * compiles but binds the wrong view.
     */
    public TagListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bg, TextView circleName, ExpandableTextView des, TextView detail,
        ImageView encourage, ImageView encourageDetail, ConstraintLayout layout2, ImageView masking,
        ImageView tag, TextView tagName, TextView tv1, TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.circleName = circleName;
        this.des = des;
        this.detail = detail;
        this.encourage = encourage;
        this.encourageDetail = encourageDetail;
        this.layout_2 = layout2;
        this.masking = masking;
        this.tag = tag;
        this.tagName = tagName;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    public abstract void setModelView(@Nullable TagListActivity modelView);

    @Nullable
    public TagListActivity getModelView() {
        return mModelView;
    }

    public abstract void setEntity(@Nullable TopicTagData entity);

    @Nullable
    public TopicTagData getEntity() {
        return mEntity;
    }

    @NonNull
    public static TagListHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagListHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated tag_list_head view instead of inflating a new one.
     */
    public static TagListHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TagListHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the header is added to root as part of inflation.
        return ViewDataBinding.<TagListHeadBinding>inflateInternal(inflater, R.layout.tag_list_head, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TagListHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TagListHeadBinding>inflateInternal(inflater, R.layout.tag_list_head, null, false, component);
    }

    @Deprecated
    public static TagListHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (TagListHeadBinding)bind(component, view, R.layout.tag_list_head);
    }
}
