/*
 * Declares the binding type for the love_visit_err_item layout, exposing its button, root
 * container, image background view and text view. It carries three bindable variables: the
 * LoveAndVisitorFragment that handles the button click, an int page type that chooses the picture
 * and the button's visibility, and a tip string shown as the text. Each has a plain getter here
 * and an abstract setter, which the concrete subclass implements to mark its dirty bit and request
 * a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.LoveAndVisitorFragment;

public abstract class LoveVisitErrItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View imgBg;

  @NonNull
  public final TextView text;

  @Bindable
  public LoveAndVisitorFragment mModeView;

  /**
   * Defaults to 0 until set, and 0 is itself a page type the subclass treats specially, so an
   * unset binding shows the page-type-0 picture.
   */
  @Bindable
  public int mPageType;

  /**
   * Written to the text view on every full pass and whenever setTip is called.
   */
  @Bindable
  public String mTip;

  public LoveVisitErrItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ConstraintLayout container, View imgBg, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.container = container;
    this.imgBg = imgBg;
    this.text = text;
  }

  public abstract void setModeView(@Nullable LoveAndVisitorFragment modeView);

  @Nullable
  public LoveAndVisitorFragment getModeView() {
    return mModeView;
  }

  /**
   * Takes a primitive int, so the subclass's setVariable has to unbox an Integer to reach it.
   */
  public abstract void setPageType(int pageType);

  public int getPageType() {
    return mPageType;
  }

  public abstract void setTip(@Nullable String tip);

  @Nullable
  public String getTip() {
    return mTip;
  }

  @NonNull
  public static LoveVisitErrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveVisitErrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveVisitErrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoveVisitErrItemBinding>inflateInternal(inflater, R.layout.love_visit_err_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoveVisitErrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveVisitErrItemBinding>inflateInternal(inflater, R.layout.love_visit_err_item, null, false, component);
  }

  public static LoveVisitErrItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveVisitErrItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoveVisitErrItemBinding)bind(component, view, R.layout.love_visit_err_item);
  }
}
