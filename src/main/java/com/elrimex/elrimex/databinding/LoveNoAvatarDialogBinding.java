/*
 * Declares the binding type for the love_no_avatar_dialog layout. It exposes the button, card,
 * content text and image as fields, and holds one bindable variable, mModeView, a
 * LoveNoAvatarDialog whose methods the concrete subclass calls from click listeners. Callers set
 * that variable through the abstract setModeView, which the subclass implements to flag a rebind,
 * while getModeView just reads the field. Inflation and binding use the same ViewDataBinding entry
 * points as other layouts, keyed by R.layout.love_no_avatar_dialog.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.LoveNoAvatarDialog;

public abstract class LoveNoAvatarDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  /**
   * Stays null until setModeView is called. The subclass reads it at click time, so while it is
   * null, clicks do nothing.
   */
  @Bindable
  public LoveNoAvatarDialog mModeView;

  public LoveNoAvatarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, CardView cardView, TextView content, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cardView = cardView;
    this.content = content;
    this.img = img;
  }

  /**
   * Implementations must store the value and schedule a rebind, because writing the field alone
   * does not trigger one.
   */
  public abstract void setModeView(@Nullable LoveNoAvatarDialog modeView);

  @Nullable
  public LoveNoAvatarDialog getModeView() {
    return mModeView;
  }

  @NonNull
  public static LoveNoAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveNoAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveNoAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so this call fixes which layout resource the binding is
    // built from.
    return ViewDataBinding.<LoveNoAvatarDialogBinding>inflateInternal(inflater, R.layout.love_no_avatar_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoveNoAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveNoAvatarDialogBinding>inflateInternal(inflater, R.layout.love_no_avatar_dialog, null, false, component);
  }

  public static LoveNoAvatarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveNoAvatarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoveNoAvatarDialogBinding)bind(component, view, R.layout.love_no_avatar_dialog);
  }
}
