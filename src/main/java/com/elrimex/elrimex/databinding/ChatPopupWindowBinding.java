/*
 * Declares the binding type for the chat_popup_window layout, exposing two ImageViews and a
 * LinearLayout from that layout as final fields, plus a bindable ThreadActionPopupWindow model.
 * Subclasses supply the views through the constructor and implement setModelView, and getModelView
 * just returns the stored field. The static bind and inflate overloads all resolve to
 * ViewDataBinding.bind or inflateInternal with R.layout.chat_popup_window, using DataBindingUtil's
 * default component when the caller passes none.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ThreadActionPopupWindow;

public abstract class ChatPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aBottom;

  @NonNull
  public final ImageView aTop;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public ThreadActionPopupWindow mModelView;

  /**
   * The view arguments are stored as given; the constructor does no lookup or null check of its
   * own.
   */
  public ChatPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aBottom, ImageView aTop, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aBottom = aBottom;
    this.aTop = aTop;
    this.container = container;
  }

  /**
   * Implementations decide whether setting the model also marks the binding dirty.
   */
  public abstract void setModelView(@Nullable ThreadActionPopupWindow modelView);

  @Nullable
  public ThreadActionPopupWindow getModelView() {
    return mModelView;
  }

  public static ChatPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatPopupWindowBinding>inflateInternal(inflater, R.layout.chat_popup_window, null, false, bindingComponent);
  }

  @Deprecated
  public static ChatPopupWindowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result of the base bind is cast to this type, so the view is expected to come from
    // chat_popup_window.
    return (ChatPopupWindowBinding)bind(bindingComponent, view, R.layout.chat_popup_window);
  }

  @NonNull
  @Deprecated
  public static ChatPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatPopupWindowBinding>inflateInternal(inflater, R.layout.chat_popup_window, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
