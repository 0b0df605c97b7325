/*
 * Binding for the chat_layout_footer layout, exposing one text view, more, as a final field set by
 * the constructor. The inflate overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call inflateInternal with the
 * footer layout id. The bind overloads resolve through ViewDataBinding.bind with the same id. A
 * subclass supplies the view.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

@SuppressWarnings("deprecation")
public abstract class ChatLayoutFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView more;

  /**
   * The single view argument is stored once; the field is final and cannot be replaced after
   * construction.
   */
  public ChatLayoutFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
  }

  @NonNull
  public static ChatLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must attach the returned root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflate paths all pass the footer layout id, so the binding always wraps that layout.
    return ViewDataBinding.<ChatLayoutFooterBinding>inflateInternal(inflater, R.layout.chat_layout_footer, null, false, component);
  }

  public static ChatLayoutFooterBinding bind(@NonNull View view) {
    // Delegates with the default component so bound and inflated footers share one component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the footer is added to root during inflation.
    return ViewDataBinding.<ChatLayoutFooterBinding>inflateInternal(inflater, R.layout.chat_layout_footer, root, attachToRoot, component);
  }

  @Deprecated
  public static ChatLayoutFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the footer layout id so the library produces the binding for this view.
    return (ChatLayoutFooterBinding)bind(component, view, R.layout.chat_layout_footer);
  }
}
