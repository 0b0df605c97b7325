/*
 * Abstract binding for new_post_color_item: three view references plus a bindable NewPostColorItem
 * entity that drives the item's state. The subclass implements setEntity, which stores mEntity and
 * schedules a rebind. getEntity returns the stored value, which may be null. The static inflate
 * and bind overloads all resolve to the new_post_color_item layout and substitute the default
 * binding component when none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.NewPostColorItem;

public abstract class NewPostColorItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final ImageView solid;

  @NonNull
  public final ImageView stroke;

  /**
   * Replacing this through setEntity schedules a rebind. Assigning the field directly does not, so
   * the views keep their old state.
   */
  @Bindable
  public NewPostColorItem mEntity;

  public NewPostColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout colorLayout, ImageView solid, ImageView stroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorLayout = colorLayout;
    this.solid = solid;
    this.stroke = stroke;
  }

  /**
   * In the subclass, a null entity is accepted and leaves the stroke view GONE.
   */
  public abstract void setEntity(@Nullable NewPostColorItem entity);

  @Nullable
  public NewPostColorItem getEntity() {
    // Returns whatever setEntity last stored, or null before the first call.
    return mEntity;
  }

  @NonNull
  public static NewPostColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPostColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPostColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate routes end here with the color item layout id.
    return ViewDataBinding.<NewPostColorItemBinding>inflateInternal(inflater, R.layout.new_post_color_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewPostColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a hierarchy, for
    // example a list adapter's item view.
    return ViewDataBinding.<NewPostColorItemBinding>inflateInternal(inflater, R.layout.new_post_color_item, null, false, component);
  }

  public static NewPostColorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPostColorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated new_post_color_item; the cast assumes the binding
    // found has this type.
    return (NewPostColorItemBinding)bind(component, view, R.layout.new_post_color_item);
  }
}
