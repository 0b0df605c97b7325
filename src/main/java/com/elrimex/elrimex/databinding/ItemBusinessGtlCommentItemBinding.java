/*
 * Binds the item_business_gtl_comment_item layout. It holds thirteen views, among them avatar,
 * rating stars, a RecyclerView of images and a single image view, plus two bindable variables: a
 * CommentsEntity and a flag named isSingleImgOrVideo. The subclass implements both abstract
 * setters, and the getters here only return the stored fields. The static inflate and bind
 * overloads all pass this layout id to ViewDataBinding, and the shorter forms use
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
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.view.SpannableTextView;
import com.elrimex.elrimex.view.StarBar;

public abstract class ItemBusinessGtlCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView consume;

  @NonNull
  public final TextView consumeComment;

  @NonNull
  public final SpannableTextView des;

  @NonNull
  public final RecyclerView imgContainer;

  @NonNull
  public final TextView imgNum;

  @NonNull
  public final View line;

  @NonNull
  public final StarBar rateStars;

  @NonNull
  public final ImageView singleImg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  /**
   * Unlike the public mEntity in the sibling bindings, this is protected, so outside code must go
   * through setEntity and getEntity.
   */
  @Bindable
  protected GetBoardAdditionalResponseData.CommentsEntity entity;

  /**
   * A Java boolean field, so it reads false until setIsSingleImgOrVideo is called.
   */
  @Bindable
  protected boolean isSingleImgOrVideo;

  /**
   * Every view parameter is stored as passed, and _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its observable-field slots.
   */
  public ItemBusinessGtlCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout cl, TextView consume,
      TextView consumeComment, SpannableTextView des, RecyclerView imgContainer, TextView imgNum,
      View line, StarBar rateStars, ImageView singleImg, TextView time, TextView title,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cl = cl;
    this.consume = consume;
    this.consumeComment = consumeComment;
    this.des = des;
    this.imgContainer = imgContainer;
    this.imgNum = imgNum;
    this.line = line;
    this.rateStars = rateStars;
    this.singleImg = singleImg;
    this.time = time;
    this.title = title;
    this.username = username;
  }

  /**
   * The implementing subclass decides whether assigning the entity schedules a rebind, because
   * this class does no binding itself.
   */
  public abstract void setEntity(@Nullable GetBoardAdditionalResponseData.CommentsEntity entity);

  @Nullable
  public GetBoardAdditionalResponseData.CommentsEntity getEntity() {
    return entity;
  }

  /**
   * The implementing subclass owns the rebind behaviour for this flag as well.
   */
  public abstract void setIsSingleImgOrVideo(boolean isSingleImgOrVideo);

  /**
   * Returns the stored field only; nothing here derives it from the entity.
   */
  public boolean getIsSingleImgOrVideo() {
    return isSingleImgOrVideo;
  }

  @NonNull
  public static ItemBusinessGtlCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters, and the caller adds the
    // returned view.
    return ViewDataBinding.<ItemBusinessGtlCommentItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_comment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so the caller must attach it before it is laid out in a
    // container.
    return ViewDataBinding.<ItemBusinessGtlCommentItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_comment_item, null, false, component);
  }

  public static ItemBusinessGtlCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlCommentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an item_business_gtl_comment_item layout,
    // whose binding is this type.
    return (ItemBusinessGtlCommentItemBinding)bind(component, view, R.layout.item_business_gtl_comment_item);
  }
}
