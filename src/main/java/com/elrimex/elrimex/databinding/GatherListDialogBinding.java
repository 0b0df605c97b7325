/*
 * Declares the view references and bindable variables of the gather_list_dialog layout, leaving
 * setModelView and setViewModel abstract for a subclass to store the value and schedule a rebind.
 * The static inflate and bind methods all route into ViewDataBinding with
 * R.layout.gather_list_dialog, the short forms supplying DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.fragment.GatherListDialog;
import com.elrimex.elrimex.kotlin.viewModel.GatherViewModel;

public abstract class GatherListDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView describe;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final TextView lo;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sort;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final ImageView subscribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v;

  /**
   * Read back by getModelView; the abstract setter is what assigns it.
   */
  @Bindable
  public GatherListDialog mModelView;

  @Bindable
  public GatherViewModel mViewModel;

  /**
   * Views arrive already located from the inflated layout; _localFieldCount is the number of
   * observable slots the subclass needs.
   */
  public GatherListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView describe, ConstraintLayout head, ImageView img, View line, TextView lo,
      PageRefreshLayout page, RecyclerView rv, TextView sort, ImageView sortImg,
      ImageView subscribe, TextView title, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describe = describe;
    this.head = head;
    this.img = img;
    this.line = line;
    this.lo = lo;
    this.page = page;
    this.rv = rv;
    this.sort = sort;
    this.sortImg = sortImg;
    this.subscribe = subscribe;
    this.title = title;
    this.v = v;
  }

  public abstract void setModelView(@Nullable GatherListDialog modelView);

  @Nullable
  public GatherListDialog getModelView() {
    return mModelView;
  }

  public abstract void setViewModel(@Nullable GatherViewModel viewModel);

  @Nullable
  public GatherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatherListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<GatherListDialogBinding>inflateInternal(inflater, R.layout.gather_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatherListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatherListDialogBinding>inflateInternal(inflater, R.layout.gather_list_dialog, null, false, component);
  }

  public static GatherListDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from gather_list_dialog.
    return (GatherListDialogBinding)bind(component, view, R.layout.gather_list_dialog);
  }
}
