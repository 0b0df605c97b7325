/*
 * Declares the binding type for the chat_revert layout, whose only exposed view is a TextView
 * named tv and which has no bindable variables. Callers either inflate the layout or bind an
 * inflated view. Each overload passes R.layout.chat_revert to ViewDataBinding.inflateInternal or
 * bind, using DataBindingUtil's default component when none is given.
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

public abstract class ChatRevertBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * The TextView is stored as received from the subclass, which takes it from the mapped view
   * array.
   */
  public ChatRevertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public static ChatRevertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatRevertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatRevertBinding>inflateInternal(inflater, R.layout.chat_revert, null, false, bindingComponent);
  }

  @Deprecated
  public static ChatRevertBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base result is cast to this type, so the view is expected to come from chat_revert.
    return (ChatRevertBinding)bind(bindingComponent, view, R.layout.chat_revert);
  }

  @NonNull
  @Deprecated
  public static ChatRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ChatRevertBinding>inflateInternal(inflater, R.layout.chat_revert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatRevertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatRevertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
