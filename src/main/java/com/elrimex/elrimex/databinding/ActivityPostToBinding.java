/*
 * Declares the binding type for the activity_post_to layout: its views, the binding of an included
 * layout, and the bindable PosttoActivity reference. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_post_to. When no component is
 * given, the default DataBindingComponent is used. The subclass implements setModeView and the
 * value updates.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PosttoActivity;

public abstract class ActivityPostToBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * A nested binding for the included last-send record layout, not a view. The subclass forwards
   * the activity, the lifecycle owner and invalidation to it.
   */
  @NonNull
  public final ItemPostLastSendRecordBinding layoutLastSend;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView send;

  @NonNull
  public final View topBg;

  /**
   * Set by the subclass's setModeView and read by getModeView; it may be null.
   */
  @Bindable
  public PosttoActivity mModeView;

  public ActivityPostToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ItemPostLastSendRecordBinding layoutLastSend, View line, RecyclerView rv,
      TextView send, View topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.layoutLastSend = layoutLastSend;
    this.line = line;
    this.rv = rv;
    this.send = send;
    this.topBg = topBg;
  }

  public abstract void setModeView(@Nullable PosttoActivity modeView);

  @Nullable
  public PosttoActivity getModeView() {
    return mModeView;
  }

  @NonNull
  public static ActivityPostToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ActivityPostToBinding>inflateInternal(inflater, R.layout.activity_post_to, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostToBinding>inflateInternal(inflater, R.layout.activity_post_to, null, false, component);
  }

  public static ActivityPostToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostToBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ActivityPostToBinding)bind(component, view, R.layout.activity_post_to);
  }
}
