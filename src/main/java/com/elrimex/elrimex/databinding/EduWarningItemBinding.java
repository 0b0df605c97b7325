/*
 * Gives typed access to the three views of the edu_warning_item layout: a ConstraintLayout named
 * all, an ImageView and a TextView. Callers either inflate the layout through an inflate overload
 * or wrap an already inflated view with bind, and every route ends in a ViewDataBinding call that
 * carries R.layout.edu_warning_item. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking versions,
 * which are the only ones that pass the layout id.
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

import com.elrimex.elrimex.R;

public abstract class EduWarningItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  /**
   * Only keeps the view references handed in; the superclass keeps the binding component, root
   * view and local field count.
   */
  public EduWarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout all, ImageView img, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.img = img;
    this.tv = tv;
  }

  @NonNull
  public static EduWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EduWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EduWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EduWarningItemBinding>inflateInternal(inflater, R.layout.edu_warning_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EduWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is not added to any
    // ViewGroup.
    return ViewDataBinding.<EduWarningItemBinding>inflateInternal(inflater, R.layout.edu_warning_item, null, false, component);
  }

  public static EduWarningItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduWarningItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EduWarningItemBinding)bind(component, view, R.layout.edu_warning_item);
  }
}
