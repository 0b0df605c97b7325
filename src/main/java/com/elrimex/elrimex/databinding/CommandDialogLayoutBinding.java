/*
 * Holds references to the six views of command_dialog_layout: the top container, a title, an
 * image, the body text, and the cancel and complete text views. Static factories either inflate
 * that layout or wrap an already inflated view, and the overloads without a component fill in
 * DataBindingUtil's default. The class has no bindable variables.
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

public abstract class CommandDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout top;

  /**
   * The concrete binding calls this with each view already cast; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public CommandDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView complete, ImageView img, TextView text, TextView title,
      ConstraintLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.complete = complete;
    this.img = img;
    this.text = text;
    this.title = title;
    this.top = top;
  }

  /**
   * Wraps a view inflated from command_dialog_layout, using the default component.
   */
  public static CommandDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommandDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the created binding match this type before the cast.
    return (CommandDialogLayoutBinding)bind(component, view, R.layout.command_dialog_layout);
  }

  @NonNull
  public static CommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root gives layout parameters, and attachToRoot true also adds the view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommandDialogLayoutBinding)ViewDataBinding.<CommandDialogLayoutBinding>inflateInternal(inflater, R.layout.command_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view detached.
    return (CommandDialogLayoutBinding)ViewDataBinding.<CommandDialogLayoutBinding>inflateInternal(inflater, R.layout.command_dialog_layout, null, false, component);
  }
}
