/*
 * Gives typed access to the views of share_code_business_layout through eight final fields, and
 * produces instances only through the static inflate and bind overloads. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the matching
 * deprecated overload. That overload passes R.layout.share_code_business_layout to
 * ViewDataBinding, so the returned object already holds its views.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ShareCodeBusinessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cd;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View codeBg;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final TextView codeTip1;

  @NonNull
  public final TextView codeTip2;

  @NonNull
  public final ImageView cp;

  @NonNull
  public final TextView save;

  /**
   * The views arrive already resolved from the inflated hierarchy, so the constructor only stores
   * them, and the fields never change for the binding's life. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ShareCodeBusinessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cd, ImageView close, View codeBg, ImageView codeImg,
      TextView codeTip1, TextView codeTip2, ImageView cp, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cd = cd;
    this.close = close;
    this.codeBg = codeBg;
    this.codeImg = codeImg;
    this.codeTip1 = codeTip1;
    this.codeTip2 = codeTip2;
    this.cp = cp;
    this.save = save;
  }

  @NonNull
  public static ShareCodeBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareCodeBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareCodeBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding.inflateInternal with the given parent and attach flag; the
    // type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<ShareCodeBusinessLayoutBinding>inflateInternal(inflater, R.layout.share_code_business_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareCodeBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareCodeBusinessLayoutBinding>inflateInternal(inflater, R.layout.share_code_business_layout, null, false, component);
  }

  public static ShareCodeBusinessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCodeBusinessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This is for a view that is already inflated. The base bind looks the layout up by id and
    // returns a ViewDataBinding, which is cast down to this type.
    return (ShareCodeBusinessLayoutBinding)bind(component, view, R.layout.share_code_business_layout);
  }
}
