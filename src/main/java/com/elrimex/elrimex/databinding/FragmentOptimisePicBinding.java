/*
 * Gives typed handles on the views of the fragment_optimise_pic layout and holds the
 * OptimisedPicFragment bound to it as modelView. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, passing DataBindingUtil's default
 * component when the caller gives none. A subclass such as FragmentOptimisePicBindingImpl supplies
 * the located views and implements setModelView so that a new model triggers a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.OptimisedPicFragment;

public abstract class FragmentOptimisePicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Read by the subclass during executeBindings; set it through setModelView, because only that
   * path marks the bindings dirty and requests a rebind.
   */
  @Bindable
  public OptimisedPicFragment mModelView;

  /**
   * _localFieldCount sizes the table of observables the subclass can watch; the views arrive
   * already located in the inflated tree and stay fixed for the binding's lifetime.
   */
  public FragmentOptimisePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout2, RecyclerView recyclerView, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  public abstract void setModelView(@Nullable OptimisedPicFragment modelView);

  @Nullable
  public OptimisedPicFragment getModelView() {
    return mModelView;
  }

  @NonNull
  public static FragmentOptimisePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form; with attachToRoot true the inflated layout is added to
    // root, otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOptimisePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimisePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_optimise_pic and returns the binding created for
    // that layout, cast to this type.
    return ViewDataBinding.<FragmentOptimisePicBinding>inflateInternal(inflater, R.layout.fragment_optimise_pic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOptimisePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false creates the view detached, so no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentOptimisePicBinding>inflateInternal(inflater, R.layout.fragment_optimise_pic, null, false, component);
  }

  public static FragmentOptimisePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimisePicBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on fragment_optimise_pic, so the view passed should be the root of that
    // layout.
    return (FragmentOptimisePicBinding)bind(component, view, R.layout.fragment_optimise_pic);
  }
}
