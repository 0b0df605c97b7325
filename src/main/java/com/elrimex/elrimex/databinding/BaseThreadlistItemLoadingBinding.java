/*
 * Gives typed access to the views of base_threadlist_item_loading: a CircularImage, the root
 * ConstraintLayout and seven plain View blocks. Every field is final and is set once by the
 * constructor from views the subclass has already resolved. The inflate and bind factories without
 * a component argument use DataBindingUtil's default component. They forward to the overloads that
 * pass R.layout.base_threadlist_item_loading to ViewDataBinding, which picks the concrete class.
 * No variables are declared, so the fields are all that a caller reads.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.CircularImage;

public abstract class BaseThreadlistItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final CircularImage shimmerAvatar;

  @NonNull
  public final ConstraintLayout shimmerCl;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * the other View fields below.
   */
  @NonNull
  public final View shimmerImg;

  @NonNull
  public final View shimmerOther;

  @NonNull
  public final View shimmerTime;

  @NonNull
  public final View shimmerTitle;

  @NonNull
  public final View shimmerTitle1;

  @NonNull
  public final View shimmerUsername;

  @NonNull
  public final View shimmerViewsLayout;

  /**
   * The parameters follow the field names alphabetically, not the order of the views in the
   * layout, so a caller must pass each view in exactly this position.
   */
  public BaseThreadlistItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImage shimmerAvatar, ConstraintLayout shimmerCl,
      View shimmerImg, View shimmerOther, View shimmerTime, View shimmerTitle, View shimmerTitle1,
      View shimmerUsername, View shimmerViewsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerAvatar = shimmerAvatar;
    this.shimmerCl = shimmerCl;
    this.shimmerImg = shimmerImg;
    this.shimmerOther = shimmerOther;
    this.shimmerTime = shimmerTime;
    this.shimmerTitle = shimmerTitle;
    this.shimmerTitle1 = shimmerTitle1;
    this.shimmerUsername = shimmerUsername;
    this.shimmerViewsLayout = shimmerViewsLayout;
  }

  @NonNull
  public static BaseThreadlistItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseThreadlistItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseThreadlistItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any
    // hierarchy.
    return ViewDataBinding.<BaseThreadlistItemLoadingBinding>inflateInternal(inflater, R.layout.base_threadlist_item_loading, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BaseThreadlistItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<BaseThreadlistItemLoadingBinding>inflateInternal(inflater, R.layout.base_threadlist_item_loading, root, attachToRoot, component);
  }

  public static BaseThreadlistItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseThreadlistItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated base_threadlist_item_loading for this cast to hold.
    return (BaseThreadlistItemLoadingBinding)bind(component, view, R.layout.base_threadlist_item_loading);
  }
}
