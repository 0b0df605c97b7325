/*
 * Declares the binding for the medal_share_layout layout as a set of final view references, from
 * the ConstraintLayout container down to the avatar, medal image, texts and img_code ImageView,
 * with no bindable variables. The static inflate and bind methods create instances through
 * ViewDataBinding for that layout id. The overloads lacking a component use DataBindingUtil's
 * default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ShadowLayout;

public abstract class MedalShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView medalImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txt;

  /**
   * Typed as the project's ShadowLayout, so the view in this slot must be that class or the cast
   * in the subclass constructor throws.
   */
  @NonNull
  public final ShadowLayout userContainer;

  @NonNull
  public final TextView username;

  /**
   * Each view is passed in already resolved, and because the fields are final they stay fixed for
   * the binding's life.
   */
  public MedalShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
      View bottomBg, ConstraintLayout container, TextView des, ImageView imgCode, ImageView medalImg, TextView name,
      TextView time, TextView txt, ShadowLayout userContainer, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bottomBg = bottomBg;
    this.container = container;
    this.des = des;
    this.imgCode = imgCode;
    this.medalImg = medalImg;
    this.name = name;
    this.time = time;
    this.txt = txt;
    this.userContainer = userContainer;
    this.username = username;
  }

  @NonNull
  public static MedalShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MedalShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree stands alone until the caller adds
    // it.
    return ViewDataBinding.<MedalShareLayoutBinding>inflateInternal(inflater, R.layout.medal_share_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MedalShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedalShareLayoutBinding>inflateInternal(inflater, R.layout.medal_share_layout, root, attachToRoot, component);
  }

  public static MedalShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must root a medal_share_layout tree for the cast to succeed.
    return (MedalShareLayoutBinding)bind(component, view, R.layout.medal_share_layout);
  }
}
