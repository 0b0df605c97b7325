/*
 * Holds typed references to the container, toggle button and title bar of the
 * activity_clip_board_setting layout, with static factories to inflate that layout or bind a view
 * already inflated from it. The overloads without a component look up DataBindingUtil's default
 * component and delegate to the component-taking overloads. Those hand the layout id to
 * ViewDataBinding and cast the result. No bindable variables are declared, so callers work only
 * with the view fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityClipBoardSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final ToggleButton tg;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Fields are final and set once here from views the subclass extracts from the inflated layout.
   */
  public ActivityClipBoardSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout lay, ToggleButton tg, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.tg = tg;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityClipBoardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClipBoardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipBoardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added under root; with false, root only supplies
    // layout parameters.
    return (ActivityClipBoardSettingBinding)inflateInternal(inflater, R.layout.activity_clip_board_setting, root, attachToRoot, component);
  }

  public static ActivityClipBoardSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClipBoardSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_clip_board_setting.
    return (ActivityClipBoardSettingBinding)bind(component, view, R.layout.activity_clip_board_setting);
  }

  @Deprecated
  @NonNull
  public static ActivityClipBoardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root with attachToRoot false: the layout is inflated detached.
    return (ActivityClipBoardSettingBinding)inflateInternal(inflater, R.layout.activity_clip_board_setting, null, false, component);
  }
}
