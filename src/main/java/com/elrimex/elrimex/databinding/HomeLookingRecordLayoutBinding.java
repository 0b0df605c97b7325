/*
 * Exposes a single TextView named tv from home_looking_record_layout, with no bindable variables,
 * plus the usual static bind and inflate entry points.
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

public abstract class HomeLookingRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * An implementation passes in the TextView after locating it in the layout; with no variables
   * declared, any content has to be set on tv by the caller.
   */
  public HomeLookingRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public static HomeLookingRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLookingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLookingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; attachToRoot true adds the inflated view
    // to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLookingRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from home_looking_record_layout.
    return (HomeLookingRecordLayoutBinding)bind(component, view, R.layout.home_looking_record_layout);
  }

  @Deprecated
  @NonNull
  public static HomeLookingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeLookingRecordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_looking_record_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeLookingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (HomeLookingRecordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_looking_record_layout, null, false, component);
  }
}
