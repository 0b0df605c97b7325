/*
 * Declares the binding type for the chat_title_bar layout, exposing seven views from it (a
 * ConstraintLayout, two ImageViews, a plain View and three TextViews) and a bindable ChatTitleBar
 * model. Unlike the popup bindings in this package, the model field is protected, so outside code
 * reads it through getModelView and writes it through the abstract setModelView. The static bind
 * and inflate overloads all pass R.layout.chat_title_bar to ViewDataBinding, supplying
 * DataBindingUtil's default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ChatTitleBar;

public abstract class ChatTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attention;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  /**
   * Protected, so subclasses assign it inside setModelView and callers see it only through the
   * getter.
   */
  @Bindable
  protected ChatTitleBar modelView;

  /**
   * Parameters come in alphabetical order by field name, and a subclass must pass its mapped views
   * in that same order or they land in the wrong fields.
   */
  public ChatTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attention, ImageView back, View line, ImageView rightImg, TextView rightTxt,
      TextView title, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.back = back;
    this.line = line;
    this.rightImg = rightImg;
    this.rightTxt = rightTxt;
    this.title = title;
    this.tv = tv;
  }

  /**
   * Subclasses store the model here; whether they also trigger a rebind is up to them.
   */
  public abstract void setModelView(@Nullable ChatTitleBar modelView);

  @Nullable
  public ChatTitleBar getModelView() {
    return modelView;
  }

  public static ChatTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatTitleBarBinding>inflateInternal(inflater, R.layout.chat_title_bar, null, false, bindingComponent);
  }

  @Deprecated
  public static ChatTitleBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the base result, so the view is expected to come from chat_title_bar.
    return (ChatTitleBarBinding)bind(bindingComponent, view, R.layout.chat_title_bar);
  }

  @NonNull
  @Deprecated
  public static ChatTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatTitleBarBinding>inflateInternal(inflater, R.layout.chat_title_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
