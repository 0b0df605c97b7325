/*
 * Holds typed references to the views of the activity_search layout, plus two nested
 * SearchItemBinding instances for the included search_item layouts. It declares no bindable
 * values, so callers work with the views directly. The static inflate and bind methods create an
 * instance for that layout or attach one to an existing view. The shorter forms fill in the
 * default binding component, a null parent and no attaching.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView allLayout;

  @NonNull
  public final RecyclerView associateView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final RecyclerView historyView;

  @NonNull
  public final ConstraintLayout hotLayout;

  @NonNull
  public final RecyclerView hotView;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final AutoCompleteTextView searchText;

  @NonNull
  public final ConstraintLayout sendLayout;

  @NonNull
  public final View shadow;

  /**
   * Child binding for the first included search_item. The subclass keeps it in step with this
   * binding for invalidation, pending checks, binding passes and lifecycle owner.
   */
  @NonNull
  public final SearchItemBinding shareItem1;

  /**
   * Child binding for the second included search_item, handled the same way as shareItem1.
   */
  @NonNull
  public final SearchItemBinding shareItem2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View vTopBlank;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views arrive already located in the inflated hierarchy, in the order declared here. Swapping
   * two parameters of the same type, such as the three RecyclerViews or the four
   * ConstraintLayouts, would still compile but wire the wrong views.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView allLayout, RecyclerView associateView, TextView cancel, ImageView clear,
      ImageView delete, ConstraintLayout historyLayout, RecyclerView historyView,
      ConstraintLayout hotLayout, RecyclerView hotView, View line2, View line3,
      MagicIndicator magicIndicator, ConstraintLayout resultLayout,
      AutoCompleteTextView searchText, ConstraintLayout sendLayout, View shadow,
      SearchItemBinding shareItem1, SearchItemBinding shareItem2, TextView tv1, TextView tv2,
      View vTopBlank, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.associateView = associateView;
    this.cancel = cancel;
    this.clear = clear;
    this.delete = delete;
    this.historyLayout = historyLayout;
    this.historyView = historyView;
    this.hotLayout = hotLayout;
    this.hotView = hotView;
    this.line2 = line2;
    this.line3 = line3;
    this.magicIndicator = magicIndicator;
    this.resultLayout = resultLayout;
    this.searchText = searchText;
    this.sendLayout = sendLayout;
    this.shadow = shadow;
    this.shareItem1 = shareItem1;
    this.shareItem2 = shareItem2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vTopBlank = vTopBlank;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_search, optionally attaching it to root, and
    // returns its binding cast to this type.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated without parent layout params and left detached.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_search and casts it to this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
