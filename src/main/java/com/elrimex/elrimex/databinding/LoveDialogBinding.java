/*
 * Holds typed references to the sixteen views of the love_dialog layout: five ConstraintLayouts
 * named black, jubao, del, loveShare and cancel, ten TextViews named after them, and a top
 * TextView. Static factories inflate the layout or bind an existing view of it. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.love_dialog, and overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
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

public abstract class LoveDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout black;

  @NonNull
  public final TextView blackLine;

  @NonNull
  public final TextView blackTxt;

  @NonNull
  public final ConstraintLayout cancel;

  @NonNull
  public final TextView cancelGap;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final ConstraintLayout del;

  @NonNull
  public final TextView delLine;

  @NonNull
  public final TextView delTxt;

  @NonNull
  public final ConstraintLayout jubao;

  @NonNull
  public final TextView jubaoLine;

  @NonNull
  public final TextView jubaoTxt;

  @NonNull
  public final ConstraintLayout loveShare;

  @NonNull
  public final TextView shareLine;

  @NonNull
  public final TextView shareTxt;

  @NonNull
  public final TextView top;

  /**
   * Parameters follow alphabetical field order, not layout order. The subclass must pass each view
   * in the matching position, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  public LoveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout black, TextView blackLine, TextView blackTxt, ConstraintLayout cancel,
      TextView cancelGap, TextView cancelTxt, ConstraintLayout del, TextView delLine,
      TextView delTxt, ConstraintLayout jubao, TextView jubaoLine, TextView jubaoTxt,
      ConstraintLayout loveShare, TextView shareLine, TextView shareTxt, TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.black = black;
    this.blackLine = blackLine;
    this.blackTxt = blackTxt;
    this.cancel = cancel;
    this.cancelGap = cancelGap;
    this.cancelTxt = cancelTxt;
    this.del = del;
    this.delLine = delLine;
    this.delTxt = delTxt;
    this.jubao = jubao;
    this.jubaoLine = jubaoLine;
    this.jubaoTxt = jubaoTxt;
    this.loveShare = loveShare;
    this.shareLine = shareLine;
    this.shareTxt = shareTxt;
    this.top = top;
  }

  @NonNull
  public static LoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds or shows the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveDialogBinding>inflateInternal(inflater, R.layout.love_dialog, null, false, component);
  }

  @NonNull
  public static LoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it provides layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<LoveDialogBinding>inflateInternal(inflater, R.layout.love_dialog, root, attachToRoot, component);
  }

  public static LoveDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from love_dialog; the layout id tells the library which
    // binding class to create.
    return (LoveDialogBinding)bind(component, view, R.layout.love_dialog);
  }
}
