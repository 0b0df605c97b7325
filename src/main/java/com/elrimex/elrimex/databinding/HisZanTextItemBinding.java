/*
 * Binds the his_zan_text_item layout. It holds the layout's two TextViews, content and title, and
 * the two bound variables, a UserPostData entity and a HisZanTextProvider mode view; subclasses
 * implement the setters. Every inflate overload that takes no component passes DataBindingUtil's
 * default component to an overload that takes one, and that overload calls inflateInternal with
 * this layout id. The bind overloads do the same for a view that already exists.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HisZanTextProvider;
import com.elrimex.elrimex.communication.data.UserPostData;

public abstract class HisZanTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * getEntity reads this field, so a subclass setter must store the new value here or the getter
   * returns a stale entity.
   */
  @Bindable
  public UserPostData mEntity;

  @Bindable
  public HisZanTextProvider mModeView;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the implementation
   * passes 1, for the entity.
   */
  public HisZanTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  public abstract void setEntity(@Nullable UserPostData Entity);

  @Nullable
  public UserPostData getEntity() {
    return mEntity;
  }

  public abstract void setModeView(@Nullable HisZanTextProvider ModeView);

  @Nullable
  public HisZanTextProvider getModeView() {
    return mModeView;
  }

  @NonNull
  public static HisZanTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HisZanTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HisZanTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout parameters, and attachToRoot decides whether the inflated view
    // is added to it.
    return ViewDataBinding.<HisZanTextItemBinding>inflateInternal(inflater, R.layout.his_zan_text_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HisZanTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false return a detached view, which suits a list item whose
    // container attaches it later.
    return ViewDataBinding.<HisZanTextItemBinding>inflateInternal(inflater, R.layout.his_zan_text_item, null, false, component);
  }

  public static HisZanTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HisZanTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from his_zan_text_item, since bind looks up the
    // binding for that layout id.
    return (HisZanTextItemBinding)bind(component, view, R.layout.his_zan_text_item);
  }
}
