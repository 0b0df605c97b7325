/*
 * Gives typed access to nineteen views of the activity_editview layout. They are a MosaicView
 * named img, the crop and msk action images, three mask images, the FrameLayouts that hold those
 * images, three RelativeLayouts, a cancel TextView, a complete Button, and the plain Views line,
 * tarBackground and tempvew. The static inflate overloads create the tree from
 * R.layout.activity_editview and bind wraps one that already exists. Each short overload adds the
 * default component and calls a longer overload, and the constructor stores views that a concrete
 * subclass has already found.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.MosaicView;

public abstract class ActivityEditviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionCrop;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView actionMsk;

  @NonNull
  public final RelativeLayout baseActionLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button complete;

  /**
   * img is declared as MosaicView, so the layout must inflate that class at this id, or the
   * subclass's cast fails when the binding is built.
   */
  @NonNull
  public final MosaicView img;

  @NonNull
  public final FrameLayout layoutActionCrop;

  @NonNull
  public final FrameLayout layoutActionMsk;

  @NonNull
  public final FrameLayout layoutMaskCancel;

  @NonNull
  public final FrameLayout layoutMaskType1;

  @NonNull
  public final FrameLayout layoutMaskType2;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout maskActionLayout;

  @NonNull
  public final ImageView maskCancel;

  @NonNull
  public final ImageView maskType1;

  @NonNull
  public final ImageView maskType2;

  @NonNull
  public final View tarBackground;

  @NonNull
  public final View tempvew;

  /**
   * The nineteen parameters follow the alphabetical order of the fields. Many share a type (five
   * ImageViews, five FrameLayouts, three RelativeLayouts and three Views), so a wrong position
   * still compiles and silently binds the wrong view.
   */
  public ActivityEditviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionCrop, RelativeLayout actionLayout, ImageView actionMsk,
      RelativeLayout baseActionLayout, TextView cancel, Button complete, MosaicView img,
      FrameLayout layoutActionCrop, FrameLayout layoutActionMsk, FrameLayout layoutMaskCancel,
      FrameLayout layoutMaskType1, FrameLayout layoutMaskType2, View line,
      RelativeLayout maskActionLayout, ImageView maskCancel, ImageView maskType1,
      ImageView maskType2, View tarBackground, View tempvew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCrop = actionCrop;
    this.actionLayout = actionLayout;
    this.actionMsk = actionMsk;
    this.baseActionLayout = baseActionLayout;
    this.cancel = cancel;
    this.complete = complete;
    this.img = img;
    this.layoutActionCrop = layoutActionCrop;
    this.layoutActionMsk = layoutActionMsk;
    this.layoutMaskCancel = layoutMaskCancel;
    this.layoutMaskType1 = layoutMaskType1;
    this.layoutMaskType2 = layoutMaskType2;
    this.line = line;
    this.maskActionLayout = maskActionLayout;
    this.maskCancel = maskCancel;
    this.maskType1 = maskType1;
    this.maskType2 = maskType2;
    this.tarBackground = tarBackground;
    this.tempvew = tempvew;
  }

  @NonNull
  public static ActivityEditviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through unchanged; with false, root only sizes the new view and the
    // caller must add it somewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here and in the overload below, so both hold the single reference to
    // R.layout.activity_editview for inflating.
    return ViewDataBinding.<ActivityEditviewBinding>inflateInternal(inflater, R.layout.activity_editview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no layout parameters from a
    // parent until it is added to one.
    return ViewDataBinding.<ActivityEditviewBinding>inflateInternal(inflater, R.layout.activity_editview, null, false, component);
  }

  public static ActivityEditviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that were already inflated from activity_editview; the cast assumes the library
    // returns the binding for that layout id.
    return (ActivityEditviewBinding)bind(component, view, R.layout.activity_editview);
  }
}
