/*
 * Exposes the six views of the interest_threadlist_title layout (three TextViews, two ImageViews
 * and a LinearLayout) as public final fields. Static factories either inflate that layout or wrap
 * a view already inflated from it. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which are the only
 * ones that call into ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class InterestThreadlistTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView forumTitleText1;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView sideMenuBtn;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final LinearLayout titleLeftLayout;

  @NonNull
  public final TextView titleLeftTxt;

  /**
   * The view arguments arrive in alphabetical field order rather than layout order. The subclass
   * casts each array slot to the matching type before calling here, so swapping two arguments of
   * the same type would bind the wrong view without any error.
   */
  public InterestThreadlistTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView forumTitleText1, ImageView shareBtn, ImageView sideMenuBtn,
      TextView titleLeft, LinearLayout titleLeftLayout, TextView titleLeftTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forumTitleText1 = forumTitleText1;
    this.shareBtn = shareBtn;
    this.sideMenuBtn = sideMenuBtn;
    this.titleLeft = titleLeft;
    this.titleLeftLayout = titleLeftLayout;
    this.titleLeftTxt = titleLeftTxt;
  }

  @NonNull
  public static InterestThreadlistTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestThreadlistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InterestThreadlistTitleBinding>inflateInternal(inflater, R.layout.interest_threadlist_title, null, false, component);
  }

  @Deprecated
  public static InterestThreadlistTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view, so the cast
    // holds only for a view inflated from interest_threadlist_title.
    return (InterestThreadlistTitleBinding)bind(component, view, R.layout.interest_threadlist_title);
  }

  @Deprecated
  @NonNull
  public static InterestThreadlistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InterestThreadlistTitleBinding>inflateInternal(inflater, R.layout.interest_threadlist_title, root, attachToRoot, component);
  }

  @NonNull
  public static InterestThreadlistTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterestThreadlistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
