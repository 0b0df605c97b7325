/*
 * Holds typed references to the four views of new_post_delete_dialog and the static factories that
 * inflate or bind that layout. Each overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and then resolves to the same layout id. Every route
 * yields a binding whose fields are set once in the constructor and never change.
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

public abstract class NewPostDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView cancel;

  /**
   * line is typed as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  /**
   * Parameters are ordered by field name. The subclass passes its slots in that order, so the two
   * must change together.
   */
  public NewPostDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView cancel, View line, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cancel = cancel;
    this.line = line;
    this.tv = tv;
  }

  @NonNull
  public static NewPostDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPostDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only serves as the parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPostDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends here with the delete dialog's layout id.
    return ViewDataBinding.<NewPostDeleteDialogBinding>inflateInternal(inflater, R.layout.new_post_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewPostDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root, for example as a
    // dialog's content view.
    return ViewDataBinding.<NewPostDeleteDialogBinding>inflateInternal(inflater, R.layout.new_post_delete_dialog, null, false, component);
  }

  public static NewPostDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPostDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated new_post_delete_dialog; the cast assumes the
    // binding found has this type.
    return (NewPostDeleteDialogBinding)bind(component, view, R.layout.new_post_delete_dialog);
  }
}
