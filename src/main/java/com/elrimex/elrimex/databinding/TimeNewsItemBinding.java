/*
 * Holds the views of the time_news_item layout as final fields, together with a bindable AlbumInfo
 * in mEntity. The static factories inflate or bind through ViewDataBinding with
 * R.layout.time_news_item, filling in DataBindingUtil's default component when none is given.
 * setEntity is abstract: TimeNewsItemBindingImpl stores the value, marks it dirty and requests a
 * rebind, while getEntity only reads back what was stored.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.AlbumInfo;

public abstract class TimeNewsItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardImg;

    @NonNull
    public final TextView contextText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout replyLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView viewNum;

    /**
     * Writes should go through setEntity. Assigning the field directly skips the dirty flag and
     * the rebind, so the views would keep the old subject and picture.
     */
    @Bindable
    public AlbumInfo mEntity;

    /**
     * Views must be passed in field order. TimeNewsItemBindingImpl passes 1 as the local field
     * count for its single observed entity.
     */
    public TimeNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardImg, TextView contextText, ImageView icon, ImageView image,
        LinearLayout replyLayout, RelativeLayout rootView, TextView userName, TextView viewNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImg = cardImg;
        this.contextText = contextText;
        this.icon = icon;
        this.image = image;
        this.replyLayout = replyLayout;
        this.rootView = rootView;
        this.userName = userName;
        this.viewNum = viewNum;
    }

    /**
     * The view must be the root of an inflated time_news_item layout.
     */
    public static TimeNewsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and attachToRoot false, so the caller adds the returned root to a container
        // itself.
        return ViewDataBinding.<TimeNewsItemBinding>inflateInternal(inflater, R.layout.time_news_item, null, false, component);
    }

    /**
     * null is allowed. TimeNewsItemBindingImpl then sets a null subject and passes a null url to
     * CommonUtil.imgToAtt3Size.
     */
    public abstract void setEntity(@Nullable AlbumInfo entity);

    @Nullable
    public AlbumInfo getEntity() {
        return mEntity;
    }

    @Deprecated
    public static TimeNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from time_news_item, whose layout id this lookup
        // uses.
        return (TimeNewsItemBinding)bind(component, view, R.layout.time_news_item);
    }

    @Deprecated
    @NonNull
    public static TimeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<TimeNewsItemBinding>inflateInternal(inflater, R.layout.time_news_item, root, attachToRoot, component);
    }

    @NonNull
    public static TimeNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
