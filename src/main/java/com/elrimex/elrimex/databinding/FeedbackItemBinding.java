/*
 * Exposes the two views of feedback_item, the root ConstraintLayout picLayout and the TextView tv,
 * plus a FeedbackItem variable that the layout's expressions read. The static factories inflate or
 * wrap the layout through ViewDataBinding helpers, filling in the default component when none is
 * given. setItem is abstract so that FeedbackItemBindingImpl can mark its dirty flags and schedule
 * a rebind whenever the item is replaced.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.FeedbackItem;

public abstract class FeedbackItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final TextView tv;

  /**
   * Read by getItem; writing this field directly instead of through setItem skips the dirty flag
   * and rebind, so the views would keep showing the old item.
   */
  @Bindable
  public FeedbackItem item;

  public FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout picLayout, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picLayout = picLayout;
    this.tv = tv;
  }

  public static FeedbackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached.
    return ViewDataBinding.<FeedbackItemBinding>inflateInternal(inflater, R.layout.feedback_item, null, false, component);
  }

  /**
   * Implementations store the item, flag it dirty and request a rebind; null is accepted and shows
   * the unselected styling.
   */
  public abstract void setItem(@Nullable FeedbackItem item);

  @Nullable
  public FeedbackItem getItem() {
    return item;
  }

  @Deprecated
  public static FeedbackItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackItemBinding)bind(component, view, R.layout.feedback_item);
  }

  @Deprecated
  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackItemBinding>inflateInternal(inflater, R.layout.feedback_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
