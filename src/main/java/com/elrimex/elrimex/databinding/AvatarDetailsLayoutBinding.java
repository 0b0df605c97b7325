/*
 * Gives typed access to the views of avatar_details_layout: the root RelativeLayout, the avatar
 * ImageView and the change TextView, each held in a final field. Callers get an instance only
 * through the static inflate or bind factories. The forms without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.avatar_details_layout to ViewDataBinding, which builds the concrete subclass and fills
 * the fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class AvatarDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView changeBtn;

  /**
   * The subclass resolves the views before this runs; here they are only stored, after the base
   * class records the root and the local field count.
   */
  public AvatarDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout all, ImageView avatarImage, TextView changeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.avatarImage = avatarImage;
    this.changeBtn = changeBtn;
  }

  @NonNull
  public static AvatarDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvatarDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<AvatarDetailsLayoutBinding>inflateInternal(inflater, R.layout.avatar_details_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AvatarDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<AvatarDetailsLayoutBinding>inflateInternal(inflater, R.layout.avatar_details_layout, root, attachToRoot, component);
  }

  public static AvatarDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated
    // avatar_details_layout.
    return (AvatarDetailsLayoutBinding)bind(component, view, R.layout.avatar_details_layout);
  }
}
