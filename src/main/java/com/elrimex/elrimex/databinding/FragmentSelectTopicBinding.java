/*
 * Declares typed handles for the fragment_select_topic layout's thirteen views plus one bindable
 * variable, modeView, holding a SelectTopicFragment. The constructor stores the views once. The
 * static inflate and bind overloads forward to inflateInternal or bind with this layout id,
 * filling in DataBindingUtil's default component when none is given. Setting modeView goes through
 * the abstract setModeView so the subclass can mark bindings dirty and rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.SelectTopicFragment;

public abstract class FragmentSelectTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView sRv;

  @NonNull
  public final AutoCompleteTextView searchText;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * The subclass writes this in setModeView and reads its can_add field to pick the text color of
   * add.
   */
  @Bindable
  public SelectTopicFragment modeView;

  /**
   * The subclass casts its slots into this parameter order; several parameters share the TextView
   * or RecyclerView type, so a wrong slot still compiles.
   */
  public FragmentSelectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView cancel, ImageView clear, ConstraintLayout layout,
      ConstraintLayout layout1, RecyclerView mRecyclerView, RecyclerView rv, RecyclerView sRv,
      AutoCompleteTextView searchText, TextView tv1, TextView tv2, TextView tv4, TextView tv5) {
    // _localFieldCount sizes the table of observed fields; the subclass passes 1, for
    // modeView.can_add.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cancel = cancel;
    this.clear = clear;
    this.layout = layout;
    this.layout1 = layout1;
    this.mRecyclerView = mRecyclerView;
    this.rv = rv;
    this.sRv = sRv;
    this.searchText = searchText;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the tree comes back unattached.
    return ViewDataBinding.<FragmentSelectTopicBinding>inflateInternal(inflater, R.layout.fragment_select_topic, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectTopicBinding>inflateInternal(inflater, R.layout.fragment_select_topic, root, attachToRoot, component);
  }

  public static FragmentSelectTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_select_topic.
    return (FragmentSelectTopicBinding)bind(component, view, R.layout.fragment_select_topic);
  }

  @Nullable
  public SelectTopicFragment getModeView() {
    // Returns the field as last written, which is null until something sets it.
    return modeView;
  }

  /**
   * Implementations are expected to store the value and trigger a rebind, as the subclass does.
   */
  public abstract void setModeView(@Nullable SelectTopicFragment modeView);
}
