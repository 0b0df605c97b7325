/*
 * Abstract binding for a small confirmation layout with a message, two buttons and a divider. It
 * has no bindable variables. Its inflate and bind helpers pass the cancel_attention layout id to
 * the data binding library, which returns the generated subclass.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class CancelAttentionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv;

  /**
   * The subclass supplies the views found by id; _localFieldCount is 0 because nothing is
   * observed.
   */
  public CancelAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, View line, TextView sure, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.line = line;
    this.sure = sure;
    this.tv = tv;
  }

  /**
   * Uses the default binding component. attachToRoot only has an effect when root is non-null.
   */
  @NonNull
  public static CancelAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancelAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CancelAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cancel_attention, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CancelAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CancelAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cancel_attention, null, false, component);
  }

  /**
   * Wraps a view already inflated from cancel_attention rather than inflating a new one.
   */
  public static CancelAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CancelAttentionBinding)bind(component, view, R.layout.cancel_attention);
  }
}
