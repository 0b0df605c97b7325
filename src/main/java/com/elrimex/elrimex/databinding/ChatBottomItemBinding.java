/*
 * Provides access to the chat_bottom_item views, a FrameLayout root and a TextView, and holds one
 * bindable entity of type GetAutoReplyContentResponseData.ItemsBean. The subclass implements
 * setEntity and decides when the entity's data reaches the views. getEntity only returns the last
 * value stored. The static inflate and bind overloads fill in DataBindingUtil's default component
 * when none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetAutoReplyContentResponseData;

public abstract class ChatBottomItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setEntity and may be null. A null entity gives the name view null
   * text.
   */
  @Bindable
  public GetAutoReplyContentResponseData.ItemsBean mEntity;

  /**
   * Root view of the item layout, which the subclass resolves from index 0.
   */
  @NonNull
  public final FrameLayout key;

  @NonNull
  public final TextView name;

  public ChatBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout key, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key = key;
    this.name = name;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next executeBindings pass rather than inside this call.
   */
  public abstract void setEntity(@Nullable GetAutoReplyContentResponseData.ItemsBean entity);

  @Nullable
  public GetAutoReplyContentResponseData.ItemsBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static ChatBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chat_bottom_item through ViewDataBinding; root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<ChatBottomItemBinding>inflateInternal(inflater, R.layout.chat_bottom_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload called with no parent and no attach.
    return ViewDataBinding.<ChatBottomItemBinding>inflateInternal(inflater, R.layout.chat_bottom_item, null, false, component);
  }

  public static ChatBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated chat_bottom_item tree, passing the layout id so the matching
    // binding is built.
    return (ChatBottomItemBinding)bind(component, view, R.layout.chat_bottom_item);
  }
}
