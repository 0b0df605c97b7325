/*
 * Gives typed access to the twenty views of share_poster_layout as final fields. They include
 * image and text views, several ConstraintLayout sections, a row of LinearLayout entries and a
 * CircleImageView from the app's common package. Instances come only from the static inflate and
 * bind overloads; those without a component take DataBindingUtil's default and forward to
 * deprecated overloads that pass R.layout.share_poster_layout to ViewDataBinding. The constructor
 * stores views that inflation has already resolved, so no field is looked up later.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CircleImageView;

public abstract class SharePosterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgChange;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView brief;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView erweiIcon;

  @NonNull
  public final ImageView hisAvatar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout introTop;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llSharePyq;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareSave;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final TextView name;

  /**
   * The view with this id must be a CircleImageView, because the binding casts it to that type
   * when the binding is built.
   */
  @NonNull
  public final CircleImageView shareBg;

  /**
   * Holds the layout's root view, which arrives as slot 0 of the found views, so it is the same
   * object the binding keeps as its root.
   */
  @NonNull
  public final ConstraintLayout shareBgLayout;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The parameters follow the alphabetical order of the field names, and the constructing call
   * must pass its arguments in that same order. If two views of the same type were swapped there,
   * the code would still compile but would bind the wrong views.
   */
  public SharePosterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgChange, ConstraintLayout bottomLayout, TextView brief, TextView cancel,
      ConstraintLayout cardView, TextView desc, ImageView erweiIcon, ImageView hisAvatar,
      ImageView img, ConstraintLayout introTop, ImageView itemBg, LinearLayout llShareLayout,
      LinearLayout llSharePyq, LinearLayout llShareQq, LinearLayout llShareSave,
      LinearLayout llShareWx, TextView name, CircleImageView shareBg,
      ConstraintLayout shareBgLayout, TextView shareDesc, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgChange = bgChange;
    this.bottomLayout = bottomLayout;
    this.brief = brief;
    this.cancel = cancel;
    this.cardView = cardView;
    this.desc = desc;
    this.erweiIcon = erweiIcon;
    this.hisAvatar = hisAvatar;
    this.img = img;
    this.introTop = introTop;
    this.itemBg = itemBg;
    this.llShareLayout = llShareLayout;
    this.llSharePyq = llSharePyq;
    this.llShareQq = llShareQq;
    this.llShareSave = llShareSave;
    this.llShareWx = llShareWx;
    this.name = name;
    this.shareBg = shareBg;
    this.shareBgLayout = shareBgLayout;
    this.shareDesc = shareDesc;
    this.topLayout = topLayout;
  }

  @NonNull
  public static SharePosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends at the two-argument overload: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharePosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharePosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot true also adds the view to it.
    return ViewDataBinding.<SharePosterLayoutBinding>inflateInternal(inflater, R.layout.share_poster_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SharePosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharePosterLayoutBinding>inflateInternal(inflater, R.layout.share_poster_layout, null, false, component);
  }

  public static SharePosterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharePosterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind to this type.
    return (SharePosterLayoutBinding)bind(component, view, R.layout.share_poster_layout);
  }
}
