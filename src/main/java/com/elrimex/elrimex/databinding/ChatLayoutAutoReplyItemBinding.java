/*
 * Provides access to the chat_layout_auto_reply_item views: a ConstraintLayout root, a TextView
 * and a ChatAutoLayout, with no bindable variable. Callers get an instance through the static
 * inflate or bind overloads, which fill in DataBindingUtil's default component, and then work with
 * the three views directly.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ChatAutoLayout;

public abstract class ChatLayoutAutoReplyItemBinding extends ViewDataBinding {
  /**
   * The subclass resolves this view from slot 2, which the id table assigns to id container.
   */
  @NonNull
  public final ChatAutoLayout container;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tv;

  public ChatLayoutAutoReplyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatAutoLayout container, ConstraintLayout layout, TextView tv) {
    // The subclass passes 0 here, so this binding tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layout = layout;
    this.tv = tv;
  }

  @NonNull
  public static ChatLayoutAutoReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutAutoReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutAutoReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chat_layout_auto_reply_item. A null root with attachToRoot false returns a
    // tree that is not attached to any parent.
    return ViewDataBinding.<ChatLayoutAutoReplyItemBinding>inflateInternal(inflater, R.layout.chat_layout_auto_reply_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatLayoutAutoReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload called with no parent and no attach.
    return ViewDataBinding.<ChatLayoutAutoReplyItemBinding>inflateInternal(inflater, R.layout.chat_layout_auto_reply_item, null, false, component);
  }

  public static ChatLayoutAutoReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutAutoReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that was already inflated, passing the layout id so the matching binding is
    // built.
    return (ChatLayoutAutoReplyItemBinding)bind(component, view, R.layout.chat_layout_auto_reply_item);
  }
}
