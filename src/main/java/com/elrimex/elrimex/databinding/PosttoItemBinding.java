/*
 * Declares the binding for R.layout.postto_item, which exposes the root ConstraintLayout as
 * layout_2 and two bindable variables: a selection flag and a Tags entity. Subclasses implement
 * the abstract setters, and the getters return the stored fields. The static inflate and bind
 * overloads pass the layout id to ViewDataBinding.inflateInternal or to bind. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.Tags;

public abstract class PosttoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout_2;

  @Bindable
  public boolean mIsSelect;

  @Bindable
  public Tags mEntity;

  public PosttoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout2) {
    super(_bindingComponent, _root, _localFieldCount);
    // PosttoItemBindingImpl passes bindings[0] here, so layout_2 is the item's root view.
    this.layout_2 = layout2;
  }

  public abstract void setIsSelect(boolean isSelect);

  public abstract void setEntity(@Nullable Tags entity);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  @Nullable
  public Tags getEntity() {
    return mEntity;
  }

  @NonNull
  public static PosttoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosttoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosttoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.postto_item and returns the binding typed as
    // PosttoItemBinding.
    return ViewDataBinding.<PosttoItemBinding>inflateInternal(inflater, R.layout.postto_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PosttoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PosttoItemBinding>inflateInternal(inflater, R.layout.postto_item, null, false, component);
  }

  public static PosttoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosttoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view through ViewDataBinding's bind, keyed by
    // the postto_item layout id.
    return (PosttoItemBinding)bind(component, view, R.layout.postto_item);
  }
}
