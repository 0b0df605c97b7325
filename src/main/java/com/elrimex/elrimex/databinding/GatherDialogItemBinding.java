/*
 * Binds one gather_dialog_item row to a GatherInfo entity, exposing a rounded cover image, a name
 * text and a select image. A subclass implements setEntity, which stores the entity and pushes its
 * values into the three views. getEntity returns whatever was last set, which may be null. The
 * static inflate overloads create the row layout, optionally under a parent, and the bind
 * overloads wrap an existing row view.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class GatherDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  /**
   * Row data read by the subclass during binding; null until setEntity runs.
   */
  @Bindable
  public GatherInfo mEntity;

  /**
   * Receives the cover, name and select views already cast by the subclass.
   */
  public GatherDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView cover, TextView name, ImageView select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.name = name;
    this.select = select;
  }

  /**
   * Implementations also watch the entity for change notifications, so replacing it moves that
   * listener to the new entity.
   */
  public abstract void setEntity(@Nullable GatherInfo entity);

  @Nullable
  public GatherInfo getEntity() {
    return mEntity;
  }

  @NonNull
  public static GatherDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Typical adapter use passes the parent with attachToRoot false and lets the list attach the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here, with the gather_dialog_item layout resource.
    return ViewDataBinding.<GatherDialogItemBinding>inflateInternal(inflater, R.layout.gather_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatherDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row detached and without a parent.
    return ViewDataBinding.<GatherDialogItemBinding>inflateInternal(inflater, R.layout.gather_dialog_item, null, false, component);
  }

  public static GatherDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be a gather_dialog_item root.
    return (GatherDialogItemBinding)bind(component, view, R.layout.gather_dialog_item);
  }
}
