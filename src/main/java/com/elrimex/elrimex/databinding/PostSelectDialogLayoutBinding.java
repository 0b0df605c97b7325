/*
 * Gives typed access to the single FrameLayout fragmentContainer of post_select_dialog_layout. The
 * inflate overloads load R.layout.post_select_dialog_layout through
 * ViewDataBinding.inflateInternal, optionally into a parent. The bind overloads return the binding
 * for a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class PostSelectDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Passes the root and the local field count to ViewDataBinding before storing the container
   * view.
   */
  public PostSelectDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static PostSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostSelectDialogLayoutBinding>inflateInternal(inflater, R.layout.post_select_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<PostSelectDialogLayoutBinding>inflateInternal(inflater, R.layout.post_select_dialog_layout, null, false, component);
  }

  public static PostSelectDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostSelectDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for the root view of this layout's inflation.
    return (PostSelectDialogLayoutBinding)bind(component, view, R.layout.post_select_dialog_layout);
  }
}
