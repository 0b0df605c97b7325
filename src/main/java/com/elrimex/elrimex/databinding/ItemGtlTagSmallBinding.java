/*
 * Exposes the single TextView of the item_gtl_tag_small layout and a bindable selection flag that
 * drives how it looks. Every static inflate overload ends in inflateInternal with that layout, and
 * the bind overloads wrap a view already inflated from it. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent() as the component. The subclass implements setIsSelect,
 * while getIsSelect only reads the stored field.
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

public abstract class ItemGtlTagSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * Holds the last value passed to setIsSelect and stays false until then, since a boolean field
   * starts false.
   */
  @Bindable
  public boolean mIsSelect;

  public ItemGtlTagSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setIsSelect(boolean isSelect);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  @NonNull
  public static ItemGtlTagSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGtlTagSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGtlTagSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGtlTagSmallBinding>inflateInternal(inflater, R.layout.item_gtl_tag_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGtlTagSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is unattached and has no parent layout parameters.
    return ViewDataBinding.<ItemGtlTagSmallBinding>inflateInternal(inflater, R.layout.item_gtl_tag_small, null, false, component);
  }

  public static ItemGtlTagSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGtlTagSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGtlTagSmallBinding)bind(component, view, R.layout.item_gtl_tag_small);
  }
}
