/*
 * Declares the binding for the item_post_select_text layout, which holds one category text view
 * plus an isSelect flag and a Tags entity. Getters read the public fields directly. The setters
 * are abstract, so the implementation can flag each change and schedule a rebind. Every inflate
 * and bind overload ends in a library call with this layout's id, and uses the default binding
 * component when none is passed.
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
import com.elrimex.elrimex.model.Tags;

public abstract class ItemPostSelectTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategoryName;

  /**
   * executeBindings uses this for tvCategoryName's background and text color. Set it through
   * setIsSelect, since a direct field write flags nothing.
   */
  @Bindable
  public boolean mIsSelect;

  /**
   * Only its name is shown; a null entity clears the category text on the next pass.
   */
  @Bindable
  public Tags mEntity;

  public ItemPostSelectTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }

  public abstract void setIsSelect(boolean isSelect);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setEntity(@Nullable Tags entity);

  @Nullable
  public Tags getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemPostSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_post_select_text; with attachToRoot true, the new view is added to root.
    return ViewDataBinding.<ItemPostSelectTextBinding>inflateInternal(inflater, R.layout.item_post_select_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemPostSelectTextBinding>inflateInternal(inflater, R.layout.item_post_select_text, null, false, component);
  }

  public static ItemPostSelectTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostSelectTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemPostSelectTextBinding)bind(component, view, R.layout.item_post_select_text);
  }
}
