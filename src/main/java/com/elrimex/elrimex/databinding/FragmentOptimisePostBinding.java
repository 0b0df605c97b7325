/*
 * Gives typed handles on the views of the fragment_optimise_post layout, a screen with a tag flow,
 * three lists, three type labels, shrink and spread icons and divider views, and holds the
 * OptimisedPostFragment bound to it. The static inflate and bind methods all resolve through
 * ViewDataBinding with the fragment_optimise_post layout id, using DataBindingUtil's default
 * component when none is given. A subclass such as FragmentOptimisePostBindingImpl locates the
 * views, passes them to the constructor, and implements setModelView to schedule a rebind.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.OptimisedPostFragment;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class FragmentOptimisePostBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout businessTags;

  /**
   * The four line views are typed as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shrink;

  @NonNull
  public final RecyclerView sortAllView;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final RecyclerView sortView;

  @NonNull
  public final ImageView spread;

  @NonNull
  public final ConstraintLayout topicLayout;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  @NonNull
  public final ConstraintLayout viewShrink;

  /**
   * Read by the subclass both when binding colours and when a click arrives; set it through
   * setModelView so the change is marked dirty and rebound.
   */
  @Bindable
  public OptimisedPostFragment mModelView;

  /**
   * Argument order must match the order the subclass passes views in; several arguments share a
   * type, such as the four line views or the three RecyclerViews, so a reordering would swap views
   * without any compile error.
   */
  public FragmentOptimisePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout businessTags, View line1, View line2, View line3, View line4,
      RecyclerView recyclerView, ImageView shrink, RecyclerView sortAllView,
      ConstraintLayout sortLayout, RecyclerView sortView, ImageView spread,
      ConstraintLayout topicLayout, TextView type1, TextView type2, TextView type3,
      ConstraintLayout viewShrink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessTags = businessTags;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.recyclerView = recyclerView;
    this.shrink = shrink;
    this.sortAllView = sortAllView;
    this.sortLayout = sortLayout;
    this.sortView = sortView;
    this.spread = spread;
    this.topicLayout = topicLayout;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.viewShrink = viewShrink;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted and
   * leaves the click handlers doing nothing.
   */
  public abstract void setModelView(@Nullable OptimisedPostFragment modelView);

  @Nullable
  public OptimisedPostFragment getModelView() {
    return mModelView;
  }

  @NonNull
  public static FragmentOptimisePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOptimisePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, for callers that add the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimisePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_optimise_post and returns the binding made for
    // that layout, cast to this type.
    return ViewDataBinding.<FragmentOptimisePostBinding>inflateInternal(inflater, R.layout.fragment_optimise_post, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOptimisePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false give a detached view with no parent layout params.
    return ViewDataBinding.<FragmentOptimisePostBinding>inflateInternal(inflater, R.layout.fragment_optimise_post, null, false, component);
  }

  public static FragmentOptimisePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimisePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on fragment_optimise_post, so the view should be the root of that
    // layout.
    return (FragmentOptimisePostBinding)bind(component, view, R.layout.fragment_optimise_post);
  }
}
