/*
 * Exposes the single recyclerView of the fragment_his_zan layout as a field and creates bindings
 * for that layout through the data-binding library. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated ones. Those deprecated
 * overloads inflate the layout or bind an existing view by its layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class FragmentHisZanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass passes the RecyclerView it found, together with how many observable
   * local fields it watches.
   */
  public FragmentHisZanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHisZanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, through the single-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHisZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHisZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root stands alone until the caller adds it.
    return ViewDataBinding.<FragmentHisZanBinding>inflateInternal(inflater, R.layout.fragment_his_zan, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHisZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot set to true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentHisZanBinding>inflateInternal(inflater, R.layout.fragment_his_zan, root, attachToRoot, component);
  }

  public static FragmentHisZanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHisZanBinding bind(@NonNull View view, @Nullable Object component) {
    // The existing view is looked up against the fragment_his_zan layout id, and the result is
    // cast to this type.
    return (FragmentHisZanBinding)bind(component, view, R.layout.fragment_his_zan);
  }
}
