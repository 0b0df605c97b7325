/*
 * Declares the binding type for a single chat_popup_window_item row, which has a View named line,
 * a TextView named tv and a bindable ThreadActionPopupWindow model. Subclasses pass the two views
 * into the constructor and implement setModelView. The static bind and inflate overloads all pass
 * R.layout.chat_popup_window_item to ViewDataBinding, falling back to DataBindingUtil's default
 * component.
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
import com.elrimex.elrimex.view.ThreadActionPopupWindow;

public abstract class ChatPopupWindowItemBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  @Bindable
  public ThreadActionPopupWindow mModelView;

  public ChatPopupWindowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tv = tv;
  }

  public abstract void setModelView(@Nullable ThreadActionPopupWindow modelView);

  @Nullable
  public ThreadActionPopupWindow getModelView() {
    return mModelView;
  }

  public static ChatPopupWindowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the row comes back detached; the four-argument
    // overload lets a parent supply layout params.
    return ViewDataBinding.<ChatPopupWindowItemBinding>inflateInternal(inflater, R.layout.chat_popup_window_item, null, false, bindingComponent);
  }

  @Deprecated
  public static ChatPopupWindowItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result, so the view must have been inflated from chat_popup_window_item.
    return (ChatPopupWindowItemBinding)bind(bindingComponent, view, R.layout.chat_popup_window_item);
  }

  @NonNull
  @Deprecated
  public static ChatPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatPopupWindowItemBinding>inflateInternal(inflater, R.layout.chat_popup_window_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
