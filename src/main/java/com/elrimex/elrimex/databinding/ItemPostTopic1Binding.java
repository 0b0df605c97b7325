/*
 * Abstract binding for item_post_topic_1 that exposes five views (delete, img1, img2, picLayout
 * and tv) plus one bindable ThreadTag held in entity. A subclass fills the view fields through the
 * constructor and implements setEntity, and getEntity returns the stored value. The static inflate
 * overloads inflate R.layout.item_post_topic_1 through inflateInternal, with or without a parent,
 * and the bind overloads wrap a view already inflated from that layout.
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

public abstract class ItemPostTopic1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ConstraintLayout picLayout;
    @NonNull
    public final TextView tv;
    /**
     * Set through setEntity so the subclass can mark it dirty and rebind; writing the field
     * directly changes no view.
     */
    @Bindable
    public ThreadTag entity;

    /**
     * Every view argument is already resolved by the caller and is only stored here, so the
     * argument order must match the parameter list exactly.
     */
    public ItemPostTopic1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView delete, ImageView img1, ImageView img2, ConstraintLayout picLayout, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.img1 = img1;
        this.img2 = img2;
        this.picLayout = picLayout;
        this.tv = tv;
    }

    public abstract void setEntity(@Nullable ThreadTag entity);

    @NonNull
    public static ItemPostTopic1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostTopic1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPostTopic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPostTopic1Binding>inflateInternal(inflater, R.layout.item_post_topic_1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPostTopic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Works like the four-argument overload with a null parent and attachToRoot false, which
        // leaves the returned root unattached.
        return ViewDataBinding.<ItemPostTopic1Binding>inflateInternal(inflater, R.layout.item_post_topic_1, null, false, component);
    }

    public static ItemPostTopic1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPostTopic1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPostTopic1Binding)bind(component, view, R.layout.item_post_topic_1);
    }

    @Nullable
    public ThreadTag getEntity() {
        return entity;
    }
}
