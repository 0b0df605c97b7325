/*
 * Binds the gather_dialog_empty layout, exposing an emptyLayout LinearLayout and a tip TextView
 * for callers to show or fill. It declares no variables, so the text and visibility are set
 * directly by whoever holds the binding. Views enter through the constructor, and the static
 * inflate and bind overloads either create this layout or wrap an already inflated instance.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class GatherDialogEmptyBinding extends ViewDataBinding {
  /**
   * Container of the empty-state content; callers control its visibility.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Text view whose content is set by callers.
   */
  @NonNull
  public final TextView tip;

  /**
   * Stores the views located by a subclass; _localFieldCount sizes the base class's observable
   * slots.
   */
  public GatherDialogEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.tip = tip;
  }

  @NonNull
  public static GatherDialogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, DataBindingUtil's default one is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherDialogEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherDialogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates gather_dialog_empty under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<GatherDialogEmptyBinding>inflateInternal(inflater, R.layout.gather_dialog_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatherDialogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout params from a parent are not applied.
    return ViewDataBinding.<GatherDialogEmptyBinding>inflateInternal(inflater, R.layout.gather_dialog_empty, null, false, component);
  }

  public static GatherDialogEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherDialogEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from gather_dialog_empty, because of the cast.
    return (GatherDialogEmptyBinding)bind(component, view, R.layout.gather_dialog_empty);
  }
}
