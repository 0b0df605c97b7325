/*
 * Declares the binding for the item_post_select_more_bbs layout: two text views and a background
 * view, plus the isSelect flag and entity record that drive them. Reads go straight to the public
 * fields. Writes go through the abstract setters, so the implementation can mark state dirty and
 * schedule a rebind. Every static inflate and bind overload ends in a library call with this
 * layout's resource id, and uses the default binding component when none is given.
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

public abstract class ItemPostSelectMoreBbsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  /**
   * executeBindings reads this to choose vBg's background and tvName's text color. Write it
   * through setIsSelect, because assigning the field directly marks nothing dirty and the views
   * stay stale.
   */
  @Bindable
  public boolean mIsSelect;

  /**
   * Supplies the name and description text; a null entity clears both text views on the next pass.
   */
  @Bindable
  public CircleBBsItemResponseData mEntity;

  public ItemPostSelectMoreBbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDes, TextView tvName, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.vBg = vBg;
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
  public static ItemPostSelectMoreBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostSelectMoreBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostSelectMoreBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_post_select_more_bbs and returns the binding made for it; with attachToRoot
    // true, the inflated view is added to root.
    return ViewDataBinding.<ItemPostSelectMoreBbsBinding>inflateInternal(inflater, R.layout.item_post_select_more_bbs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostSelectMoreBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemPostSelectMoreBbsBinding>inflateInternal(inflater, R.layout.item_post_select_more_bbs, null, false, component);
  }

  public static ItemPostSelectMoreBbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostSelectMoreBbsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (ItemPostSelectMoreBbsBinding)bind(component, view, R.layout.item_post_select_more_bbs);
  }
}
