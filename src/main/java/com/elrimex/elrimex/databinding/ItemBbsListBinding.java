/*
 * Typed holder for the item_bbs_list layout that exposes the img view and one bindable
 * HomeCardItemEntity. All static inflate and bind methods pass that layout id to ViewDataBinding
 * and return the concrete subclass. A caller inflates or binds, then calls setEntity; the subclass
 * stores the entity in mEntity and schedules a rebind that pushes it into the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.HomeCardItemEntity;

public abstract class ItemBbsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * Holds the last value given to setEntity; getEntity reads it back and returns null before any
   * entity is set.
   */
  @Bindable
  public HomeCardItemEntity mEntity;

  public ItemBbsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setEntity(@Nullable HomeCardItemEntity entity);

  @Nullable
  public HomeCardItemEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemBbsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component and passes root and attachToRoot on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBbsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root view is not attached and
    // gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBbsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBbsListBinding>inflateInternal(inflater, R.layout.item_bbs_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBbsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBbsListBinding>inflateInternal(inflater, R.layout.item_bbs_list, root, attachToRoot, component);
  }

  public static ItemBbsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBbsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated item_bbs_list
    // layout.
    return (ItemBbsListBinding)bind(component, view, R.layout.item_bbs_list);
  }
}
