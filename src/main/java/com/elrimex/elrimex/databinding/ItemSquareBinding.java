/*
 * Holds typed references to the views of the item_square layout and four bindable values for that
 * layout, using the AndroidX data binding library. Callers get an instance either from the inflate
 * methods, which inflate R.layout.item_square, or from the bind methods, which attach to a view
 * already inflated from that layout. Each of these paths ends in a ViewDataBinding helper that
 * resolves the views and passes them to the constructor. The setters are abstract, so a concrete
 * subclass decides how each new value is stored and applied to the views, while the getters here
 * read back the protected fields.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SquareAdapter;
import com.elrimex.elrimex.model.HaoDianShopsEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.StarBar;
import com.elrimex.elrimex.view.appcombo.ImagesStyleLayout;
import com.elrimex.elrimex.view.appcombo.SquareItemAuthorView;
import com.elrimex.elrimex.view.appcombo.SquareLightCommentView;
import com.elrimex.elrimex.view.appcombo.VideoImgPlaceHolderView;
import com.elrimex.elrimex.view.expandabletext.ExpandableTextView;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

/**
 * Every view field is final, so one binding instance stays tied to the single row view it was
 * created from.
 */
public abstract class ItemSquareBinding extends ViewDataBinding {
  @NonNull
  public final SquareItemAuthorView authorView;

  @NonNull
  public final ConstraintLayout bottomBtn;

  @NonNull
  public final ConstraintLayout clCoupons;

  @NonNull
  public final ConstraintLayout clShop;

  @NonNull
  public final SquareLightCommentView comment;

  @NonNull
  public final View commentBtn;

  @NonNull
  public final View commentIcon;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final ExpandableTextView content;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsPriceTip;

  @NonNull
  public final TextView goodsTip;

  @NonNull
  public final TextView gotoShop;

  @NonNull
  public final ImagesStyleLayout imgLayout;

  @NonNull
  public final View shareBtn;

  @NonNull
  public final View shareIcon;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView shopImg;

  @NonNull
  public final View shopLine;

  @NonNull
  public final LinearLayout shopName;

  @NonNull
  public final StarBar shopRate;

  @NonNull
  public final TextView shopRateNum;

  @NonNull
  public final TagFlowLayout tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View vBottomBlank;

  @NonNull
  public final VideoImgPlaceHolderView videoPlaceHolder;

  @NonNull
  public final View zanBtn;

  @NonNull
  public final ImageView zanIcon;

  @NonNull
  public final TextView zanTv;

  /**
   * Java defaults this flag to false until setIsShowReplyAndBottomLayout stores a value.
   */
  @Bindable
  protected boolean isShowReplyAndBottomLayout;

  /**
   * The bindable fields are protected so subclass setters can write them. The getters below return
   * null until a value has been set.
   */
  @Bindable
  protected ThreadNormalData entity;

  @Bindable
  protected SquareAdapter modelView;

  @Bindable
  protected HaoDianShopsEntity haoDianShopsEntity;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of
   * observable local fields.
   */
  public ItemSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareItemAuthorView authorView, ConstraintLayout bottomBtn, ConstraintLayout clCoupons,
      ConstraintLayout clShop, SquareLightCommentView comment, View commentBtn, View commentIcon,
      TextView commentTv, ExpandableTextView content, TextView goodsName, TextView goodsPrice,
      TextView goodsPriceTip, TextView goodsTip, TextView gotoShop, ImagesStyleLayout imgLayout,
      View shareBtn, View shareIcon, TextView shareTv, ImageView shopImg, View shopLine,
      LinearLayout shopName, StarBar shopRate, TextView shopRateNum, TagFlowLayout tag,
      TextView title, TextView tvShopName, View vBottomBlank, VideoImgPlaceHolderView videoPlaceHolder,
      View zanBtn, ImageView zanIcon, TextView zanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored unchanged, so the @NonNull annotations mean the caller must
    // supply every one of these views.
    this.authorView = authorView;
    this.bottomBtn = bottomBtn;
    this.clCoupons = clCoupons;
    this.clShop = clShop;
    this.comment = comment;
    this.commentBtn = commentBtn;
    this.commentIcon = commentIcon;
    this.commentTv = commentTv;
    this.content = content;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsPriceTip = goodsPriceTip;
    this.goodsTip = goodsTip;
    this.gotoShop = gotoShop;
    this.imgLayout = imgLayout;
    this.shareBtn = shareBtn;
    this.shareIcon = shareIcon;
    this.shareTv = shareTv;
    this.shopImg = shopImg;
    this.shopLine = shopLine;
    this.shopName = shopName;
    this.shopRate = shopRate;
    this.shopRateNum = shopRateNum;
    this.tag = tag;
    this.title = title;
    this.tvShopName = tvShopName;
    this.vBottomBlank = vBottomBlank;
    this.videoPlaceHolder = videoPlaceHolder;
    this.zanBtn = zanBtn;
    this.zanIcon = zanIcon;
    this.zanTv = zanTv;
  }

  /**
   * Each setter is abstract, so storing a value and refreshing the row depends on the concrete
   * subclass.
   */
  public abstract void setIsShowReplyAndBottomLayout(boolean isShowReplyAndBottomLayout);

  public abstract void setEntity(@Nullable ThreadNormalData entity);

  public abstract void setModelView(@Nullable SquareAdapter modelView);

  public abstract void setHaoDianShopsEntity(@Nullable HaoDianShopsEntity haoDianShopsEntity);

  /**
   * Returns the last stored flag, or false if it was never set.
   */
  public boolean getIsShowReplyAndBottomLayout() {
    return isShowReplyAndBottomLayout;
  }

  @Nullable
  public ThreadNormalData getEntity() {
    return entity;
  }

  @Nullable
  public SquareAdapter getModelView() {
    return modelView;
  }

  @Nullable
  public HaoDianShopsEntity getHaoDianShopsEntity() {
    return haoDianShopsEntity;
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches DataBindingUtil's default component and delegates to the four-argument overload, so
    // both paths inflate through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the overload below inflates with root null and attachToRoot false, and
    // no parent layout params apply to the new view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root as well as returned.
    return ViewDataBinding.<ItemSquareBinding>inflateInternal(inflater, R.layout.item_square, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the caller must later add the returned root view to a container itself,
    // for example as a list item.
    return ViewDataBinding.<ItemSquareBinding>inflateInternal(inflater, R.layout.item_square, null, false, component);
  }

  /**
   * Expects a view inflated from item_square, and uses the default component.
   */
  public static ItemSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast narrows it to this type
    // for the layout id given.
    return (ItemSquareBinding)bind(component, view, R.layout.item_square);
  }
}
