/*
 * Exposes the views of all_pub_layout as final fields, holding no bindable values. These are a top
 * container, tip and title texts, a count text, a list, a pager and an empty-state frame. The
 * inflate overloads and bind factories all resolve through ViewDataBinding with the all_pub_layout
 * id. They use DataBindingUtil's default component when the caller passes none, so every path
 * yields the binding registered for that layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrimex.elrimex.R;

public abstract class AllPubLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final ImageView tipGet;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView zanNum;

  /**
   * The subclass passes the views from its binding array in exactly this parameter order, so
   * swapping two same-typed parameters, such as two TextViews, would silently swap fields.
   */
  public AllPubLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout empty, RecyclerView rv, TextView tip1, ImageView tipGet, TextView titleTxt,
      ConstraintLayout top, ViewPager2 viewpager, TextView zanNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.rv = rv;
    this.tip1 = tip1;
    this.tipGet = tipGet;
    this.titleTxt = titleTxt;
    this.top = top;
    this.viewpager = viewpager;
    this.zanNum = zanNum;
  }

  @NonNull
  public static AllPubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllPubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; root receives the view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllPubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllPubLayoutBinding>inflateInternal(inflater, R.layout.all_pub_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AllPubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<AllPubLayoutBinding>inflateInternal(inflater, R.layout.all_pub_layout, null, false, component);
  }

  public static AllPubLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllPubLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes the view was inflated from all_pub_layout.
    return (AllPubLayoutBinding)bind(component, view, R.layout.all_pub_layout);
  }
}
