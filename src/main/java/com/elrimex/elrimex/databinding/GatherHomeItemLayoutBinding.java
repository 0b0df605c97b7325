/*
 * Holds a binding for the gather_home_item_layout resource: four child views inside a
 * ConstraintLayout item, plus two bindable inputs, a GatherInfo entity and a GatherFragment.
 * Callers set the inputs through the abstract setters, and the subclass implements those setters
 * to mark the views dirty and schedule a rebind. The static factories inflate or bind the layout,
 * with the short forms supplying DataBindingUtil's default component.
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
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.kotlin.fragment.GatherFragment;

public abstract class GatherHomeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numbers;

  /**
   * Public, so any caller can write it, but writing it directly skips the subclass setter's dirty
   * flag and rebind, and the views keep their old values.
   */
  @Bindable
  public GatherInfo mEntity;

  /**
   * Public for the same reason as mEntity, so only setModleView causes numbers to be recomputed.
   */
  @Bindable
  public GatherFragment mModleView;

  public GatherHomeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView des, ImageView img, ConstraintLayout item, TextView name,
      TextView numbers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.img = img;
    this.item = item;
    this.name = name;
    this.numbers = numbers;
  }

  /**
   * Storing the value is left to the subclass, which also marks it dirty and watches it for
   * changes.
   */
  public abstract void setEntity(@Nullable GatherInfo entity);

  /**
   * Returns the last value stored in mEntity, or null if none has been set.
   */
  @Nullable
  public GatherInfo getEntity() {
    return mEntity;
  }

  /**
   * Passing null is allowed; the subclass then binds numbers to null text.
   */
  public abstract void setModleView(@Nullable GatherFragment modleView);

  @Nullable
  public GatherFragment getModleView() {
    return mModleView;
  }

  /**
   * Use this for a view already inflated from this layout, such as a reused list item, so the
   * layout is not inflated again.
   */
  public static GatherHomeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GatherHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatherHomeItemLayoutBinding>inflateInternal(inflater, R.layout.gather_home_item_layout, null, false, component);
  }

  @Deprecated
  public static GatherHomeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GatherHomeItemLayoutBinding)bind(component, view, R.layout.gather_home_item_layout);
  }

  @Deprecated
  @NonNull
  public static GatherHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatherHomeItemLayoutBinding>inflateInternal(inflater, R.layout.gather_home_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GatherHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
