/*
 * Holds typed references to the views of the layout_mutil_picker_view3 layout: two text buttons, a
 * title, a RecyclerView and the ConstraintLayout root. It also holds a bindable BottomSelectDialog
 * and provides static inflate and bind entry points. Each overload reaches
 * ViewDataBinding.inflateInternal or the library's bind with the same layout id, and the shorter
 * overloads supply DataBindingUtil's default component. A subclass implements setModeView and the
 * click forwarding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.dialog.BottomSelectDialog;

public abstract class LayoutMutilPickerView3Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Null until setModeView assigns it; getModeView hands it back unchanged.
   */
  @Bindable
  public BottomSelectDialog mModeView;

  /**
   * Receives views the subclass has already mapped and keeps them in final fields, so they cannot
   * be swapped after construction.
   */
  public LayoutMutilPickerView3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout contentContainer, RecyclerView rv, TextView submit,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.contentContainer = contentContainer;
    this.rv = rv;
    this.submit = submit;
    this.title = title;
  }

  /**
   * Abstract so callers holding the base type can set the dialog, while the concrete binding
   * records the change and schedules a rebind.
   */
  public abstract void setModeView(@Nullable BottomSelectDialog modeView);

  @Nullable
  public BottomSelectDialog getModeView() {
    return mModeView;
  }

  /**
   * Passes DataBindingUtil's default component on. With attachToRoot false the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static LayoutMutilPickerView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root comes back unattached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static LayoutMutilPickerView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMutilPickerView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMutilPickerView3Binding>inflateInternal(inflater, R.layout.layout_mutil_picker_view3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMutilPickerView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMutilPickerView3Binding>inflateInternal(inflater, R.layout.layout_mutil_picker_view3, null, false, component);
  }

  /**
   * For a view inflated elsewhere; the cast in the deprecated overload relies on the view being
   * from layout_mutil_picker_view3.
   */
  public static LayoutMutilPickerView3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMutilPickerView3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMutilPickerView3Binding)bind(component, view, R.layout.layout_mutil_picker_view3);
  }
}
