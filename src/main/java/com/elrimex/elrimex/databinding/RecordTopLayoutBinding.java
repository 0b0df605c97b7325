/*
 * Exposes nine typed view references for the record_top_layout layout: four ConstraintLayouts
 * including itemBg, three ImageViews and two TextViews. Callers get an instance only through the
 * inflate or bind factories. The overloads lacking a component pass DataBindingUtil's default
 * component on, and the deprecated component-taking ones make the actual inflateInternal or bind
 * call with R.layout.record_top_layout. The class stores references only and declares no bindable
 * variable.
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

import com.elrimex.elrimex.R;

public abstract class RecordTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView houseImg;

  @NonNull
  public final ConstraintLayout houseLayout;

  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final ImageView jobImg;

  @NonNull
  public final ConstraintLayout jobLayout;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final ImageView xianzhiImg;

  @NonNull
  public final ConstraintLayout xianzhiLayout;

  /**
   * Each final field is set once, in parameter order. The subclass must pass views in exactly this
   * order, because several share a type and a swap would not be caught at compile time.
   */
  public RecordTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView houseImg, ConstraintLayout houseLayout, ConstraintLayout itemBg, ImageView jobImg,
      ConstraintLayout jobLayout, TextView line1, TextView line2, ImageView xianzhiImg,
      ConstraintLayout xianzhiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseImg = houseImg;
    this.houseLayout = houseLayout;
    this.itemBg = itemBg;
    this.jobImg = jobImg;
    this.jobLayout = jobLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.xianzhiImg = xianzhiImg;
    this.xianzhiLayout = xianzhiLayout;
  }

  @NonNull
  public static RecordTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordTopLayoutBinding>inflateInternal(inflater, R.layout.record_top_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root gets no layout params from a
    // parent and the caller must attach it.
    return ViewDataBinding.<RecordTopLayoutBinding>inflateInternal(inflater, R.layout.record_top_layout, null, false, component);
  }

  public static RecordTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from record_top_layout and casts it to this type.
    return (RecordTopLayoutBinding)bind(component, view, R.layout.record_top_layout);
  }
}
