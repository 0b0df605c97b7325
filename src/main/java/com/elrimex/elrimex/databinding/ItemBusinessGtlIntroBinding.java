/*
 * Declares the binding for the business introduction item layout: it exposes the intro text, the
 * ivMore image, the llMore LinearLayout and the more text, and holds a bindable BusinessGTLItem.
 * Static inflate and bind helpers create or attach the implementation for
 * R.layout.item_business_gtl_intro, and setEntity is left abstract for that implementation.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;

public abstract class ItemBusinessGtlIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView more;

  /**
   * Public field; writing it directly bypasses setEntity and whatever update that setter performs.
   */
  @Bindable
  public BusinessGTLItem entity;

  /**
   * Only stores the views handed in by the subclass constructor; _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  public ItemBusinessGtlIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView intro, ImageView ivMore, LinearLayout llMore, TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intro = intro;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.more = more;
  }

  @Nullable
  public BusinessGTLItem getEntity() {
    return entity;
  }

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @NonNull
  public static ItemBusinessGtlIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads like this one delegate to the deprecated forms, passing
    // DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemBusinessGtlIntroBinding>inflateInternal(inflater, R.layout.item_business_gtl_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlIntroBinding>inflateInternal(inflater, R.layout.item_business_gtl_intro, null, false, component);
  }

  public static ItemBusinessGtlIntroBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.item_business_gtl_intro, the
    // layout id passed along here.
    return (ItemBusinessGtlIntroBinding)bind(component, view, R.layout.item_business_gtl_intro);
  }
}
