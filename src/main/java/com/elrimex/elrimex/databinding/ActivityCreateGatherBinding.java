/*
 * Gives typed access to eleven views of the activity_create_gather layout: two EditText fields
 * named title and content, the TextViews apply, num, tv1, tv2 and tv3, the plain Views line1 and
 * line2, a RecyclerView and a TitleBar. To get an instance, either inflate the layout through the
 * static inflate overloads or wrap an already inflated view with bind. The short overloads add the
 * default component and call the longer ones, and the longer ones pass
 * R.layout.activity_create_gather to the ViewDataBinding helpers.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityCreateGatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView apply;

  @NonNull
  public final EditText content;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView num;

  @NonNull
  public final EditText title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so the subclass has
   * to pass each view in this exact position. Two EditTexts and five TextViews share a type, so a
   * swapped argument still compiles and silently wires the wrong view.
   */
  public ActivityCreateGatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apply, EditText content, View line1, View line2, RecyclerView mRecyclerView,
      TextView num, EditText title, TitleBar titleBar, TextView tv1, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.content = content;
    this.line1 = line1;
    this.line2 = line2;
    this.mRecyclerView = mRecyclerView;
    this.num = num;
    this.title = title;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static ActivityCreateGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, the view is sized from root's layout
    // parameters without being added to it.
    return ViewDataBinding.<ActivityCreateGatherBinding>inflateInternal(inflater, R.layout.activity_create_gather, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null parent and attachToRoot false, so the returned tree is
    // detached and the caller must add it, for example through setContentView.
    return ViewDataBinding.<ActivityCreateGatherBinding>inflateInternal(inflater, R.layout.activity_create_gather, null, false, component);
  }

  public static ActivityCreateGatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already have been inflated from activity_create_gather; this call wraps the
    // existing views and does not create new ones.
    return (ActivityCreateGatherBinding)bind(component, view, R.layout.activity_create_gather);
  }
}
