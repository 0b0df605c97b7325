/*
 * Gives typed access to the seven views of circle_search_item and a bindable Circle entity. It
 * also offers the same inflate and bind factories as the other bindings, all keyed on
 * R.layout.circle_search_item. The constructor does not set entity, so it stays null until
 * setEntity is called. setEntity is abstract, so a subclass supplies its body, and getEntity
 * returns whatever the field then holds.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.Circle;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class CircleSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView adds;

  @NonNull
  public final ImageView atten;

  @NonNull
  public final ImageView authentication;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView posts;

  @Bindable
  public Circle entity;

  /**
   * The seven views arrive in alphabetical order: adds, atten, authentication, avatar, divider,
   * name, posts. A subclass passing them must keep that order.
   */
  public CircleSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adds, ImageView atten, ImageView authentication, RoundedImageView avatar,
      View divider, TextView name, TextView posts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adds = adds;
    this.atten = atten;
    this.authentication = authentication;
    this.avatar = avatar;
    this.divider = divider;
    this.name = name;
    this.posts = posts;
  }

  @NonNull
  public static CircleSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CircleSearchItemBinding>inflateInternal(inflater, R.layout.circle_search_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CircleSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<CircleSearchItemBinding>inflateInternal(inflater, R.layout.circle_search_item, null, false, component);
  }

  public static CircleSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a circle_search_item inflation.
    return (CircleSearchItemBinding)bind(component, view, R.layout.circle_search_item);
  }

  @Nullable
  public Circle getEntity() {
    // Returns null until setEntity has stored a value.
    return entity;
  }

  public abstract void setEntity(@Nullable Circle entity);
}
