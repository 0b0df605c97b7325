/*
 * Holds seven views of home_fans_layout as public final fields: a RecyclerView, a
 * VerticalSwipeRefreshLayout, a ConstraintLayout, an ImageView and three TextViews. Instances come
 * from the static factories. These either inflate R.layout.home_fans_layout through
 * inflateInternal or bind an existing view to it, supplying DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class HomeFansLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView myMemberRefresh;

  @NonNull
  public final ConstraintLayout myNoMember;

  @NonNull
  public final TextView noAtten;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final TextView noTxtContiue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshView;

  /**
   * Subclasses must pass the views in this parameter order. Each is assigned unchanged after the
   * superclass has stored the root and local field count.
   */
  public HomeFansLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView myMemberRefresh, ConstraintLayout myNoMember, TextView noAtten, TextView noTxt,
      TextView noTxtContiue, RecyclerView recyclerView, VerticalSwipeRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myMemberRefresh = myMemberRefresh;
    this.myNoMember = myNoMember;
    this.noAtten = noAtten;
    this.noTxt = noTxt;
    this.noTxtContiue = noTxtContiue;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static HomeFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {

    // Shortest form: it uses the default component and no container, and leaves the root
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFansLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {

    // Keeps the caller's container and attach choice and adds only the default component.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFansLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

    // With a null container, the root's layout parameters are not resolved against any parent.
    return ViewDataBinding.<HomeFansLayoutBinding>inflateInternal(inflater, R.layout.home_fans_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeFansLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {

    // Only this overload and the two-argument one call inflateInternal; the other inflate
    // overloads route through them.
    return ViewDataBinding.<HomeFansLayoutBinding>inflateInternal(inflater, R.layout.home_fans_layout, container, attachToParent, component);
  }


  public static HomeFansLayoutBinding bind(@NonNull View view) {

    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFansLayoutBinding bind(@NonNull View view, @Nullable Object component) {

    // Wraps a view that is already inflated; the cast holds only for views of home_fans_layout.
    return (HomeFansLayoutBinding)bind(component, view, R.layout.home_fans_layout);
  }
}
