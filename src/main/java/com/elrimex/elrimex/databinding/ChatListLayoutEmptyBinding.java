/*
 * Declares the binding type for the chat_list_layout_empty layout, which exposes no child views
 * and no variables, only the root held by ViewDataBinding. Callers get an instance either by
 * inflating the layout or by binding an already inflated view. Every overload funnels into
 * ViewDataBinding.inflateInternal or bind with the same layout id, and fills in DataBindingUtil's
 * default component when none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ChatListLayoutEmptyBinding extends ViewDataBinding {
  public ChatListLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Binds an existing view with the default component; the two-argument bind casts its result to
   * this type, so the view must come from this layout.
   */
  public static ChatListLayoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false inflates the layout detached, so the caller decides where
    // the root goes.
    return ViewDataBinding.<ChatListLayoutEmptyBinding>inflateInternal(inflater, R.layout.chat_list_layout_empty, null, false, bindingComponent);
  }

  @Deprecated
  public static ChatListLayoutEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ChatListLayoutEmptyBinding)bind(bindingComponent, view, R.layout.chat_list_layout_empty);
  }

  @NonNull
  @Deprecated
  public static ChatListLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatListLayoutEmptyBinding>inflateInternal(inflater, R.layout.chat_list_layout_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatListLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatListLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
