/*
 * Binding for the chat_layout_empty layout, which exposes no child views, only the root held by
 * the base class. The inflate overloads without a component add DataBindingUtil's default
 * component and delegate to the deprecated forms. Those forms call inflateInternal with this
 * layout id. The bind overloads resolve through ViewDataBinding.bind with the same id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

@SuppressWarnings("deprecation")
public abstract class ChatLayoutEmptyBinding extends ViewDataBinding {
  /**
   * No view fields to assign; only the component, root and local field count go to the base class.
   */
  public ChatLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached because of the null parent and false attach flag.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path passes this layout id, so each instance wraps the empty layout.
    return ViewDataBinding.<ChatLayoutEmptyBinding>inflateInternal(inflater, R.layout.chat_layout_empty, null, false, component);
  }

  public static ChatLayoutEmptyBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate shortcuts.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutEmptyBinding>inflateInternal(inflater, R.layout.chat_layout_empty, root, attachToRoot, component);
  }

  @Deprecated
  public static ChatLayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatLayoutEmptyBinding)bind(component, view, R.layout.chat_layout_empty);
  }
}
