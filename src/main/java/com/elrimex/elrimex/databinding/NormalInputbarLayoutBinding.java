/*
 * Declares the typed holder for the normal_inputbar_layout views, each exposed as a final non-null
 * field. These include normalInputText, the normalInputSend and normalInputAt controls, the row of
 * six face images, normalGoodsLayout with its number dot, and the tiezhi and tianping parts. No
 * bindable variables are declared, so the binding only gives direct access to views. Static
 * inflate and bind methods pass the layout resource to ViewDataBinding, which produces the
 * concrete subclass that supplies every view through the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.edittext.AppEditText;

public abstract class NormalInputbarLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView defaultButton;

  @NonNull
  public final RelativeLayout detailFaceLayout;

  @NonNull
  public final ImageView face1;

  @NonNull
  public final ImageView face2;

  @NonNull
  public final ImageView face3;

  @NonNull
  public final ImageView face4;

  @NonNull
  public final ImageView face5;

  @NonNull
  public final ImageView face6;

  @NonNull
  public final TextView faceTopLine;

  @NonNull
  public final LinearLayout normalExpressionLayout;

  @NonNull
  public final ConstraintLayout normalGoodsLayout;

  @NonNull
  public final TextView normalGoodsNumDot;

  @NonNull
  public final LinearLayout normalInputAt;

  @NonNull
  public final TextView normalInputButton;

  @NonNull
  public final RelativeLayout normalInputLayout;

  @NonNull
  public final LinearLayout normalInputSend;

  @NonNull
  public final LinearLayout normalInputSendLayout;

  /**
   * Typed as AppEditText rather than a plain EditText, so callers reach that class's members
   * without casting.
   */
  @NonNull
  public final AppEditText normalInputText;

  @NonNull
  public final TextView normalInputTopnavbg;

  @NonNull
  public final RelativeLayout normalTiezhiAddLayout;

  @NonNull
  public final TextView normalTiezhiNo;

  @NonNull
  public final RelativeLayout rlTianping;

  @NonNull
  public final ImageView tianpingImg;

  @NonNull
  public final TextView tianpingSepLine;

  /**
   * The argument order must match the subclass's call, which casts each entry of the mapped
   * binding array. Swapping two views of the same type there would still compile but would assign
   * the wrong views to the fields.
   */
  public NormalInputbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultButton, RelativeLayout detailFaceLayout, ImageView face1, ImageView face2,
      ImageView face3, ImageView face4, ImageView face5, ImageView face6, TextView faceTopLine,
      LinearLayout normalExpressionLayout, ConstraintLayout normalGoodsLayout,
      TextView normalGoodsNumDot, LinearLayout normalInputAt, TextView normalInputButton,
      RelativeLayout normalInputLayout, LinearLayout normalInputSend,
      LinearLayout normalInputSendLayout, AppEditText normalInputText,
      TextView normalInputTopnavbg, RelativeLayout normalTiezhiAddLayout,
      TextView normalTiezhiNo, RelativeLayout rlTianping, ImageView tianpingImg,
      TextView tianpingSepLine) {
    // The concrete class passes 0 here, since this layout tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultButton = defaultButton;
    this.detailFaceLayout = detailFaceLayout;
    this.face1 = face1;
    this.face2 = face2;
    this.face3 = face3;
    this.face4 = face4;
    this.face5 = face5;
    this.face6 = face6;
    this.faceTopLine = faceTopLine;
    this.normalExpressionLayout = normalExpressionLayout;
    this.normalGoodsLayout = normalGoodsLayout;
    this.normalGoodsNumDot = normalGoodsNumDot;
    this.normalInputAt = normalInputAt;
    this.normalInputButton = normalInputButton;
    this.normalInputLayout = normalInputLayout;
    this.normalInputSend = normalInputSend;
    this.normalInputSendLayout = normalInputSendLayout;
    this.normalInputText = normalInputText;
    this.normalInputTopnavbg = normalInputTopnavbg;
    this.normalTiezhiAddLayout = normalTiezhiAddLayout;
    this.normalTiezhiNo = normalTiezhiNo;
    this.rlTianping = rlTianping;
    this.tianpingImg = tianpingImg;
    this.tianpingSepLine = tianpingSepLine;
  }

  @NonNull
  public static NormalInputbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NormalInputbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and does not attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalInputbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout params without adding the view; with
    // true the view is added to root.
    return ViewDataBinding.<NormalInputbarLayoutBinding>inflateInternal(inflater, R.layout.normal_inputbar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NormalInputbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied to the root view.
    return ViewDataBinding.<NormalInputbarLayoutBinding>inflateInternal(inflater, R.layout.normal_inputbar_layout, null, false, component);
  }

  public static NormalInputbarLayoutBinding bind(@NonNull View view) {
    // Uses the default binding component, which the deprecated overload lets a caller replace.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalInputbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from normal_inputbar_layout; the binding found for it is cast
    // to this type.
    return (NormalInputbarLayoutBinding)bind(component, view, R.layout.normal_inputbar_layout);
  }
}
