/*
 * Gives typed access to the item and type views of the his_arrangement_mode layout and holds its
 * two inputs: a Boolean mode flag and a HisArrangementModeProvider. The inflate overloads build
 * the tree from that layout and the bind overloads wrap an existing one. Both fall back to
 * DataBindingUtil's default component when none is given. The abstract setters are where the
 * subclass stores each input and queues a refresh.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HisArrangementModeProvider;

public abstract class HisArrangementModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView type;

  /**
   * May be null; getMutilType returns whatever setMutilType last stored.
   */
  @Bindable
  public Boolean mMutilType;

  /**
   * Held as given; getModeView returns the last value passed to setModeView, or null before any
   * call.
   */
  @Bindable
  public HisArrangementModeProvider mModeView;

  /**
   * item and type are final, so later layout changes cannot swap them.
   */
  public HisArrangementModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.type = type;
  }

  /**
   * Null is allowed here; the subclass decides how a null flag is shown.
   */
  public abstract void setMutilType(@Nullable Boolean mutilType);

  @Nullable
  public Boolean getMutilType() {
    return mMutilType;
  }

  /**
   * The subclass reads the provider's title when it next binds.
   */
  public abstract void setModeView(@Nullable HisArrangementModeProvider modeView);

  @Nullable
  public HisArrangementModeProvider getModeView() {
    return mModeView;
  }

  @NonNull
  public static HisArrangementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HisArrangementModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HisArrangementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the view tree to inflate; root and attachToRoot follow
    // LayoutInflater's usual meaning.
    return ViewDataBinding.<HisArrangementModeBinding>inflateInternal(inflater, R.layout.his_arrangement_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HisArrangementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HisArrangementModeBinding>inflateInternal(inflater, R.layout.his_arrangement_mode, null, false, component);
  }

  public static HisArrangementModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HisArrangementModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from his_arrangement_mode, because that layout id picks the binding class
    // cast here.
    return (HisArrangementModeBinding)bind(component, view, R.layout.his_arrangement_mode);
  }
}
