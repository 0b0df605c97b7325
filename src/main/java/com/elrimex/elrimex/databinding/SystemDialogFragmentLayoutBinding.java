/*
 * Declares the state behind the system_dialog_fragment_layout layout: six view fields set once by
 * the constructor, plus six @Bindable values that a subclass turns into view updates. Callers fill
 * the values through the abstract setters, such as setTitle or setModeView, and read them back
 * through the getters, which return the stored field. Static inflate and bind methods create or
 * attach a binding for the layout, routing the non-deprecated overloads through
 * DataBindingUtil.getDefaultComponent() to deprecated ones that take an explicit component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.fragment.SystemDialogFragment;

public abstract class SystemDialogFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView conformTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView titleTv;

  /**
   * Target of the click handlers in SystemDialogFragmentLayoutBindingImpl; while it is null,
   * clicks do nothing.
   */
  @Bindable
  public SystemDialogFragment mModeView;

  @Bindable
  public String mTitle;

  @Bindable
  public String mContent;

  @Bindable
  public String mCancel;

  @Bindable
  public String mConform;

  /**
   * Boxed so it can be null; the subclass unboxes null as false.
   */
  @Bindable
  public Boolean mClose;

  /**
   * Subclasses must pass the views in this order; cancelTv and conformTv share a type, so swapping
   * them would compile but bind each to the other's text.
   */
  public SystemDialogFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTv, TextView conformTv, TextView contentTv,
      View dividerH, View dividerV, TextView titleTv) {
    // SystemDialogFragmentLayoutBindingImpl passes 0 local fields, as it observes no object's
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.conformTv = conformTv;
    this.contentTv = contentTv;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.titleTv = titleTv;
  }

  @NonNull
  public static SystemDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<SystemDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.system_dialog_fragment_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SystemDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.system_dialog_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from system_dialog_fragment_layout rather than inflating a new
   * one.
   */
  public static SystemDialogFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemDialogFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SystemDialogFragmentLayoutBinding)bind(component, view, R.layout.system_dialog_fragment_layout);
  }

  /**
   * @return modeView
   */
  @Nullable
  public SystemDialogFragment getModeView() {
    return mModeView;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; the fields are public,
   * so assigning them directly skips that step and the views keep their old state.
   */
  public abstract void setModeView(@Nullable SystemDialogFragment modeView);

  /**
   * @return title
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * In SystemDialogFragmentLayoutBindingImpl, a title for which CommonUtil.isEmpty is true sets
   * titleTv to GONE; any other title shows it.
   */
  public abstract void setTitle(@Nullable String title);

  /**
   * @return content
   */
  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * Content follows the same rule as the title: contentTv is GONE when CommonUtil.isEmpty(content)
   * is true.
   */
  public abstract void setContent(@Nullable String content);

  /**
   * @return cancel
   */
  @Nullable
  public String getCancel() {
    return mCancel;
  }

  public abstract void setCancel(@Nullable String cancel);

  /**
   * @return conform
   */
  @Nullable
  public String getConform() {
    return mConform;
  }

  public abstract void setConform(@Nullable String conform);

  /**
   * @return close
   */
  @Nullable
  public Boolean getClose() {
    return mClose;
  }

  /**
   * A null or false close hides the image view in SystemDialogFragmentLayoutBindingImpl; only true
   * shows it.
   */
  public abstract void setClose(@Nullable Boolean close);
}
