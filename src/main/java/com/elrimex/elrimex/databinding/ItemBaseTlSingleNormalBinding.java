/*
 * Declares typed handles for the views of the item_base_tl_single_normal layout and two bindable
 * variables: a ForumPostThreadEntity and an Integer image show type. It also provides static
 * factories that either inflate that layout or bind a view already inflated from it. The views
 * arrive through the constructor and are kept in final fields. The setters are abstract, and each
 * getter returns the field as the last setter call left it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class ItemBaseTlSingleNormalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView crown;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView location;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final MedalListItemView medal;

    @NonNull
    public final View playBtn;

    @NonNull
    public final RelativeLayout rlLocation;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final TagFlowLayout tag;

    @NonNull
    public final TextView tip1;

    @NonNull
    public final TextView tip2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @NonNull
    public final TextView username;

    @NonNull
    public final View vBlank;

    @NonNull
    public final View vBottomLine;

    @NonNull
    public final TextView views;

    /**
     * Stored by setEntity in ItemBaseTlSingleNormalBindingImpl. Its business tag decides whether
     * tip1 or tip2 is shown when the show type is not 0.
     */
    @Bindable
    public ForumPostThreadEntity mEntity;

    /**
     * A null value is read as 0 during binding, which hides img and playBtn.
     */
    @Bindable
    public Integer mImgShowType;

    /**
     * _localFieldCount is the number of observable variables tracked and is passed to
     * ViewDataBinding unchanged. Each view argument is stored exactly as given, with no null
     * checks.
     */
    public ItemBaseTlSingleNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, ImageView crown, ImageView img, TextView location,
        ImageView locationIcon, MedalListItemView medal, View playBtn,
        RelativeLayout rlLocation, ImageView setting, TagFlowLayout tag, TextView tip1, TextView tip2,
        androidx.appcompat.widget.AppCompatTextView title, TextView username, View vBlank,
        View vBottomLine, TextView views) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.crown = crown;
        this.img = img;
        this.location = location;
        this.locationIcon = locationIcon;
        this.medal = medal;
        this.playBtn = playBtn;
        this.rlLocation = rlLocation;
        this.setting = setting;
        this.tag = tag;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.title = title;
        this.username = username;
        this.vBlank = vBlank;
        this.vBottomLine = vBottomLine;
        this.views = views;
    }

    public abstract void setEntity(@Nullable ForumPostThreadEntity entity);
    @Nullable
    public ForumPostThreadEntity getEntity() {
        return mEntity;
    }

    public abstract void setImgShowType(@Nullable Integer showType);
    @Nullable
    public Integer getImgShowType() {
        return mImgShowType;
    }

    /**
     * Inflates the layout under root and attaches it only when attachToRoot is true; root may be
     * null.
     */
    @NonNull
    public static ItemBaseTlSingleNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBaseTlSingleNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_base_tl_single_normal and returns the binding
        // created for that layout, typed as this class.
        return ViewDataBinding.<ItemBaseTlSingleNormalBinding>inflateInternal(inflater, R.layout.item_base_tl_single_normal, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBaseTlSingleNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBaseTlSingleNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached to any ViewGroup.
        return ViewDataBinding.<ItemBaseTlSingleNormalBinding>inflateInternal(inflater, R.layout.item_base_tl_single_normal, null, false, component);
    }

    /**
     * Binds a view that was already inflated instead of inflating a new one.
     */
    public static ItemBaseTlSingleNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBaseTlSingleNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_base_tl_single_normal for the cast to this type to hold.
        return (ItemBaseTlSingleNormalBinding)bind(component, view, R.layout.item_base_tl_single_normal);
    }
}
