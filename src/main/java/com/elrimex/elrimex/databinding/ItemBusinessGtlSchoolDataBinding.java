/*
 * Holds typed references to the views of the item_business_gtl_school_data layout and four
 * bindable values: an EduViewModel and three nullable Boolean flags, showMore1 to showMore3. The
 * views fall into three numbered groups. Each group has two header text views, a lay container, an
 * llMore LinearLayout and a RecyclerView; the first group uses head and rv. Beyond the groups
 * there are two line views and a source text view. Every setter is abstract, so a concrete
 * subclass decides how a value reaches the views, and the getters only return the stored field.
 * Instances come from the static inflate and bind methods, all tied to this one layout resource.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.viewModel.EduViewModel;

public abstract class ItemBusinessGtlSchoolDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final TextView head1Tv1;

  @NonNull
  public final TextView head1Tv2;

  @NonNull
  public final ConstraintLayout head2;

  @NonNull
  public final TextView head2Tv1;

  @NonNull
  public final TextView head2Tv2;

  @NonNull
  public final ConstraintLayout head3;

  @NonNull
  public final TextView head3Tv1;

  @NonNull
  public final TextView head3Tv2;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final ConstraintLayout lay2;

  @NonNull
  public final ConstraintLayout lay3;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llMore1;

  @NonNull
  public final LinearLayout llMore2;

  @NonNull
  public final LinearLayout llMore3;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final TextView source;

  /**
   * Protected and read through getViewModel. Changes go through setViewModel, which the subclass
   * implements.
   */
  @Bindable
  protected EduViewModel viewModel;

  /**
   * A boxed Boolean, so null is a third state beside true and false. How null is shown depends on
   * the subclass, and the same holds for showMore2 and showMore3.
   */
  @Bindable
  protected Boolean showMore1;

  @Bindable
  protected Boolean showMore2;

  @Bindable
  protected Boolean showMore3;

  /**
   * Parameters are positional and several share a type. Swapping two TextViews or RecyclerViews in
   * a call still compiles but stores the wrong view in a field.
   */
  public ItemBusinessGtlSchoolDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout head, TextView head1Tv1, TextView head1Tv2,
      ConstraintLayout head2, TextView head2Tv1, TextView head2Tv2, ConstraintLayout head3,
      TextView head3Tv1, TextView head3Tv2, ConstraintLayout lay1, ConstraintLayout lay2,
      ConstraintLayout lay3, View line2, View line3, LinearLayout llMore1, LinearLayout llMore2,
      LinearLayout llMore3, RecyclerView rv, RecyclerView rv2, RecyclerView rv3, TextView source) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.head1Tv1 = head1Tv1;
    this.head1Tv2 = head1Tv2;
    this.head2 = head2;
    this.head2Tv1 = head2Tv1;
    this.head2Tv2 = head2Tv2;
    this.head3 = head3;
    this.head3Tv1 = head3Tv1;
    this.head3Tv2 = head3Tv2;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.line2 = line2;
    this.line3 = line3;
    this.llMore1 = llMore1;
    this.llMore2 = llMore2;
    this.llMore3 = llMore3;
    this.rv = rv;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.source = source;
  }

  public abstract void setViewModel(@Nullable EduViewModel viewModel);

  @Nullable
  public EduViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setShowMore1(@Nullable Boolean showMore1);

  @Nullable
  public Boolean getShowMore1() {
    return showMore1;
  }

  public abstract void setShowMore2(@Nullable Boolean showMore2);

  @Nullable
  public Boolean getShowMore2() {
    return showMore2;
  }

  public abstract void setShowMore3(@Nullable Boolean showMore3);

  @Nullable
  public Boolean getShowMore3() {
    return showMore3;
  }

  @NonNull
  public static ItemBusinessGtlSchoolDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component, like the other overloads that take no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlSchoolDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlSchoolDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned view.
    return ViewDataBinding.<ItemBusinessGtlSchoolDataBinding>inflateInternal(inflater, R.layout.item_business_gtl_school_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlSchoolDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlSchoolDataBinding>inflateInternal(inflater, R.layout.item_business_gtl_school_data, null, false, component);
  }

  public static ItemBusinessGtlSchoolDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlSchoolDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_business_gtl_school_data layout.
    return (ItemBusinessGtlSchoolDataBinding)bind(component, view, R.layout.item_business_gtl_school_data);
  }
}
