/*
 * Declares the typed view holder for the wxbind_dialog_layout: cancel and sure text views, a line
 * view, the markName and markText text views, and content and title strings that the subclass
 * writes into the two mark views. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.wxbind_dialog_layout, and the overloads without a component use the default
 * binding component. Callers inflate or bind first, then call setContent and setTitle to fill in
 * the dialog text.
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

public abstract class WxbindDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView markName;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView sure;

  /**
   * Set through setContent, which schedules a rebind; a direct write to this public field does
   * not.
   */
  @Bindable
  public String mContent;

  /**
   * When CommonUtil.isEmpty reports this empty, the subclass hides its view instead of showing
   * blank text.
   */
  @Bindable
  public String mTitle;

  public WxbindDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, View line, TextView markName, TextView markText, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.line = line;
    this.markName = markName;
    this.markText = markText;
    this.sure = sure;
  }

  public abstract void setContent(@Nullable String content);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static WxbindDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WxbindDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WxbindDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands layout, parent and attach choice to the base class, which builds the concrete binding
    // for this layout.
    return ViewDataBinding.<WxbindDialogLayoutBinding>inflateInternal(inflater, R.layout.wxbind_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WxbindDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return ViewDataBinding.<WxbindDialogLayoutBinding>inflateInternal(inflater, R.layout.wxbind_dialog_layout, null, false, component);
  }

  public static WxbindDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxbindDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WxbindDialogLayoutBinding)bind(component, view, R.layout.wxbind_dialog_layout);
  }
}
