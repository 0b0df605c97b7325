/*
 * Holds typed references to the views of layout_mutil_picker_view, with a FrameLayout as the
 * outermost view, and a bindable MultiPickerView. It provides static inflate and bind entry points
 * for that layout. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in the library's bind, using the same layout id. The short forms fill in
 * DataBindingUtil's default component. A subclass implements setModeView and routes clicks to the
 * stored picker.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.apppickerview.MultiPickerView;

public abstract class LayoutMutilPickerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout optionspicker;

  /**
   * The outermost view of the layout; contentContainer sits inside it rather than being the root.
   */
  @NonNull
  public final FrameLayout outmostContainer;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Null until setModeView runs; getModeView returns whatever is stored, including null.
   */
  @Bindable
  public MultiPickerView mModeView;

  /**
   * Keeps the six view references the subclass passes after mapping the inflated hierarchy; no
   * lookup happens here.
   */
  public LayoutMutilPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, LinearLayout contentContainer, LinearLayout optionspicker,
      FrameLayout outmostContainer, TextView submit, RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.contentContainer = contentContainer;
    this.optionspicker = optionspicker;
    this.outmostContainer = outmostContainer;
    this.submit = submit;
    this.topbar = topbar;
  }

  /**
   * Lets callers set the picker through the base type; the subclass stores it, marks it dirty and
   * asks for a rebind.
   */
  public abstract void setModeView(@Nullable MultiPickerView modeView);

  @Nullable
  public MultiPickerView getModeView() {
    return mModeView;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false the parent only
   * contributes layout parameters.
   */
  @NonNull
  public static LayoutMutilPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without any parent, so the caller must attach the returned root.
   */
  @NonNull
  public static LayoutMutilPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMutilPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMutilPickerViewBinding>inflateInternal(inflater, R.layout.layout_mutil_picker_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMutilPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMutilPickerViewBinding>inflateInternal(inflater, R.layout.layout_mutil_picker_view, null, false, component);
  }

  /**
   * For a view inflated elsewhere; the cast in the deprecated form assumes the view belongs to
   * layout_mutil_picker_view.
   */
  public static LayoutMutilPickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMutilPickerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMutilPickerViewBinding)bind(component, view, R.layout.layout_mutil_picker_view);
  }
}
