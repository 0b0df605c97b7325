/*
 * Base binding for medal_listitem_view_layout, exposing two ImageViews, medal1 and medal2, and two
 * bindable values: a MedalListItemView model view and a raw List of medals. The abstract setters
 * leave change tracking to the concrete subclass, while the getters return the stored fields.
 * inflate creates the views and bind wraps existing ones. The overloads without a component fill
 * in DataBindingUtil's default.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.MedalListItemView;

import java.util.List;

public abstract class MedalListitemViewLayoutBinding extends ViewDataBinding {
  @Bindable public MedalListItemView mModelView;
  /**
   * A raw List, so the element type is not checked here; the subclass only reads its size and
   * passes it to the model view.
   */
  @Bindable public List mMedals;

  @NonNull
  public final ImageView medal1;
  @NonNull
  public final ImageView medal2;

  /**
   * medal1 and medal2 share the ImageView type, so their order must match the subclass's slots 0
   * and 1 or the two images swap.
   */
  public MedalListitemViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView medal1, ImageView medal2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medal1 = medal1;
    this.medal2 = medal2;
  }

  public abstract void setModelView(@Nullable MedalListItemView ModelView);

  @Nullable
  public MedalListItemView getModelView() {
    return mModelView;
  }

  /**
   * Null is accepted; the concrete subclass then hides both medal views.
   */
  public abstract void setMedals(@Nullable List Medals);

  @Nullable
  public List getMedals() {
    return mMedals;
  }

  @NonNull
  public static MedalListitemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalListitemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.medal_listitem_view_layout, cast to this type.
    return ViewDataBinding.<MedalListitemViewLayoutBinding>inflateInternal(inflater, R.layout.medal_listitem_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalListitemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalListitemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller must attach the resulting views itself.
    return ViewDataBinding.<MedalListitemViewLayoutBinding>inflateInternal(inflater, R.layout.medal_listitem_view_layout, null, false, component);
  }

  public static MedalListitemViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalListitemViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for views inflated from medal_listitem_view_layout, since the cast depends on
    // that layout id.
    return (MedalListitemViewLayoutBinding)bind(component, view, R.layout.medal_listitem_view_layout);
  }
}
