/*
 * Declares the image, container and text view fields plus the tag entity variable for the
 * cq_item_post_topic_business layout. How a new entity reaches the views is left to the subclass
 * that implements setEntity. The static methods either inflate the layout or bind to an existing
 * view, and the short overloads add the default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class CqItemPostTopicBusinessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView img;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout picLayout;

    @NonNull
    public final android.widget.TextView tv;

    public CqItemPostTopicBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
        , androidx.constraintlayout.widget.ConstraintLayout picLayout
        , android.widget.TextView tv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.picLayout = picLayout;
        this.tv = tv;
    }

    /**
     * Abstract so the concrete binding can register, store and flag the value; getEntity only
     * reads mEntity back.
     */
    public abstract void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.TagCommon Entity);

    @Nullable
    public com.elrimex.elrimex.kotlin.model.TagCommon getEntity() {
        return mEntity;
    }

    /**
     * Writing this public field directly skips setEntity, so no change is registered and no rebind
     * follows.
     */
    @Bindable
    public com.elrimex.elrimex.kotlin.model.TagCommon mEntity;
    @NonNull
    public static CqItemPostTopicBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CqItemPostTopicBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CqItemPostTopicBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CqItemPostTopicBusinessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cq_item_post_topic_business, null, false, component);
    }


    @Deprecated
    @NonNull
    public static CqItemPostTopicBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root, if
        // given, only supplies layout params.
        return (CqItemPostTopicBusinessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cq_item_post_topic_business, root, attachToRoot, component);
    }

    public static CqItemPostTopicBusinessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CqItemPostTopicBusinessBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view, and the cast expects
        // cq_item_post_topic_business.
        return (CqItemPostTopicBusinessBinding) ViewDataBinding.bind(component, view, R.layout.cq_item_post_topic_business);
    }

}
