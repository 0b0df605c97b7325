/*
 * Holds the two views of the record_tag_item layout, a LinearLayout and a TextView, and provides
 * inflate and bind factories for it. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Those overloads pass
 * R.layout.record_tag_item to inflateInternal or to the base bind lookup.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class RecordTagItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemTypechb;

  @NonNull
  public final TextView tv;

  /**
   * Stores both references as given, so a subclass must supply views already found in the inflated
   * layout.
   */
  public RecordTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemTypechb, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemTypechb = llItemTypechb;
    this.tv = tv;
  }

  @NonNull
  public static RecordTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordTagItemBinding>inflateInternal(inflater, R.layout.record_tag_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the result to a hierarchy.
    return ViewDataBinding.<RecordTagItemBinding>inflateInternal(inflater, R.layout.record_tag_item, null, false, component);
  }

  public static RecordTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing root of record_tag_item and casts it to this type.
    return (RecordTagItemBinding)bind(component, view, R.layout.record_tag_item);
  }
}
