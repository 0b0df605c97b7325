/*
 * Declares the binding for the item_post_select_text_new layout, which holds one category text
 * view plus an isSelect flag and a CircleBBsItemResponseData entity. Getters return the public
 * fields directly. The abstract setters leave it to the implementation to flag each change and
 * request a rebind. Each inflate and bind overload reaches a library call with this layout's id,
 * and falls back to the default binding component when none is passed.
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
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

public abstract class ItemPostSelectTextNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategoryName;

  /**
   * executeBindings uses this to pick tvCategoryName's background. Change it through setIsSelect,
   * since writing the field directly flags nothing and the view stays as it was.
   */
  @Bindable
  public boolean mIsSelect;

  /**
   * Supplies the shown name; a null entity clears the category text on the next pass.
   */
  @Bindable
  public CircleBBsItemResponseData mEntity;

  public ItemPostSelectTextNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }

  public abstract void setIsSelect(boolean isSelect);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setEntity(@Nullable CircleBBsItemResponseData entity);

  @Nullable
  public CircleBBsItemResponseData getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemPostSelectTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostSelectTextNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostSelectTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_post_select_text_new; with attachToRoot true, the new view is added to root.
    return ViewDataBinding.<ItemPostSelectTextNewBinding>inflateInternal(inflater, R.layout.item_post_select_text_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostSelectTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemPostSelectTextNewBinding>inflateInternal(inflater, R.layout.item_post_select_text_new, null, false, component);
  }

  public static ItemPostSelectTextNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostSelectTextNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ItemPostSelectTextNewBinding)bind(component, view, R.layout.item_post_select_text_new);
  }
}
