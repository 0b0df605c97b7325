/*
 * Gives the company-search screen typed access to five views of the activity_search_company layout
 * and to one bindable SearchCompanyActivity reference. The setter is left to a subclass, and the
 * getter reads the protected field back. The static inflate and bind methods create or attach an
 * instance for that layout. They fill in the default binding component when none is passed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SearchCompanyActivity;

/**
 * Binding for the activity_search_company layout. It has a single variable, modeView, and its
 * view fields are fixed at construction.
 */
public abstract class ActivitySearchCompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText edit;

  @NonNull
  public final View line;

  /**
   * Protected, so code outside this package and its subclasses reads it through getModeView and
   * changes it through setModeView.
   */
  @Bindable
  protected SearchCompanyActivity modeView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  public ActivitySearchCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView delete, EditText edit, View line, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.delete = delete;
    this.edit = edit;
    this.line = line;
    this.rvContent = rvContent;
  }

  public abstract void setModeView(@Nullable SearchCompanyActivity modeView);

  @Nullable
  public SearchCompanyActivity getModeView() {
    return modeView;
  }

  @NonNull
  public static ActivitySearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_search_company, optionally attaching it to root,
    // and returns its binding cast to this type.
    return ViewDataBinding.<ActivitySearchCompanyBinding>inflateInternal(inflater, R.layout.activity_search_company, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated without parent layout params and left detached.
    return ViewDataBinding.<ActivitySearchCompanyBinding>inflateInternal(inflater, R.layout.activity_search_company, null, false, component);
  }

  public static ActivitySearchCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_search_company and casts it to this
    // type.
    return (ActivitySearchCompanyBinding)bind(component, view, R.layout.activity_search_company);
  }
}
