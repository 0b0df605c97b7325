/*
 * Abstract binding for the business thread list item layout, holding typed references to the
 * twelve views it exposes and three bindable variables. A concrete subclass supplies the setters
 * and the view updates. The inflate overloads build the view tree from
 * R.layout.item_business_gtl_thread, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument forward to the component-taking ones with
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.view.MedalListItemView;

public abstract class ItemBusinessGtlThreadBinding extends ViewDataBinding {
    @NonNull
    public final TextView createdTime;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView imgNum;

    @NonNull
    public final MedalListItemView medal;

    @NonNull
    public final View playBtn;

    @NonNull
    public final ConstraintLayout rl;

    @NonNull
    public final RecyclerView rvImg;

    @NonNull
    public final ImageView singleImg;

    @NonNull
    public final TextView subject;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final ImageView userCrown;

    @NonNull
    public final TextView userName;

    /**
     * Returned by getAlbumInfoEntity; the setter is abstract, so the subclass decides whether
     * assigning it marks any dirty state.
     */
    @Bindable
    public AlbumInfo mAlbumInfoEntity;

    @Bindable
    public BusinessGTLItem mEntity;

    /**
     * Boxed Integer so it may be null; the subclass compares it against 0, 2 and 3 to choose which
     * of playBtn, rvImg and singleImg are visible.
     */
    @Bindable
    public Integer mImgShowType;

    /**
     * Receives views already located by the subclass and stores them unchanged; _localFieldCount
     * tells the base class how many observable fields it will track.
     */
    public ItemBusinessGtlThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView createdTime, View divider, TextView imgNum, MedalListItemView medal, View playBtn,
            ConstraintLayout rl, RecyclerView rvImg, ImageView singleImg, TextView subject, ImageView userAvatar,
            ImageView userCrown, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createdTime = createdTime;
        this.divider = divider;
        this.imgNum = imgNum;
        this.medal = medal;
        this.playBtn = playBtn;
        this.rl = rl;
        this.rvImg = rvImg;
        this.singleImg = singleImg;
        this.subject = subject;
        this.userAvatar = userAvatar;
        this.userCrown = userCrown;
        this.userName = userName;
    }

    public abstract void setAlbumInfoEntity(@Nullable AlbumInfo albumInfoEntity);

    @Nullable
    public AlbumInfo getAlbumInfoEntity() {
        return mAlbumInfoEntity;
    }

    public abstract void setEntity(@Nullable BusinessGTLItem entity);

    @Nullable
    public BusinessGTLItem getEntity() {
        return mEntity;
    }

    public abstract void setImgShowType(@Nullable Integer imgShowType);

    @Nullable
    public Integer getImgShowType() {
        return mImgShowType;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated tree to root, while false uses
     * root only for layout params.
     */
    @NonNull
    public static ItemBusinessGtlThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlThreadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout id and returns the binding registered for it,
        // cast to this type.
        return ViewDataBinding.<ItemBusinessGtlThreadBinding>inflateInternal(inflater, R.layout.item_business_gtl_thread, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBusinessGtlThreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBusinessGtlThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is not attached to any container.
        return ViewDataBinding.<ItemBusinessGtlThreadBinding>inflateInternal(inflater, R.layout.item_business_gtl_thread, null, false, component);
    }
    /**
     * Use this for an item view that was already inflated from this layout elsewhere.
     */
    public static ItemBusinessGtlThreadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBusinessGtlThreadBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data-binding registry which binding class to build for the view
        // before the cast.
        return (ItemBusinessGtlThreadBinding)bind(component, view, R.layout.item_business_gtl_thread);
    }
}
