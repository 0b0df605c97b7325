/*
 * Declares the views and factories of a last-send-record item: three text views inside a
 * ShadowLayout root. The bindable mModeView holds a PosttoActivity, set through the abstract
 * setModeView and read back by getModeView. Each inflate and bind overload resolves to the
 * library's inflateInternal or bind with R.layout.item_post_last_send_record, supplying the
 * default binding component when none is passed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PosttoActivity;
import com.elrimex.elrimex.view.ShadowLayout;

public abstract class ItemPostLastSendRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectRecord;

  @NonNull
  public final TextView selectTx;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView tip;

  /**
   * Holds the activity for layout expressions; it stays null until setModeView is called.
   */
  @Bindable
  public PosttoActivity mModeView;

  public ItemPostLastSendRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView selectRecord, TextView selectTx, ShadowLayout sl,
      TextView tip) {
    // The subclass passes 0 local fields, so no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectRecord = selectRecord;
    this.selectTx = selectTx;
    this.sl = sl;
    this.tip = tip;
  }

  public abstract void setModeView(@Nullable PosttoActivity ModeView);

  @Nullable
  public PosttoActivity getModeView() {
    return mModeView;
  }

  @NonNull
  public static ItemPostLastSendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostLastSendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostLastSendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root itself.
    return ViewDataBinding.<ItemPostLastSendRecordBinding>inflateInternal(inflater, R.layout.item_post_last_send_record, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPostLastSendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostLastSendRecordBinding>inflateInternal(inflater, R.layout.item_post_last_send_record, root, attachToRoot, component);
  }

  public static ItemPostLastSendRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostLastSendRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout.
    return (ItemPostLastSendRecordBinding)bind(component, view, R.layout.item_post_last_send_record);
  }
}
