/*
 * Declares the view references and four bindable variables (entity, type, showMore and viewModel)
 * for the item_business_gtl_overview layout. The layout's tree holds charts, several recycler
 * lists, an expandable text view, and numbered image, text and container views. The concrete
 * binding supplies the setters and applies these variables to the views; this class only stores
 * what the setters assign and returns it from the getters. The static inflate and bind methods are
 * the entry points, and each resolves to the library's inflateInternal or bind call with this
 * layout's resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.viewModel.EduViewModel;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.view.expandabletext.ExpandableTextView;

public abstract class ItemBusinessGtlOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final ExpandableTextView districtScope;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final ConstraintLayout lay2;

  @NonNull
  public final ConstraintLayout lay3;

  @NonNull
  public final ConstraintLayout lay4;

  @NonNull
  public final ConstraintLayout lay5;

  @NonNull
  public final ConstraintLayout lay6;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llMore2;

  @NonNull
  public final TextView more;

  @NonNull
  public final ConstraintLayout previous;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final RecyclerView rv5;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  /**
   * The row's item data, which is null until setEntity is called.
   */
  @Bindable
  public BusinessGTLItem mEntity;

  /**
   * A primitive int, so it reads 0 until setType assigns it.
   */
  @Bindable
  public int mType;

  /**
   * A boxed Boolean: unlike mType it can be null, and code that unboxes it must allow for that.
   */
  @Bindable
  public Boolean mShowMore;

  @Bindable
  public EduViewModel mViewModel;

  /**
   * The parameters follow the field names in alphabetical order. Many views share a type
   * (ImageView, TextView, ConstraintLayout, RecyclerView), so a shifted argument still compiles
   * but wires the wrong view. Any new view must be inserted at its matching position.
   */
  public ItemBusinessGtlOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout all, BarChart barChart, CombinedChart combinedChart,
      ExpandableTextView districtScope, ImageView img, ImageView img1, ImageView img2,
      ImageView img3, ImageView img4, ImageView img5, ImageView ivMore, ConstraintLayout lay1,
      ConstraintLayout lay2, ConstraintLayout lay3, ConstraintLayout lay4, ConstraintLayout lay5,
      ConstraintLayout lay6, View line1, View line2, View line3, LineChart lineChart,
      LinearLayout llMore, LinearLayout llMore2, TextView more, ConstraintLayout previous,
      RecyclerView rv, RecyclerView rv2, RecyclerView rv3, RecyclerView rv4, RecyclerView rv5,
      TextView source, TextView tip, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6, TextView tv7, TextView tv8) {
    // The local field count tells the base class how many observable fields it may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.barChart = barChart;
    this.combinedChart = combinedChart;
    this.districtScope = districtScope;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.ivMore = ivMore;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.lay6 = lay6;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineChart = lineChart;
    this.llMore = llMore;
    this.llMore2 = llMore2;
    this.more = more;
    this.previous = previous;
    this.rv = rv;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rv5 = rv5;
    this.source = source;
    this.tip = tip;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
  }

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  /**
   * Unlike the other variables, type is an int and cannot be cleared to null.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setShowMore(@Nullable Boolean showMore);

  @Nullable
  public Boolean getShowMore() {
    return mShowMore;
  }

  public abstract void setViewModel(@Nullable EduViewModel viewModel);

  @Nullable
  public EduViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBusinessGtlOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlOverviewBinding>inflateInternal(inflater, R.layout.item_business_gtl_overview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemBusinessGtlOverviewBinding>inflateInternal(inflater, R.layout.item_business_gtl_overview, null, false, component);
  }

  public static ItemBusinessGtlOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ItemBusinessGtlOverviewBinding)bind(component, view, R.layout.item_business_gtl_overview);
  }
}
