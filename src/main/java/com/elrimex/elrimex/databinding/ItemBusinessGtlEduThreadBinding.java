/*
 * Declares the typed holder for the item_business_gtl_edu_thread layout: final fields expose the
 * layout's views, and three @Bindable fields hold the variables the layout reads. The setters for
 * those variables are abstract, so a usable instance is a subclass, obtained through the static
 * inflate or bind methods, which pass the layout resource to ViewDataBinding. Callers inflate or
 * bind first, then set the entity, album info and image show type; the getters only return the
 * stored fields.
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

public abstract class ItemBusinessGtlEduThreadBinding extends ViewDataBinding {
  @NonNull
  public final TextView createdTime;

  @NonNull
  public final View divider;

  @Bindable
  public AlbumInfo mAlbumInfoEntity;

  @Bindable
  public BusinessGTLItem mEntity;

  /**
   * Boxed so it can be null; ItemBusinessGtlEduThreadBindingImpl unboxes a null value as 0 when it
   * computes visibility.
   */
  @Bindable
  public Integer mImgShowType;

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
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable fields this binding may track.
   */
  public ItemBusinessGtlEduThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createdTime, View divider, TextView imgNum, MedalListItemView medal, View playBtn,
      ConstraintLayout rl, RecyclerView rvImg, ImageView singleImg, TextView subject,
      ImageView userAvatar, ImageView userCrown, TextView userName) {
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

  /**
   * Abstract, so the subclass decides whether storing the value also marks it dirty and schedules
   * a rebind.
   */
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
   * Uses the default binding component; with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ItemBusinessGtlEduThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, passing a null root and attachToRoot false to the four-argument form.
   */
  @NonNull
  public static ItemBusinessGtlEduThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlEduThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlEduThreadBinding>inflateInternal(inflater, R.layout.item_business_gtl_edu_thread, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlEduThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlEduThreadBinding>inflateInternal(inflater, R.layout.item_business_gtl_edu_thread, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ItemBusinessGtlEduThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlEduThreadBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (ItemBusinessGtlEduThreadBinding)bind(component, view, R.layout.item_business_gtl_edu_thread);
  }
}
