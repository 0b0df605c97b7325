/*
 * Declares the views of the layout_diary_cover_title layout (a title EditText, a cover ImageView
 * and two TextViews) plus a bindable DiaryBeforeFragment that the layout's expressions read. The
 * static inflate and bind overloads combine the layout id with a component, defaulting to
 * DataBindingUtil's default component, and return a typed binding. setModelView is abstract, so a
 * concrete subclass decides how storing the fragment schedules a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.fragment.DiaryBeforeFragment;

public abstract class LayoutDiaryCoverTitleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCoverAdd;

  @NonNull
  public final TextView tvNum;

  /**
   * Assigning this field directly does not mark the binding dirty; only setModelView in the
   * concrete binding sets a dirty bit and requests a rebind, so the views keep their previous
   * listeners otherwise.
   */
  @Bindable
  public DiaryBeforeFragment mModelView;

  public LayoutDiaryCoverTitleBinding(Object bindingComponent, View root, int localFieldCount,
      EditText etTitle, ImageView ivCover, TextView tvCoverAdd, TextView tvNum) {
    super(bindingComponent, root, localFieldCount);
    this.etTitle = etTitle;
    this.ivCover = ivCover;
    this.tvCoverAdd = tvCoverAdd;
    this.tvNum = tvNum;
  }
  /**
   * LayoutDiaryCoverTitleBindingImpl stores the fragment, sets dirty bit 0x1 and requests a
   * rebind; null is accepted.
   */
  public abstract void setModelView(@Nullable DiaryBeforeFragment modelView);
  @Nullable
  public DiaryBeforeFragment getModelView() {
    return mModelView;
  }

  public static LayoutDiaryCoverTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiaryCoverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDiaryCoverTitleBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.layout_diary_cover_title, null, false, component);
  }

  @NonNull
  public static LayoutDiaryCoverTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiaryCoverTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding created for layout_diary_cover_title.
    return (LayoutDiaryCoverTitleBinding)bind(component, view, com.elrimex.elrimex.R.layout.layout_diary_cover_title);
  }

  @Deprecated
  @NonNull
  public static LayoutDiaryCoverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiaryCoverTitleBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.layout_diary_cover_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiaryCoverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
