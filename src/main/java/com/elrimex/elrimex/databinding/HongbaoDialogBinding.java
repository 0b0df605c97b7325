/*
 * Declares the typed view handle for R.layout.hongbao_dialog. It holds fourteen final view
 * references, assigned once in the constructor, and a single bindable HongbaoDialog. That
 * HongbaoDialog sits in a protected field, which the subclass's setModelView must assign and
 * getModelView returns. Inflation and binding go through ViewDataBinding with that layout id, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.elrimex.elrimex.fragment.HongbaoDialog;

public abstract class HongbaoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final ImageView close1;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView withdraw;

  /**
   * Protected rather than public, so code outside the binding reaches it only through getModelView
   * and setModelView.
   */
  @Bindable
  protected HongbaoDialog modelView;

  /**
   * The view parameters follow the fields in alphabetical order, from bg to withdraw, so callers
   * must pass the views in that same order.
   */
  public HongbaoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ConstraintLayout card1, ConstraintLayout card2, ImageView close1,
      ImageView close2, ImageView img1, ImageView img2, TextView money, ImageView open,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.card1 = card1;
    this.card2 = card2;
    this.close1 = close1;
    this.close2 = close2;
    this.img1 = img1;
    this.img2 = img2;
    this.money = money;
    this.open = open;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.withdraw = withdraw;
  }

  /**
   * Implementations store the dialog in modelView and schedule a rebind; the getter returns only
   * what was stored.
   */
  public abstract void setModelView(@Nullable HongbaoDialog modelView);

  @Nullable
  public HongbaoDialog getModelView() {
    return modelView;
  }

  @NonNull
  public static HongbaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HongbaoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HongbaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<HongbaoDialogBinding>inflateInternal(inflater, R.layout.hongbao_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HongbaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent container, so the root view comes back detached.
    return ViewDataBinding.<HongbaoDialogBinding>inflateInternal(inflater, R.layout.hongbao_dialog, null, false, component);
  }

  public static HongbaoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HongbaoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from hongbao_dialog, since the binding is
    // looked up by that layout id.
    return (HongbaoDialogBinding)bind(component, view, R.layout.hongbao_dialog);
  }
}
