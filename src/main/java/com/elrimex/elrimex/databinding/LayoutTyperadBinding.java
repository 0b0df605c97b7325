/*
 * Abstract binding for the layout_typerad layout. It holds the arrow, divider, content and title
 * views that the concrete subclass passes to its constructor, plus the bindable model view. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_typerad, and overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setModeView, which stores the model
 * view and schedules a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.postmodel.postmodelview.TYPRADPostModelView;

public abstract class LayoutTyperadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stays null until setModeView assigns it; getModeView returns this same reference.
   */
  @Bindable
  public TYPRADPostModelView mModelView;

  public LayoutTyperadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, View divider, TextView txtContent, TextView txtTitle) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
    // layout's change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.divider = divider;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  public abstract void setModeView(@Nullable TYPRADPostModelView modeView);

  @Nullable
  public TYPRADPostModelView getModeView() {
    return mModelView;
  }

  @NonNull
  public static LayoutTyperadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTyperadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTyperadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTyperadBinding>inflateInternal(inflater, R.layout.layout_typerad, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTyperadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTyperadBinding>inflateInternal(inflater, R.layout.layout_typerad, root, attachToRoot, component);
  }

  public static LayoutTyperadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTyperadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the layout_typerad id, so the cast holds only for the root view of
    // that layout.
    return (LayoutTyperadBinding)bind(component, view, R.layout.layout_typerad);
  }
}
