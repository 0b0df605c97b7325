/*
 * Declares the search_key_item_view binding, which holds an item text view, a line1 view and one
 * bindable String, mName. The static bind and inflate overloads create it from that layout, using
 * DataBindingUtil's default component unless one is passed. setName is abstract, so each concrete
 * binding decides how a new name reaches the views, while getName returns the stored field.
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

public abstract class SearchKeyItemViewBinding extends ViewDataBinding {
  /**
   * This is the value the layout binds. It should change through setName so that a rebind is
   * requested.
   */
  @Bindable
  public String mName;

  @NonNull
  public final TextView item;

  @NonNull
  public final View line1;

  public SearchKeyItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item, View line1) {
    // A local field count of 0 means no observable fields are tracked. Updates come only from
    // setName.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.line1 = line1;
  }

  /**
   * Delegates to the deprecated overload with the default component.
   */
  public static SearchKeyItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchKeyItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchKeyItemViewBinding)bind(component, view, R.layout.search_key_item_view);
  }

  @NonNull
  public static SearchKeyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchKeyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<SearchKeyItemViewBinding>inflateInternal(inflater, R.layout.search_key_item_view, null, false, component);
  }

  @NonNull
  public static SearchKeyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchKeyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchKeyItemViewBinding>inflateInternal(inflater, R.layout.search_key_item_view, root, attachToRoot, component);
  }

  /**
   * The value may be null. The implementation decides how it is shown.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }
}
