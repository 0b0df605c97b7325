/*
 * Declares the binding for my_forbid_layout: two image views and a text view exposed as fields,
 * plus two bindable variables, a content string and a MyHomePageFragment. The setters are abstract
 * so that MyForbidLayoutBindingImpl can mark its dirty flags and request a rebind. The getters
 * read the public fields directly. Static factories inflate or bind the layout through the
 * ViewDataBinding helpers.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;

public abstract class MyForbidLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView forbidBack;

  @NonNull
  public final TextView forbidTxtOne;

  @NonNull
  public final ImageView myForbidImg;

  /**
   * The field is public, but assigning it directly skips the dirty flag and the rebind, so
   * forbidTxtOne keeps its old text; use setContent instead.
   */
  @Bindable
  public String content;

  /**
   * Read when forbidBack is clicked; like content, set it through setV so that property listeners
   * are notified.
   */
  @Bindable
  public MyHomePageFragment fragment;

  public MyForbidLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView forbidBack, TextView forbidTxtOne, ImageView myForbidImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forbidBack = forbidBack;
    this.forbidTxtOne = forbidTxtOne;
    this.myForbidImg = myForbidImg;
  }

  public static MyForbidLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyForbidLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated from my_forbid_layout; the cast assumes the library returns the
    // binding registered for that layout id.
    return (MyForbidLayoutBinding)bind(component, view, R.layout.my_forbid_layout);
  }

  @NonNull
  public static MyForbidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyForbidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyForbidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root comes back detached and must be added by the caller.
    return (MyForbidLayoutBinding)ViewDataBinding.<MyForbidLayoutBinding>inflateInternal(inflater, R.layout.my_forbid_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyForbidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyForbidLayoutBinding)ViewDataBinding.<MyForbidLayoutBinding>inflateInternal(inflater, R.layout.my_forbid_layout, root, attachToRoot, component);
  }

  /**
   * The implementation stores the value, sets flag 0x1, notifies property 13 and requests a rebind
   * that copies the value into forbidTxtOne.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return content;
  }

  /**
   * The setter is named setV although it fills the fragment field; setVariable routes id 84 here.
   */
  public abstract void setV(@Nullable MyHomePageFragment fragment);

  @Nullable
  public MyHomePageFragment getV() {
    return fragment;
  }
}
