/*
 * Declares the binding for the face_layout_page_item layout. It exposes an image view img and two
 * bindable values: a selected flag and an int image reference. Subclasses implement the two
 * setters. The static inflate and bind methods create an instance for that layout or attach one to
 * an existing root. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class FaceLayoutPageItemBinding extends ViewDataBinding {
  /**
   * In the implementation, changing this through setSelected marks it dirty and requests a rebind;
   * assigning the public field directly schedules no redraw.
   */
  @Bindable
  public boolean mSelected;

  @NonNull
  public final ImageView img;

  /**
   * Holds an int, which executeBindings in the implementation hands to
   * NearByHelper.loadImageWithoutDefault for img.
   */
  @Bindable
  public int mImgurl;

  public FaceLayoutPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setImgurl(int imgurl);

  public int getImgurl() {
    return mImgurl;
  }

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static FaceLayoutPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied and the
   * caller places the returned root itself.
   */
  @NonNull
  public static FaceLayoutPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceLayoutPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaceLayoutPageItemBinding>inflateInternal(inflater, R.layout.face_layout_page_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FaceLayoutPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FaceLayoutPageItemBinding>inflateInternal(inflater, R.layout.face_layout_page_item, null, false, component);
  }

  public static FaceLayoutPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a face_layout_page_item layout.
   */
  @Deprecated
  public static FaceLayoutPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaceLayoutPageItemBinding)bind(component, view, R.layout.face_layout_page_item);
  }
}
