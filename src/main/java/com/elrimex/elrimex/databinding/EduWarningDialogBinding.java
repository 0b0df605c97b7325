/*
 * Exposes eleven id-bearing views of the edu_warning_dialog layout: one heading text, one line,
 * and three rows that each pair a plain view, an image and a text. It provides static inflate and
 * bind factories. Each convenience overload supplies DataBindingUtil's default component and
 * forwards to a deprecated overload that takes the component, ending in inflateInternal or bind
 * with R.layout.edu_warning_dialog.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class EduWarningDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * The parameters are in name order (img1 to img3, line, tv, tv1 to tv3, v1 to v3), not in layout
   * order. A subclass must supply them exactly this way, because a swap of two same-typed views
   * would compile but bind the wrong views.
   */
  public EduWarningDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img1, ImageView img2, ImageView img3, View line, TextView tv, TextView tv1,
      TextView tv2, TextView tv3, View v1, View v2, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.line = line;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @NonNull
  public static EduWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EduWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EduWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root returns detached.
    return ViewDataBinding.<EduWarningDialogBinding>inflateInternal(inflater, R.layout.edu_warning_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EduWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<EduWarningDialogBinding>inflateInternal(inflater, R.layout.edu_warning_dialog, root, attachToRoot, component);
  }

  public static EduWarningDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduWarningDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library resolve this layout's binding from the view. The result is
    // cast to this type.
    return (EduWarningDialogBinding)bind(component, view, R.layout.edu_warning_dialog);
  }
}
