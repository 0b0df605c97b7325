/*
 * Declares the typed binding for his_zan_img_item: four view fields taken from the inflated layout
 * plus two bindable variables, a UserPostData entity and a HisZanImageProvider.
 * HisZanImgItemBindingImpl calls the provider for the picture-count visibility and for clicks. The
 * static inflate and bind helpers all pass R.layout.his_zan_img_item to the data binding library,
 * and the abstract setters are where the subclass sets flags and schedules a rebind.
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
import com.elrimex.elrimex.adapter.multitypeprovider.HisZanImageProvider;
import com.elrimex.elrimex.communication.data.UserPostData;

public abstract class HisZanImgItemBinding extends ViewDataBinding {
  /**
   * Root of the item; HisZanImgItemBindingImpl attaches its click listener here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView imgNum;

  /**
   * Typed as a plain View because the subclass only toggles its visibility from entity.holdVideo.
   */
  @NonNull
  public final View playBtn;

  /**
   * With null, a rebind passes a null image url and null count text and hides the play button.
   */
  @Bindable
  public UserPostData mEntity;

  /**
   * Decides count visibility and handles navigation; with null, clicks are dropped and imgNum gets
   * visibility 0, which is View.VISIBLE.
   */
  @Bindable
  public HisZanImageProvider mModeView;

  /**
   * The parameter order must match the casts from the bindings array in the subclass constructor.
   */
  public HisZanImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView img, TextView imgNum, View playBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.img = img;
    this.imgNum = imgNum;
    this.playBtn = playBtn;
  }

  public abstract void setEntity(@Nullable UserPostData entity);

  public abstract void setModeView(@Nullable HisZanImageProvider modeView);

  @Nullable
  public UserPostData getEntity() {
    return mEntity;
  }

  @Nullable
  public HisZanImageProvider getModeView() {
    return mModeView;
  }

  @NonNull
  public static HisZanImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HisZanImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HisZanImgItemBinding>inflateInternal(inflater, R.layout.his_zan_img_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HisZanImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HisZanImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HisZanImgItemBinding>inflateInternal(inflater, R.layout.his_zan_img_item, null, false, bindingComponent);
  }

  public static HisZanImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HisZanImgItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from his_zan_img_item.
    return (HisZanImgItemBinding)bind(bindingComponent, view, R.layout.his_zan_img_item);
  }
}
