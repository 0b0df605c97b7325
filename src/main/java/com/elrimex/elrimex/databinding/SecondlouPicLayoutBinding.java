/*
 * Holds typed references to the views of the secondlou_pic_layout layout (a header with tag text
 * and an arrow, plus a container of image cards) and two bindable variables, a SecondPicProvider
 * and a SecondLouPicListData. Callers get an instance from inflate or bind. Every overload routes
 * through ViewDataBinding with R.layout.secondlou_pic_layout. Callers then set the two variables.
 * SecondlouPicLayoutBindingImpl implements the setters and turns those values into text,
 * visibility and a click action.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondPicProvider;
import com.elrimex.elrimex.model.SecondLouPicListData;

/**
 * Abstract so the concrete binding can implement the variable setters; every view field is final
 * and assigned once in the constructor.
 */
public abstract class SecondlouPicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View arrow;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card21;

  @NonNull
  public final CardView card22;

  @NonNull
  public final CardView card23;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card43;

  @NonNull
  public final CardView card44;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img23;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img43;

  @NonNull
  public final ImageView img44;

  @NonNull
  public final ConstraintLayout imgContainer;

  @NonNull
  public final TextView tag;

  /**
   * Public, so writing it directly skips the dirty flag and rebind that setModelView performs in
   * SecondlouPicLayoutBindingImpl.
   */
  @Bindable
  public SecondPicProvider mModelView;

  /**
   * Same as mModelView: only setEntity marks the binding dirty, so a direct write shows up in the
   * views only after some other change triggers a rebind.
   */
  @Bindable
  public SecondLouPicListData mEntity;

  /**
   * Receives each view already located in the inflated hierarchy and stores it; _localFieldCount
   * goes to ViewDataBinding and is 0 in SecondlouPicLayoutBindingImpl, which watches no observable
   * fields.
   */
  public SecondlouPicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arrow, CardView card1, CardView card21, CardView card22, CardView card23,
      CardView card3, CardView card43, CardView card44, ConstraintLayout head, ImageView img1,
      ImageView img21, ImageView img22, ImageView img23, ImageView img3, ImageView img43,
      ImageView img44, ConstraintLayout imgContainer, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.card1 = card1;
    this.card21 = card21;
    this.card22 = card22;
    this.card23 = card23;
    this.card3 = card3;
    this.card43 = card43;
    this.card44 = card44;
    this.head = head;
    this.img1 = img1;
    this.img21 = img21;
    this.img22 = img22;
    this.img23 = img23;
    this.img3 = img3;
    this.img43 = img43;
    this.img44 = img44;
    this.imgContainer = imgContainer;
    this.tag = tag;
  }

  /**
   * Implementations store the provider and schedule a refresh; null is accepted.
   */
  public abstract void setModelView(@Nullable SecondPicProvider modelView);

  public abstract void setEntity(@Nullable SecondLouPicListData entity);

  @Nullable
  public SecondPicProvider getModelView() {
    return mModelView;
  }

  @Nullable
  public SecondLouPicListData getEntity() {
    return mEntity;
  }

  /**
   * Uses the default DataBindingComponent; under LayoutInflater rules, when attachToRoot is false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static SecondlouPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static SecondlouPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondlouPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SecondlouPicLayoutBinding>inflateInternal(inflater, R.layout.secondlou_pic_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SecondlouPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondlouPicLayoutBinding>inflateInternal(inflater, R.layout.secondlou_pic_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from secondlou_pic_layout, using the default component.
   */
  public static SecondlouPicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondlouPicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SecondlouPicLayoutBinding)bind(component, view, R.layout.secondlou_pic_layout);
  }
}
