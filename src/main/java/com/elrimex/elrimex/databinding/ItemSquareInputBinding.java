/*
 * Holds typed references to the views of the item_square_input layout and one bindable
 * ObservableBoolean, inputLayoutShow. A concrete subclass turns that value into the visibility of
 * inputLayout. Callers get an instance through inflate or bind, which pass the layout id to
 * ViewDataBinding so the matching subclass is built. After that they call setInputLayoutShow and
 * let data binding apply the change on its next pass.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.EmojiInputView;
import com.elrimex.elrimex.view.edittext.AppEditText;

public abstract class ItemSquareInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView at;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final EmojiInputView facePage;

  @NonNull
  public final AppEditText inputEdit;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView send;

  /**
   * Written by the subclass's setInputLayoutShow and may be null; the concrete binding treats null
   * the same as false.
   */
  @Bindable
  public ObservableBoolean inputLayoutShow;

  public ItemSquareInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView at, ImageView emoji, EmojiInputView facePage, AppEditText inputEdit,
      ConstraintLayout inputLayout, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.at = at;
    this.emoji = emoji;
    this.facePage = facePage;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.send = send;
  }

  /**
   * Implementations must store the value and also register for its changes, so a later set on the
   * same ObservableBoolean still updates the UI without another call here.
   */
  public abstract void setInputLayoutShow(@Nullable ObservableBoolean inputLayoutShow);

  @Nullable
  public ObservableBoolean getInputLayoutShow() {
    return inputLayoutShow;
  }

  @NonNull
  public static ItemSquareInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default DataBindingComponent DataBindingUtil holds at the moment, so call
    // sites need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSquareInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is not attached to anything; the caller adds
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSquareInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSquareInputBinding>inflateInternal(inflater, R.layout.item_square_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSquareInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no layout params from a container are applied to
    // the root.
    return ViewDataBinding.<ItemSquareInputBinding>inflateInternal(inflater, R.layout.item_square_input, null, false, component);
  }

  public static ItemSquareInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSquareInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_square_input, since the layout id
    // is what selects the concrete class.
    return (ItemSquareInputBinding)bind(component, view, R.layout.item_square_input);
  }
}
