/*
 * Holds a binding for the gather_item_layout resource: a ConstraintLayout item with image, text
 * and button views, plus three bindable inputs, a GatherThread, a GatherActivity and a Boolean
 * moreAction. Callers set the inputs through the abstract setters, and the subclass turns them
 * into view updates. The static factories inflate the layout or bind an existing view, supplying
 * DataBindingUtil's default component when none is given.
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
import com.elrimex.elrimex.kotlin.activity.GatherActivity;
import com.elrimex.elrimex.kotlin.api.response.GatherThread;

public abstract class GatherItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actions;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView imgNum;

  @NonNull
  public final ConstraintLayout item;

  /**
   * Typed only as View, so callers must cast it before any widget-specific call.
   */
  @NonNull
  public final View palyBtn;

  @NonNull
  public final ImageView zan;

  @NonNull
  public final TextView zanText;

  /**
   * Protected, unlike the public fields of the home item binding, so outside callers read it
   * through getEntity and write it through setEntity.
   */
  @Bindable
  protected GatherThread entity;

  @Bindable
  protected GatherActivity modelView;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and code that unboxes it must
   * handle null.
   */
  @Bindable
  protected Boolean moreAction;

  /**
   * The fields are assigned in parameter order; the subclass has to pass the mapped views in
   * exactly this order.
   */
  public GatherItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actions, ImageView comment, TextView commentText, TextView date, ImageView img,
      TextView imgNum, ConstraintLayout item, View palyBtn, ImageView zan, TextView zanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.comment = comment;
    this.commentText = commentText;
    this.date = date;
    this.img = img;
    this.imgNum = imgNum;
    this.item = item;
    this.palyBtn = palyBtn;
    this.zan = zan;
    this.zanText = zanText;
  }

  public abstract void setEntity(@Nullable GatherThread entity);

  @Nullable
  public GatherThread getEntity() {
    return entity;
  }

  public abstract void setModelView(@Nullable GatherActivity modelView);

  @Nullable
  public GatherActivity getModelView() {
    return modelView;
  }

  /**
   * Takes a nullable Boolean, so null is a legal third state distinct from false.
   */
  public abstract void setMoreAction(@Nullable Boolean moreAction);

  /**
   * Returns the stored field, which is null until a subclass assigns it.
   */
  @Nullable
  public Boolean getMoreAction() {
    return moreAction;
  }

  /**
   * Use this for a view already inflated from this layout, such as a reused list item, so the
   * layout is not inflated again.
   */
  public static GatherItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GatherItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatherItemLayoutBinding>inflateInternal(inflater, R.layout.gather_item_layout, null, false, component);
  }

  @Deprecated
  public static GatherItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GatherItemLayoutBinding)bind(component, view, R.layout.gather_item_layout);
  }

  @Deprecated
  @NonNull
  public static GatherItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, the views are added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<GatherItemLayoutBinding>inflateInternal(inflater, R.layout.gather_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GatherItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
