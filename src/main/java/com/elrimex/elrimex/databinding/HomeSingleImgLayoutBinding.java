/*
 * Abstract binding for the single-image home feed item. It exposes the advTip image, content text,
 * img, palyBtn view, tag layout and a HomeThreadTopView, plus three variables: the thread data, a
 * position and a HomeSingleImgProvider. Getters read the public @Bindable fields directly. The
 * setters are abstract, so the concrete subclass decides how a new value reaches the views. Static
 * factories inflate or bind the home_single_img_layout layout, and the non-deprecated ones
 * delegate using DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeSingleImgProvider;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.HomeThreadTopView;
import com.elrimex.elrimex.view.LinesAdaptiveTextView;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class HomeSingleImgLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView advTip;
    @NonNull
    public final LinesAdaptiveTextView content;
    @NonNull
    public final ImageView img;
    @NonNull
    public final View palyBtn;
    @NonNull
    public final TagFlowLayout tagsLayout;
    @NonNull
    public final HomeThreadTopView user;

    /**
     * The concrete subclass passes the six views already resolved and cast, in the order of these
     * parameters.
     */
    public HomeSingleImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView advTip
        , LinesAdaptiveTextView content
        , ImageView img
        , View palyBtn
        , TagFlowLayout tagsLayout
        , HomeThreadTopView user
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advTip = advTip;
        this.content = content;
        this.img = img;
        this.palyBtn = palyBtn;
        this.tagsLayout = tagsLayout;
        this.user = user;
    }

    /**
     * Abstract, so each concrete binding applies new data in its own way. getData simply returns
     * the current value of mData.
     */
    public abstract void setData(@Nullable ThreadNormalData data);

    @Nullable
    public ThreadNormalData getData() {
        return mData;
    }

    // variables
    @Bindable
    public ThreadNormalData mData;
    @Bindable
    public int mPosition;
    @Bindable
    public HomeSingleImgProvider mModelView;
    @NonNull
    public static HomeSingleImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeSingleImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeSingleImgLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeSingleImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent or attachment, leaving the caller to add the root view.
        return (HomeSingleImgLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_single_img_layout, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static HomeSingleImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeSingleImgLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_single_img_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static HomeSingleImgLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding class for the view. The cast holds only for views
        // inflated from this layout.
        return (HomeSingleImgLayoutBinding)bind(bindingComponent, view, R.layout.home_single_img_layout);
    }
    public int getPosition() {
        return mPosition;
    }
    /**
     * Abstract like setData; getPosition only reads mPosition and never triggers a rebind.
     */
    public abstract void setPosition(int position);

    @Nullable
    public HomeSingleImgProvider getModelView() {
        return mModelView;
    }
    public abstract void setModelView(@Nullable HomeSingleImgProvider modelView);

}
