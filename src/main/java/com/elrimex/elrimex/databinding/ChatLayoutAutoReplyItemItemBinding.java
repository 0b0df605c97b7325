/*
 * Provides access to four views of chat_layout_auto_reply_item_item: a ConstraintLayout, a
 * TextView, an ImageView and a plain View. The constructor only stores the views it is given. The
 * static inflate and bind overloads forward to ViewDataBinding with
 * R.layout.chat_layout_auto_reply_item_item, using DataBindingUtil's default component when none
 * is passed. No bindable variable is declared, so callers set view content through the fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ChatLayoutAutoReplyItemItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  public ChatLayoutAutoReplyItemItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView autoTv, ImageView img, ConstraintLayout layout, View line) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTv = autoTv;
    this.img = img;
    this.layout = layout;
    this.line = line;
  }

  @NonNull
  public static ChatLayoutAutoReplyItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutAutoReplyItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutAutoReplyItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; with attachToRoot true, the inflated tree
    // is added to that parent.
    return ViewDataBinding.<ChatLayoutAutoReplyItemItemBinding>inflateInternal(inflater, R.layout.chat_layout_auto_reply_item_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatLayoutAutoReplyItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload called with a null parent and attachToRoot false.
    return ViewDataBinding.<ChatLayoutAutoReplyItemItemBinding>inflateInternal(inflater, R.layout.chat_layout_auto_reply_item_item, null, false, component);
  }

  public static ChatLayoutAutoReplyItemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutAutoReplyItemItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing tree, passing this layout id so ViewDataBinding builds the matching
    // binding, then narrows the result to this type.
    return (ChatLayoutAutoReplyItemItemBinding)bind(component, view, R.layout.chat_layout_auto_reply_item_item);
  }
}
