/*
 * Holds typed references to the views of the layout_mutil_picker_view2 layout and a bindable
 * WheelDialog variable, and provides the static inflate and bind entry points that create it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in the
 * library's bind, all with the same layout id. The shorter overloads fill in DataBindingUtil's
 * default component. A concrete subclass supplies setModeView and turns clicks on the views into
 * calls on the stored dialog.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.dialog.WheelDialog;

public abstract class LayoutMutilPickerView2Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Stays null until setModeView assigns it, and getModeView returns it exactly as stored.
   */
  @Bindable
  public WheelDialog mModeView;

  /**
   * Only stores the view references the subclass passes in after it has mapped the inflated tree;
   * this class never looks views up by itself.
   */
  public LayoutMutilPickerView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, LinearLayout contentContainer, LinearLayout optionspicker, TextView submit,
      RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.contentContainer = contentContainer;
    this.optionspicker = optionspicker;
    this.submit = submit;
    this.topbar = topbar;
  }

  /**
   * Declared here so callers can set the dialog through the base type, while the subclass decides
   * how the change reaches the views.
   */
  public abstract void setModeView(@Nullable WheelDialog modeView);

  @Nullable
  public WheelDialog getModeView() {
    return mModeView;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters and the caller adds the root view itself.
   */
  @NonNull
  public static LayoutMutilPickerView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached until the caller
   * places it in a hierarchy.
   */
  @NonNull
  public static LayoutMutilPickerView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMutilPickerView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMutilPickerView2Binding>inflateInternal(inflater, R.layout.layout_mutil_picker_view2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMutilPickerView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMutilPickerView2Binding>inflateInternal(inflater, R.layout.layout_mutil_picker_view2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument overload assumes the view
   * really came from layout_mutil_picker_view2.
   */
  public static LayoutMutilPickerView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMutilPickerView2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMutilPickerView2Binding)bind(component, view, R.layout.layout_mutil_picker_view2);
  }
}
