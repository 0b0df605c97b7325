/*
 * Abstract binding for item_post_topic that exposes delete, img, picLayout and tv plus a bindable
 * ThreadTag entity, with one image view where item_post_topic_1 has two. Subclasses receive the
 * resolved views through the constructor and must implement setEntity, and getEntity returns the
 * stored field. The static inflate overloads load R.layout.item_post_topic through
 * inflateInternal, with or without a parent, and the bind overloads wrap a view already inflated
 * from that layout.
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
import com.elrimex.elrimex.model.ThreadTag;

public abstract class ItemPostTopicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ConstraintLayout picLayout;
    @NonNull
    public final TextView tv;
    /**
     * Meant to be assigned through setEntity; the field itself carries no change tracking.
     */
    @Bindable
    public ThreadTag entity;

    public ItemPostTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView delete, ImageView img, ConstraintLayout picLayout, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.img = img;
        this.picLayout = picLayout;
        this.tv = tv;
    }

    public abstract void setEntity(@Nullable ThreadTag entity);

    @NonNull
    public static ItemPostTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so the four-argument overload does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPostTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPostTopicBinding>inflateInternal(inflater, R.layout.item_post_topic, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPostTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPostTopicBinding>inflateInternal(inflater, R.layout.item_post_topic, null, false, component);
    }

    public static ItemPostTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPostTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (ItemPostTopicBinding)bind(component, view, R.layout.item_post_topic);
    }

    @Nullable
    public ThreadTag getEntity() {
        return entity;
    }
}
