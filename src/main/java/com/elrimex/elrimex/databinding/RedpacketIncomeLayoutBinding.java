/*
 * Holds ten TextView references for redpacket_income_layout together with a bindable ChatLog
 * entity, and supplies inflate and bind factories for it. The entity is read back through
 * getEntity, while writing it goes through the abstract setEntity, leaving the subclass to mark
 * the views for update. Factory overloads without a component fill in DataBindingUtil's default
 * and forward to the deprecated component-taking overloads. Those overloads call inflateInternal
 * or the base bind lookup with R.layout.redpacket_income_layout.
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
import com.elrimex.elrimex.communication.data.ChatLog;

public abstract class RedpacketIncomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView remarksValue;

  @NonNull
  public final TextView scene;

  @NonNull
  public final TextView sceneValue;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView title;

  /**
   * Starts as null; the subclass writes it in setEntity and derives the displayed text from it.
   */
  @Bindable
  public ChatLog mEntity;

  /**
   * Stores the ten views in parameter order. Since all share the TextView type, a subclass that
   * swaps two of them still compiles but fills the wrong view.
   */
  public RedpacketIncomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView amountValue, TextView date, TextView remarks, TextView remarksValue,
      TextView scene, TextView sceneValue, TextView time1, TextView timeValue, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountValue = amountValue;
    this.date = date;
    this.remarks = remarks;
    this.remarksValue = remarksValue;
    this.scene = scene;
    this.sceneValue = sceneValue;
    this.time1 = time1;
    this.timeValue = timeValue;
    this.title = title;
  }

  /**
   * Left abstract so the subclass decides how a new entity marks the views for update; null is
   * accepted per the annotation.
   */
  public abstract void setEntity(@Nullable ChatLog entity);

  @Nullable
  public ChatLog getEntity() {
    // Returns the field as it stands, reflecting the last setEntity call or direct write to
    // mEntity.
    return mEntity;
  }

  @NonNull
  public static RedpacketIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpacketIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedpacketIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedpacketIncomeLayoutBinding>inflateInternal(inflater, R.layout.redpacket_income_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RedpacketIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root.
    return ViewDataBinding.<RedpacketIncomeLayoutBinding>inflateInternal(inflater, R.layout.redpacket_income_layout, null, false, component);
  }

  public static RedpacketIncomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedpacketIncomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a root inflated from redpacket_income_layout.
    return (RedpacketIncomeLayoutBinding)bind(component, view, R.layout.redpacket_income_layout);
  }
}
