/*
 * Abstract data binding for the business thread-list screen. It exposes the layout's views and its
 * two included title and tab bindings as final fields, which the constructor fills once. The
 * static inflate and bind helpers pass the bussiness_threadlist_layout resource to the data
 * binding library, which builds the generated subclass. The one bindable variable is the list
 * activity: getModelView reads it, and the subclass's setModelView writes it and schedules a
 * rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

/**
 * Fields are public and final, so callers reach views directly without findViewById, and a field
 * never changes after construction.
 */
public abstract class BussinessThreadlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bbsBottomLayout;

  @NonNull
  public final TextView bookingTv;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView consultation;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSendPost;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ListView lvNoData;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView sendIcon;

  /**
   * Nested binding for the included tab row rather than a plain view; its visibility is set
   * through tab.getRoot().
   */
  @NonNull
  public final ItemBusinessGtlTabBinding tab;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipConsultation;

  @NonNull
  public final ImageView tipDel;

  /**
   * Nested binding for the included title bar; the subclass refreshes it on every binding pass.
   */
  @NonNull
  public final InterestThreadlistTitleBinding titleBar;

  @NonNull
  public final View vTopBlank;

  /**
   * Activity whose observable fields drive the visibilities. It is null until set, and only the
   * subclass's setModelView assigns it.
   */
  @Bindable
  public BusinessGroupThreadListActivity mModelView;

  /**
   * The generated subclass calls this with views that mapBindings has already located.
   * _localFieldCount is the number of observables the subclass can track by local id.
   */
  public BussinessThreadlistLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bbsBottomLayout, TextView bookingTv,
      ConstraintLayout clTip, ImageView consultation, RelativeLayout contentLayout, ImageView icon,
      ImageView ivSendPost, View line, View line2, ListView lvNoData, ImageView rateIcon,
      VerticalSwipeRefreshLayout refreshLayout, RecyclerView rv, ImageView sendIcon,
      ItemBusinessGtlTabBinding tab, TextView tip, TextView tipConsultation, ImageView tipDel,
      InterestThreadlistTitleBinding titleBar, View vTopBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbsBottomLayout = bbsBottomLayout;
    this.bookingTv = bookingTv;
    this.clTip = clTip;
    this.consultation = consultation;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.ivSendPost = ivSendPost;
    this.line = line;
    this.line2 = line2;
    this.lvNoData = lvNoData;
    this.rateIcon = rateIcon;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.sendIcon = sendIcon;
    this.tab = tab;
    this.tip = tip;
    this.tipConsultation = tipConsultation;
    this.tipDel = tipDel;
    this.titleBar = titleBar;
    this.vTopBlank = vTopBlank;
  }

  /**
   * The shown subclass stores the value in mModelView, sets a dirty bit, notifies listeners and
   * requests a rebind.
   */
  public abstract void setModelView(@Nullable BusinessGroupThreadListActivity modelView);

  @Nullable
  public BusinessGroupThreadListActivity getModelView() {
    return mModelView;
  }

  /**
   * Uses the library's default binding component. As with LayoutInflater, attachToRoot only has an
   * effect when root is non-null.
   */
  @NonNull
  public static BussinessThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and no attachment.
   */
  @NonNull
  public static BussinessThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type; the layout id decides which generated class is
   * created.
   */
  @NonNull
  @Deprecated
  public static BussinessThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BussinessThreadlistLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bussiness_threadlist_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BussinessThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BussinessThreadlistLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bussiness_threadlist_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static BussinessThreadlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BussinessThreadlistLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BussinessThreadlistLayoutBinding)bind(component, view, R.layout.bussiness_threadlist_layout);
  }
}
