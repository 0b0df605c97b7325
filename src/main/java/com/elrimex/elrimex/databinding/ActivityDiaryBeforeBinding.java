/*
 * Gives typed access to the activity_diary_before layout: a TitleBar, a ScrollView named svContent
 * and a LinearLayout named llContent. It also holds one layout variable, modeView, whose type is
 * DiaryBeforeFragment. The static inflate and bind overloads create or wrap the view tree with
 * R.layout.activity_diary_before, and the short forms pass on the default component. Because
 * setModeView is abstract, assigning the variable is left to the concrete subclass, while
 * getModeView just reads the shared field.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.DiaryBeforeFragment;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityDiaryBeforeBinding extends ViewDataBinding {
  @Bindable
  public DiaryBeforeFragment mModeView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Unlike the variable, these views are final and set only here, from views the subclass has
   * already found.
   */
  public ActivityDiaryBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, ScrollView svContent, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.svContent = svContent;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityDiaryBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiaryBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree; with a root and true, the
    // inflated layout is added as that root's child.
    return ViewDataBinding.<ActivityDiaryBeforeBinding>inflateInternal(inflater, R.layout.activity_diary_before, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiaryBeforeBinding>inflateInternal(inflater, R.layout.activity_diary_before, null, false, component);
  }

  public static ActivityDiaryBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiaryBeforeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from activity_diary_before; bind wraps the existing views and leaves
    // mModeView null.
    return (ActivityDiaryBeforeBinding)bind(component, view, R.layout.activity_diary_before);
  }

  /**
   * The subclass decides what storing the variable involves; callers should go through this method
   * or setVariable rather than writing the field.
   */
  public abstract void setModeView(@Nullable DiaryBeforeFragment modeView);

  @Nullable
  public DiaryBeforeFragment getModeView() {
    // Returns the last value that was set, or null if none was.
    return mModeView;
  }
}
