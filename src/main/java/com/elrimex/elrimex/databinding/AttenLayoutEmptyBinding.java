/*
 * Declares the binding for R.layout.atten_layout_empty, which holds only an image view and a text
 * view and has no bound variable. The inflate overloads create that layout and its binding, while
 * bind wraps a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class AttenLayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tx;

  /**
   * Keeps the two view references handed in by the concrete binding; the first three arguments go
   * to ViewDataBinding unchanged.
   */
  public AttenLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tx = tx;
  }

  @NonNull
  public static AttenLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttenLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttenLayoutEmptyBinding>inflateInternal(inflater, R.layout.atten_layout_empty, root, attachToRoot, component);
  }

  @NonNull
  public static AttenLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttenLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<AttenLayoutEmptyBinding>inflateInternal(inflater, R.layout.atten_layout_empty, null, false, component);
  }

  public static AttenLayoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttenLayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the empty layout id and casts it to this type.
    return (AttenLayoutEmptyBinding)bind(component, view, R.layout.atten_layout_empty);
  }
}
