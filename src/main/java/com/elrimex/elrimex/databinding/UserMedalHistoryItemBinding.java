/*
 * Binds the view tree of the user_medal_history_item layout and exposes six of its views as public
 * final fields. Static factories either inflate the layout or attach to an already inflated root
 * view. The concrete subclass finds the views and passes them to the constructor. No bindable
 * variables are declared here, so the binding only gives typed access to the views. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take it explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class UserMedalHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView historyMedalL;

  @NonNull
  public final TextView historyMedalNum;

  @NonNull
  public final ImageView historyMedalR;

  @NonNull
  public final LinearLayout ll;

  /**
   * This binding never configures rv; it only holds the reference to the nested list.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Takes the views already found by the subclass, in a fixed order. _localFieldCount is the
   * number of observable slots the subclass tracks, which is zero for this layout.
   */
  public UserMedalHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, ImageView historyMedalL, TextView historyMedalNum,
      ImageView historyMedalR, LinearLayout ll, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.historyMedalL = historyMedalL;
    this.historyMedalNum = historyMedalNum;
    this.historyMedalR = historyMedalR;
    this.ll = ll;
    this.rv = rv;
  }

  @NonNull
  public static UserMedalHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMedalHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached, so its root layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserMedalHistoryItemBinding>inflateInternal(inflater, R.layout.user_medal_history_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserMedalHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMedalHistoryItemBinding>inflateInternal(inflater, R.layout.user_medal_history_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated user_medal_history_item layout for the cast below to
   * yield this binding type.
   */
  public static UserMedalHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserMedalHistoryItemBinding)bind(component, view, R.layout.user_medal_history_item);
  }
}
