/*
 * Gives typed access to the card0 and itemBg views of the hd_album_item layout and holds the
 * AlbumInfo shown in that item. The static inflate methods build a new view tree from the layout,
 * while bind attaches to a view tree that already exists. Each overload that takes no component
 * passes DataBindingUtil's default component. A caller hands over the album through setEntity,
 * which the subclass implements.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.AlbumInfo;

public abstract class HdAlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card0;

  @NonNull
  public final ConstraintLayout itemBg;

  /**
   * Only setEntity writes this field; getEntity returns it as is, so it reads null until an entity
   * has been set.
   */
  @Bindable
  public AlbumInfo mEntity;

  /**
   * Both view references are final, so they stay fixed for the life of the binding.
   */
  public HdAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card0, ConstraintLayout itemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card0 = card0;
    this.itemBg = itemBg;
  }

  /**
   * The subclass stores the value and schedules the views to refresh; null is accepted.
   */
  public abstract void setEntity(@Nullable AlbumInfo entity);

  @Nullable
  public AlbumInfo getEntity() {
    return mEntity;
  }

  @NonNull
  public static HdAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HdAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HdAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is built; attachToRoot decides whether it is added to
    // root or only sized against it.
    return ViewDataBinding.<HdAlbumItemBinding>inflateInternal(inflater, R.layout.hd_album_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HdAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HdAlbumItemBinding>inflateInternal(inflater, R.layout.hd_album_item, null, false, component);
  }

  public static HdAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HdAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create for the view, and
    // the result is cast to this type.
    return (HdAlbumItemBinding)bind(component, view, R.layout.hd_album_item);
  }
}
