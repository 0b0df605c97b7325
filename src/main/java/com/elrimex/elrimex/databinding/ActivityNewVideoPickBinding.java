/*
 * Holds the two views of activity_new_video_pick and provides static ways to get a binding:
 * inflate builds a new view tree and bind wraps an existing one. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads then call
 * inflateInternal or bind with this layout id. A concrete subclass finds the views and hands them
 * to the protected constructor.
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
 * Views of R.layout.activity_new_video_pick.
 */
public abstract class ActivityNewVideoPickBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noPermission;

  @NonNull
  public final android.widget.TextView toSetting;

  /**
   * Takes views that the subclass has already found. _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected ActivityNewVideoPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout noPermission,
      android.widget.TextView toSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noPermission = noPermission;
    this.toSetting = toSetting;
  }

  @NonNull
  public static ActivityNewVideoPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewVideoPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNewVideoPickBinding>inflateInternal(inflater, R.layout.activity_new_video_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewVideoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewVideoPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a parent.
    return ViewDataBinding.<ActivityNewVideoPickBinding>inflateInternal(inflater, R.layout.activity_new_video_pick, null, false, component);
  }

  public static ActivityNewVideoPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewVideoPickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_new_video_pick.
    return (ActivityNewVideoPickBinding)bind(component, view, R.layout.activity_new_video_pick);
  }
}
