/*
 * Declares the typed view handle for R.layout.home_thread_top_layout. It holds eight final view
 * references, set once in the constructor, and three bindable variables: a HomeThreadTopView, a
 * ThreadNormalData and an int position. Concrete subclasses store those variables through the
 * abstract setters. The static inflate and bind methods are the entry points, each routing through
 * ViewDataBinding with that layout id; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The getters only return the last stored value, and
 * pushing values into the views is left to the subclass setters.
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
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.HomeThreadTopView;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.SpannableTextView;

public abstract class HomeThreadTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final View talent;

  @NonNull
  public final SpannableTextView updateTime;

  @NonNull
  public final TextView username;

  @Bindable
  public HomeThreadTopView mModelView;

  @Bindable
  public int mPosition;

  @Bindable
  public ThreadNormalData mData;

  /**
   * Receives the views already located in the inflated hierarchy; _localFieldCount tells the
   * superclass how many observable variables the subclass will register listeners for.
   */
  public HomeThreadTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allLayout, ImageView avatar, ImageView close, ImageView crown,
      MedalListItemView medal, View talent, SpannableTextView updateTime, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.avatar = avatar;
    this.close = close;
    this.crown = crown;
    this.medal = medal;
    this.talent = talent;
    this.updateTime = updateTime;
    this.username = username;
  }

  /**
   * Implementations store the value in mData and schedule a rebind; since mData is public,
   * assigning it directly updates no view.
   */
  public abstract void setData(@Nullable ThreadNormalData data);

  @Nullable
  public ThreadNormalData getData() {
    return mData;
  }

  public abstract void setModelView(@Nullable HomeThreadTopView modelView);

  @Nullable
  public HomeThreadTopView getModelView() {
    return mModelView;
  }

  /**
   * Implementations store the value in mPosition; getPosition simply returns that field.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static HomeThreadTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeThreadTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeThreadTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeThreadTopLayoutBinding>inflateInternal(inflater, R.layout.home_thread_top_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeThreadTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeThreadTopLayoutBinding>inflateInternal(inflater, R.layout.home_thread_top_layout, null, false, component);
  }

  public static HomeThreadTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeThreadTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from home_thread_top_layout, since the binding
    // is looked up by that layout id.
    return (HomeThreadTopLayoutBinding)bind(component, view, R.layout.home_thread_top_layout);
  }
}
