/*
 * Exposes the three child views of the push_dialog_1 layout (two images and one text view) and
 * offers static inflate and bind helpers. Each overload without a component falls through to one
 * that passes the default DataBindingComponent, and from there to ViewDataBinding's inflate or
 * bind for that layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class PushDialog1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView to;

  /**
   * _localFieldCount is the number of observable objects the concrete subclass tracks. The three
   * views arrive already resolved from the inflated layout.
   */
  public PushDialog1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView img, TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.img = img;
    this.to = to;
  }

  @NonNull
  public static PushDialog1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so this overload and the two-argument one
    // behave the same apart from the parent handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PushDialog1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PushDialog1Binding>inflateInternal(inflater, R.layout.push_dialog_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PushDialog1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent and no attach means the root's layout params from XML are not
    // applied until the caller adds the view to a parent.
    return ViewDataBinding.<PushDialog1Binding>inflateInternal(inflater, R.layout.push_dialog_1, null, false, component);
  }

  public static PushDialog1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushDialog1Binding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view that was already inflated from push_dialog_1, for example in an
    // adapter, and returns it typed as this binding.
    return (PushDialog1Binding)bind(component, view, R.layout.push_dialog_1);
  }
}
