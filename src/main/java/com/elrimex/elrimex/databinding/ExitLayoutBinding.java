/*
 * Gives typed access to the five views of exit_layout: the cancel and sure text views, a divider
 * view named line, and the markName and markText text views. Both inflate paths and both bind
 * paths go through ViewDataBinding with R.layout.exit_layout. The short overloads only add
 * DataBindingUtil.getDefaultComponent() and delegate, so any change to how the layout is loaded
 * belongs in the deprecated component-taking overloads.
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

public abstract class ExitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView markName;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView sure;

  /**
   * The superclass receives the component, root and field count; this class only pins the five
   * view references, which stay fixed for the life of the binding.
   */
  public ExitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, View line, TextView markName, TextView markText, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.line = line;
    this.markName = markName;
    this.markText = markText;
    this.sure = sure;
  }

  @NonNull
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExitLayoutBinding>inflateInternal(inflater, R.layout.exit_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters from a container are applied to the root.
    return ViewDataBinding.<ExitLayoutBinding>inflateInternal(inflater, R.layout.exit_layout, null, false, component);
  }

  public static ExitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass resolves the binding for this layout id, and the result is cast to this type.
    return (ExitLayoutBinding)bind(component, view, R.layout.exit_layout);
  }
}
