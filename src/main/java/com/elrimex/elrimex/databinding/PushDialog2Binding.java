/*
 * Gives typed access to the five views of the push_dialog_2 layout (four text views and a line
 * view) and provides inflate and bind factories. The overloads without a component argument fill
 * in DataBindingUtil's default component and then call ViewDataBinding's inflate or bind for this
 * layout. The concrete subclass supplies the views through the constructor.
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

public abstract class PushDialog2Binding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * _localFieldCount tells the base class how many observable objects to watch. The subclass
   * passes 0 because this layout binds no expressions.
   */
  public PushDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView cancel, View line, TextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cancel = cancel;
    this.line = line;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @NonNull
  public static PushDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated tree is
    // added to root as well as being returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PushDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PushDialog2Binding>inflateInternal(inflater, R.layout.push_dialog_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PushDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the root's XML layout params unused until the view is
    // placed in a container.
    return ViewDataBinding.<PushDialog2Binding>inflateInternal(inflater, R.layout.push_dialog_2, null, false, component);
  }

  public static PushDialog2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushDialog2Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that was already inflated from push_dialog_2 and returns the binding typed as
    // this class.
    return (PushDialog2Binding)bind(component, view, R.layout.push_dialog_2);
  }
}
