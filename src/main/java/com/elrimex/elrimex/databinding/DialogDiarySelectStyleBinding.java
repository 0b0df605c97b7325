/*
 * Abstract binding for the diary style selection dialog layout, holding the rvContent RecyclerView
 * and the tvSubmit text view, with no variables. Each static inflate and bind factory targets
 * R.layout.dialog_diary_select_style and uses the default DataBindingComponent when none is
 * passed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class DialogDiarySelectStyleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the views the subclass located; _localFieldCount is how many observable fields it
   * watches.
   */
  public DialogDiarySelectStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogDiarySelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view joins root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDiarySelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDiarySelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<DialogDiarySelectStyleBinding>inflateInternal(inflater, R.layout.dialog_diary_select_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDiarySelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<DialogDiarySelectStyleBinding>inflateInternal(inflater, R.layout.dialog_diary_select_style, null, false, component);
  }

  public static DialogDiarySelectStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDiarySelectStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from dialog_diary_select_style.
    return (DialogDiarySelectStyleBinding)bind(component, view, R.layout.dialog_diary_select_style);
  }
}
