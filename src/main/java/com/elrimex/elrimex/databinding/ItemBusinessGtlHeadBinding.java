/*
 * Declares the binding for the item_business_gtl_head layout: a fixed set of view references plus
 * four bindable data variables, with static factories that either inflate the layout or wrap an
 * existing view. The constructor only stores views that a concrete subclass passes in, already
 * cast to the listed types. The setters for the four variables are abstract, so how each value
 * reaches the views is left to that subclass. The getters return whatever those setters last
 * stored in the protected fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.BusinessGTLItemAdapter;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.view.IndexBanner;
import com.elrimex.elrimex.view.StarBar;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class ItemBusinessGtlHeadBinding extends ViewDataBinding {

    @Bindable
    protected BusinessGTLItemAdapter modelView;
    @Bindable
    protected BusinessGTLItem entity;
    @Bindable
    protected BoardwCategory boardEntity;
    @Bindable
    protected GetBoardAdditionalResponseData headEntity;
    /**
     * Each view field is final and assigned once in the constructor, so the references never
     * change for the life of the binding.
     */
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout businessName;
    @NonNull
    public final StarBar businessRateStars;
    @NonNull
    public final TextView businessRateStarsNum;
    @NonNull
    public final TagFlowLayout businessTags;
    @NonNull
    public final ConstraintLayout clStore;
    @NonNull
    public final ConstraintLayout clWelfare;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ConstraintLayout headLayout;
    @NonNull
    public final TextView join;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView otherDes;
    @NonNull
    public final ImageView phoneCall;
    @NonNull
    public final TextView rankDes;
    @NonNull
    public final ConstraintLayout rankLayout;
    @NonNull
    public final TextView rankMore;
    @NonNull
    public final RecyclerView rvBanner;
    @NonNull
    public final ImageView storeGift;
    @NonNull
    public final TextView storeGiftDes;
    @NonNull
    public final TextView storeGiftGet;
    @NonNull
    public final TextView storeMore;
    @NonNull
    public final ImageView storePreferential;
    @NonNull
    public final TextView storePreferentialDes;
    @NonNull
    public final TextView storePreferentialGet;
    @NonNull
    public final TextView storeTip;
    @NonNull
    public final TextView tagMore;
    @NonNull
    public final View tagMoreClick;
    @NonNull
    public final View tagMoreUpClickBlank;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final IndexBanner vrBanner;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observable fields the
     * subclass may track; each view argument is stored in the field of the same name.
     */
    public ItemBusinessGtlHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView address, LinearLayout businessName, StarBar businessRateStars,
        TextView businessRateStarsNum, TagFlowLayout businessTags, ConstraintLayout clStore,
        ConstraintLayout clWelfare, TextView distance, ConstraintLayout headLayout, TextView join,
        View line, View line2, LinearLayout ll, TextView otherDes, ImageView phoneCall,
        TextView rankDes, ConstraintLayout rankLayout, TextView rankMore, RecyclerView rvBanner,
        ImageView storeGift, TextView storeGiftDes, TextView storeGiftGet, TextView storeMore,
        ImageView storePreferential, TextView storePreferentialDes, TextView storePreferentialGet,
        TextView storeTip, TextView tagMore, View tagMoreClick, View tagMoreUpClickBlank,
        TextView tvName, IndexBanner vrBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.businessName = businessName;
        this.businessRateStars = businessRateStars;
        this.businessRateStarsNum = businessRateStarsNum;
        this.businessTags = businessTags;
        this.clStore = clStore;
        this.clWelfare = clWelfare;
        this.distance = distance;
        this.headLayout = headLayout;
        this.join = join;
        this.line = line;
        this.line2 = line2;
        this.ll = ll;
        this.otherDes = otherDes;
        this.phoneCall = phoneCall;
        this.rankDes = rankDes;
        this.rankLayout = rankLayout;
        this.rankMore = rankMore;
        this.rvBanner = rvBanner;
        this.storeGift = storeGift;
        this.storeGiftDes = storeGiftDes;
        this.storeGiftGet = storeGiftGet;
        this.storeMore = storeMore;
        this.storePreferential = storePreferential;
        this.storePreferentialDes = storePreferentialDes;
        this.storePreferentialGet = storePreferentialGet;
        this.storeTip = storeTip;
        this.tagMore = tagMore;
        this.tagMoreClick = tagMoreClick;
        this.tagMoreUpClickBlank = tagMoreUpClickBlank;
        this.tvName = tvName;
        this.vrBanner = vrBanner;
    }

    /**
     * The subclass decides whether a set value is stored, flagged dirty and rebound, in the way
     * the hall item binding's setEntity does for its own entity.
     */
    public abstract void setModelView(@Nullable BusinessGTLItemAdapter modelView);

    @Nullable
    public BusinessGTLItemAdapter getModelView() {
        return modelView;
    }

    public abstract void setEntity(@Nullable BusinessGTLItem entity);

    @Nullable
    public BusinessGTLItem getEntity() {
        return entity;
    }

    public abstract void setBoardEntity(@Nullable BoardwCategory boardEntity);

    @Nullable
    public BoardwCategory getBoardEntity() {
        return boardEntity;
    }

    public abstract void setHeadEntity(@Nullable GetBoardAdditionalResponseData headEntity);

    @Nullable
    public GetBoardAdditionalResponseData getHeadEntity() {
        return headEntity;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil and routes through the overload
     * that passes a null root, so the result is not attached to any parent.
     */
    @NonNull
    public static ItemBusinessGtlHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ItemBusinessGtlHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each inflate overload ends in inflateInternal, which inflates
     * R.layout.item_business_gtl_head through DataBindingUtil and returns the binding created for
     * that layout, cast to this type.
     */
    @Deprecated
    @NonNull
    public static ItemBusinessGtlHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBusinessGtlHeadBinding>inflateInternal(inflater, R.layout.item_business_gtl_head, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemBusinessGtlHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemBusinessGtlHeadBinding>inflateInternal(inflater, R.layout.item_business_gtl_head, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_business_gtl_head, using the default
     * component rather than a caller-supplied one.
     */
    public static ItemBusinessGtlHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBusinessGtlHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding created for this layout id being a subclass of
        // ItemBusinessGtlHeadBinding.
        return (ItemBusinessGtlHeadBinding)bind(component, view, R.layout.item_business_gtl_head);
    }
}
