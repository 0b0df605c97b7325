/*
 * Holds typed references to the fourteen views of the fragment_new_message layout, each stored
 * once in a final field by the constructor. The static inflate and bind factories fill in
 * DataBindingUtil's default component when none is given. They end in inflateInternal or the base
 * bind with R.layout.fragment_new_message. This binding declares no bindable variables, so it has
 * no setter or getter pairs.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.view.AppPageRefreshLayout;

public abstract class FragmentNewMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearRead;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeTee;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ConstraintLayout other;

  @NonNull
  public final AppPageRefreshLayout page;

  @NonNull
  public final ConstraintLayout push;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ConstraintLayout teenage;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View vTopBlank;

  /**
   * Several parameters share a type: four ImageView, four TextView and three ConstraintLayout. A
   * caller that passes two of them in swapped order still compiles but fills the wrong fields.
   */
  public FragmentNewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearRead, ImageView close, TextView closeTee, ImageView img1, TextView msg,
      ConstraintLayout other, AppPageRefreshLayout page, ConstraintLayout push, RecyclerView rv,
      ImageView setting, ConstraintLayout teenage, TextView tv, TextView tv2, View vTopBlank) {
    // _localFieldCount goes to the base class unchanged. The view references are then copied
    // without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearRead = clearRead;
    this.close = close;
    this.closeTee = closeTee;
    this.img1 = img1;
    this.msg = msg;
    this.other = other;
    this.page = page;
    this.push = push;
    this.rv = rv;
    this.setting = setting;
    this.teenage = teenage;
    this.tv = tv;
    this.tv2 = tv2;
    this.vTopBlank = vTopBlank;
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and reaches the two-argument overload, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the tree is attached to it only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMessageBinding>inflateInternal(inflater, R.layout.fragment_new_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the top element's layout parameters unresolved against
    // any parent.
    return ViewDataBinding.<FragmentNewMessageBinding>inflateInternal(inflater, R.layout.fragment_new_message, null, false, component);
  }

  public static FragmentNewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_new_message.
    return (FragmentNewMessageBinding)bind(component, view, R.layout.fragment_new_message);
  }
}
