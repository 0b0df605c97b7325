/*
 * Declares the views of the post-style search item and three bindable variables: an adapter, an
 * int width and a post model. The constructor stores the fifteen views it is passed. The setters
 * are abstract, while the getters return the m-prefixed fields. Static factories inflate
 * R.layout.search_post_item_post or bind an existing view of it, and they fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class SearchPostItemPostBinding extends ViewDataBinding {

    @Bindable
    public com.elrimex.elrimex.adapter.SearchPostAdapter mModelView;
    /**
     * This is a primitive int, so before any setter call getWidth returns 0 rather than null.
     */
    @Bindable
    public int mWidth;
    /**
     * Holds the post model that the implementing setter last stored; it is null until then.
     */
    @Bindable
    public com.elrimex.elrimex.model.SearchPostModel mEntity;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.ImageView diaryIcon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView pic;
    @NonNull
    public final android.widget.TextView replys;
    @NonNull
    public final android.widget.ImageView replysIcon;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final android.widget.TextView username;
    @NonNull
    public final android.widget.TextView view;
    @NonNull
    public final android.widget.ImageView viewIcon;
    /**
     * @param _bindingComponent The binding component which holds the binding adapters.
     * @param _root The root view of an XML layout
     * @param _localFieldCount The number of bindable fields in the root XML layout, not counting bindable fields in includes or views that
     *                      are part of merge tags.
     */
    public SearchPostItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView content
        , android.widget.ImageView diaryIcon
        , android.view.View divider
        , android.widget.ImageView pic
        , android.widget.TextView replys
        , android.widget.ImageView replysIcon
        , android.widget.TextView time
        , android.widget.TextView title
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , android.widget.TextView username
        , android.widget.TextView view
        , android.widget.ImageView viewIcon
    ) {
        // Hands the root and the local field count to ViewDataBinding first, then stores each view
        // once in its final field. Several parameters share the same view type, so a swapped
        // argument would still compile but would bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.content = content;
        this.diaryIcon = diaryIcon;
        this.divider = divider;
        this.pic = pic;
        this.replys = replys;
        this.replysIcon = replysIcon;
        this.time = time;
        this.title = title;
        this.topLayout = topLayout;
        this.username = username;
        this.view = view;
        this.viewIcon = viewIcon;
    }
    /**
     * Abstract. The concrete binding decides how storing the adapter schedules a rebind, and
     * getModelView only returns the stored field.
     */
    public abstract void setModelView(@Nullable com.elrimex.elrimex.adapter.SearchPostAdapter modelView);
    @Nullable
    public com.elrimex.elrimex.adapter.SearchPostAdapter getModelView() {
        return mModelView;
    }

    /**
     * Abstract setter for the width that getWidth reads back from mWidth.
     */
    public abstract void setWidth(int width);
    public int getWidth() {
        return mWidth;
    }

    public abstract void setEntity(@Nullable com.elrimex.elrimex.model.SearchPostModel entity);
    @Nullable
    public com.elrimex.elrimex.model.SearchPostModel getEntity() {
        return mEntity;
    }

    /**
     * Passes the parent so layout parameters are resolved against it; attachToRoot decides whether
     * the inflated root is added to that parent.
     */
    @NonNull
    public static SearchPostItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static SearchPostItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchPostItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The non-deprecated overloads delegate to this form, which casts the inflated binding to
        // this type.
        return (SearchPostItemPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_post_item_post, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SearchPostItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SearchPostItemPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_post_item_post, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view already inflated from R.layout.search_post_item_post, using the default
     * component.
     */
    public static SearchPostItemPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchPostItemPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SearchPostItemPostBinding)bind(bindingComponent, view, R.layout.search_post_item_post);
    }
}
