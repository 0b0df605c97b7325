/*
 * Abstract binding for layout_typecal that holds final references to its arrow image, divider,
 * content text and title text, plus the bindable TYPCALPostModelView. The static inflate and bind
 * methods all pass R.layout.layout_typecal to ViewDataBinding, either with the default
 * DataBindingComponent or with one given by the caller. The concrete subclass supplies setModeView
 * and the binding logic.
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
import com.elrimex.elrimex.postmodel.postmodelview.TYPCALPostModelView;

public abstract class LayoutTypecalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Read by the subclass's executeBindings and click callback; it is written only through
   * setModeView.
   */
  @Bindable
  public TYPCALPostModelView mModeView;

  /**
   * Views are passed in already resolved from the inflated layout; the local field count tells the
   * base class how many observables it may track.
   */
  public LayoutTypecalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, View divider, TextView txtContent, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.divider = divider;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model and schedule a rebind of every view that depends on it.
   */
  public abstract void setModeView(@Nullable TYPCALPostModelView modeView);

  @Nullable
  public TYPCALPostModelView getModeView() {
    return mModeView;
  }

  @NonNull
  public static LayoutTypecalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so it is the same as calling the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTypecalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTypecalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_typecal into the parent when attachToRoot is true and
    // returns its binding.
    return ViewDataBinding.<LayoutTypecalBinding>inflateInternal(inflater, R.layout.layout_typecal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTypecalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<LayoutTypecalBinding>inflateInternal(inflater, R.layout.layout_typecal, null, false, component);
  }

  public static LayoutTypecalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTypecalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that has already been inflated from layout_typecal; the cast assumes that
    // layout.
    return (LayoutTypecalBinding)bind(component, view, R.layout.layout_typecal);
  }
}
