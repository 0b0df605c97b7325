/*
 * Typed binding for user_medal_history_img_item that exposes its ConstraintLayout cl. Each inflate
 * and bind overload without a component fills in DataBindingUtil's default component. It then
 * delegates to the overload that takes one, which calls ViewDataBinding.inflateInternal or bind
 * with this layout id. The result is the binding, with its views already looked up, and the caller
 * reads cl from it.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.user_medal_history_img_item.
 */
public abstract class UserMedalHistoryImgItemBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout with id cl, as the subclass constructor casts it from the mapped views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl;

  protected UserMedalHistoryImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
  }

  @NonNull
  public static UserMedalHistoryImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMedalHistoryImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; with false, root only lends the
    // layout params.
    return ViewDataBinding.<UserMedalHistoryImgItemBinding>inflateInternal(inflater, R.layout.user_medal_history_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserMedalHistoryImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMedalHistoryImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root's layout_* attributes are ignored, and the caller must attach the
    // returned root itself.
    return ViewDataBinding.<UserMedalHistoryImgItemBinding>inflateInternal(inflater, R.layout.user_medal_history_img_item, null, false, component);
  }

  public static UserMedalHistoryImgItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalHistoryImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and narrows it to this type.
    return (UserMedalHistoryImgItemBinding)bind(component, view, R.layout.user_medal_history_img_item);
  }
}
