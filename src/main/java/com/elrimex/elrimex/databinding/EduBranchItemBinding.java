/*
 * Holds the three views of edu_branch_item as final fields: the all container and the name and num
 * texts. It creates the binding either by inflating that layout or by attaching to a view already
 * inflated from it. Overloads without a component add DataBindingUtil's default one and forward.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class EduBranchItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  /**
   * A subclass passes the views in the order all, name, num. name and num are both TextView, so a
   * swap would compile but bind the wrong view.
   */
  public EduBranchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout all, TextView name, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.name = name;
    this.num = num;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned view is not added
   * to it.
   */
  @NonNull
  public static EduBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static EduBranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EduBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EduBranchItemBinding>inflateInternal(inflater, R.layout.edu_branch_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EduBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EduBranchItemBinding>inflateInternal(inflater, R.layout.edu_branch_item, null, false, component);
  }

  /**
   * The view is expected to be the root of an edu_branch_item layout.
   */
  public static EduBranchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduBranchItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EduBranchItemBinding)bind(component, view, R.layout.edu_branch_item);
  }
}
