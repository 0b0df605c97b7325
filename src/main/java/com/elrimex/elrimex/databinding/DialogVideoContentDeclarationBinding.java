/*
 * Holds typed references to the five views of the video content declaration dialog layout, two
 * containers and three text views, and offers static factories that produce them. Every inflate
 * and bind path ends in the ViewDataBinding base class, which inflates or maps the layout and
 * creates the concrete binding instance. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.dialog_video_content_declaration.
 */
public abstract class DialogVideoContentDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout optionalContainer;

  @NonNull
  public final android.widget.LinearLayout requiredContainer;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvOptionalTitle;

  @NonNull
  public final android.widget.TextView tvRequiredTitle;

  /**
   * The view arguments are assigned straight to the public final fields, so callers get non-null
   * views only if the subclass passes non-null ones. _localFieldCount sizes the base class's table
   * of observed fields.
   */
  protected DialogVideoContentDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout optionalContainer,
      android.widget.LinearLayout requiredContainer,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvOptionalTitle,
      android.widget.TextView tvRequiredTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionalContainer = optionalContainer;
    this.requiredContainer = requiredContainer;
    this.tvConfirm = tvConfirm;
    this.tvOptionalTitle = tvOptionalTitle;
    this.tvRequiredTitle = tvRequiredTitle;
  }

  /**
   * Inflates the layout with root as its parent. With attachToRoot true the views are added to
   * root; otherwise root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static DialogVideoContentDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoContentDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoContentDeclarationBinding>inflateInternal(inflater, R.layout.dialog_video_content_declaration, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller must add the root view
   * itself.
   */
  @NonNull
  public static DialogVideoContentDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoContentDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoContentDeclarationBinding>inflateInternal(inflater, R.layout.dialog_video_content_declaration, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static DialogVideoContentDeclarationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoContentDeclarationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVideoContentDeclarationBinding)bind(component, view, R.layout.dialog_video_content_declaration);
  }
}
