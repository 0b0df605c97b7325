/*
 * Holds typed references to the views of the fragment_bussiness_threadlist_layout layout and
 * offers static factories that produce them. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads wrap a view
 * tree that already exists. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete subclass supplies
 * the binding logic, and the three view fields are final and set once in the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBussinessThreadlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView gotoBus;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives views that have already been located; _localFieldCount tells ViewDataBinding how many
   * observable slots to track.
   */
  public FragmentBussinessThreadlistLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView gotoBus, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.gotoBus = gotoBus;
    this.rv = rv;
  }

  @NonNull
  public static FragmentBussinessThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below with no parent, so the returned root is detached
    // and the caller must add it to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBussinessThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBussinessThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params even when attachToRoot is false; when it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<FragmentBussinessThreadlistLayoutBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_bussiness_threadlist_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBussinessThreadlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBussinessThreadlistLayoutBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_bussiness_threadlist_layout, null, false, component);
  }

  /**
   * Unlike inflate, this builds no views and expects a tree already inflated from this layout.
   */
  public static FragmentBussinessThreadlistLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBussinessThreadlistLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBussinessThreadlistLayoutBinding)bind(component, view, com.elrimex.elrimex.R.layout.fragment_bussiness_threadlist_layout);
  }
}
