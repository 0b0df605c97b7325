/*
 * Declares the typed handle for R.layout.love_luck_num_top_1_layout, exposing the apply and tip
 * text views and the rv RecyclerView as final fields. No model variable is declared, so callers
 * fill these views directly after creating the binding. inflate creates a new tree and bind wraps
 * an existing one; both go through ViewDataBinding, which returns the concrete binding for this
 * layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

@SuppressWarnings("unchecked")
public abstract class LoveLuckNumTop1LayoutBinding
        extends ViewDataBinding {

  public LoveLuckNumTop1LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView apply, RecyclerView rv, TextView tip) {
    // The local field count is passed on so that the base class sizes its observable slots; the
    // concrete binding passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.rv = rv;
    this.tip = tip;
  }

  @NonNull
  public final TextView apply;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tip;

  @NonNull
  public static LoveLuckNumTop1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveLuckNumTop1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveLuckNumTop1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoveLuckNumTop1LayoutBinding>inflateInternal(inflater, R.layout.love_luck_num_top_1_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoveLuckNumTop1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from one.
    return ViewDataBinding.<LoveLuckNumTop1LayoutBinding>inflateInternal(inflater, R.layout.love_luck_num_top_1_layout, null, false, component);
  }

  public static LoveLuckNumTop1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveLuckNumTop1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for love_luck_num_top_1_layout being this type.
    return (LoveLuckNumTop1LayoutBinding)bind(component, view, R.layout.love_luck_num_top_1_layout);
  }
}
