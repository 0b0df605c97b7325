/*
 * Gives typed access to the views of the super_love_layout layout: each public field holds one
 * view, set once through the constructor, and the static inflate and bind methods create or attach
 * a binding for that layout. The two-argument inflate, the one-argument inflate and the
 * one-argument bind each pass DataBindingUtil.getDefaultComponent() to a deprecated overload that
 * takes an explicit component, and those overloads call ViewDataBinding with
 * R.layout.super_love_layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class SuperLoveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout del;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout loveLayout;

  @NonNull
  public final TextView markText;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView timeCount;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip3;

  /**
   * Subclasses must pass the views in this parameter order; swapping two views of the same type
   * would still compile but wire the wrong view to a field.
   */
  public SuperLoveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout del, TextView hintText, ConstraintLayout loveLayout, TextView markText,
      ConstraintLayout middleLayout, TextView num, TextView send, TextView timeCount, TextView tip1,
      TextView tip3) {
    // _localFieldCount sizes the table of observed fields kept by ViewDataBinding;
    // SuperLoveLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.hintText = hintText;
    this.loveLayout = loveLayout;
    this.markText = markText;
    this.middleLayout = middleLayout;
    this.num = num;
    this.send = send;
    this.timeCount = timeCount;
    this.tip1 = tip1;
    this.tip3 = tip3;
  }

  @NonNull
  public static SuperLoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuperLoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperLoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuperLoveLayoutBinding>inflateInternal(inflater, R.layout.super_love_layout, root, attachToRoot, component);
  }

  /**
   * With a null root and attachToRoot false, the layout is inflated detached, and its root view's
   * layout parameters are not resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static SuperLoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuperLoveLayoutBinding>inflateInternal(inflater, R.layout.super_love_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from super_love_layout instead of inflating a new one.
   */
  public static SuperLoveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperLoveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuperLoveLayoutBinding)bind(component, view, R.layout.super_love_layout);
  }
}
