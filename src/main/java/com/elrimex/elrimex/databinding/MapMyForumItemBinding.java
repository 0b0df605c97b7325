/*
 * Exposes typed handles to the image, name and tag views of the map_my_forum_item layout, plus two
 * bindable variables, the item entity and a span count. Each inflate overload ends in
 * inflateInternal with the same layout id; the three- and one-argument forms fill in the default
 * binding component. Each bind overload casts the base bind result for that id. A subclass
 * provides the setters that store the variables and schedule view updates.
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
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

public abstract class MapMyForumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final View tag;

  /**
   * Holds the item shown by this row. It changes only through setEntity, whose subclass version
   * also marks the binding dirty.
   */
  @Bindable
  public CircleBBsItemResponseData mEntity;

  /**
   * Read back through getSpanCount; none of the views held here take their values from it.
   */
  @Bindable
  public int mSpanCount;

  /**
   * The three view handles are final and assigned once, so code outside can use them directly but
   * never swap them.
   */
  public MapMyForumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView name, View tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
    this.tag = tag;
  }

  public abstract void setEntity(@Nullable CircleBBsItemResponseData entity);

  @Nullable
  public CircleBBsItemResponseData getEntity() {
    return mEntity;
  }

  public abstract void setSpanCount(int spanCount);

  public int getSpanCount() {
    return mSpanCount;
  }

  @NonNull
  public static MapMyForumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMyForumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMyForumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapMyForumItemBinding>inflateInternal(inflater, R.layout.map_my_forum_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapMyForumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapMyForumItemBinding>inflateInternal(inflater, R.layout.map_my_forum_item, null, false, component);
  }

  /**
   * Expects a view already inflated from map_my_forum_item, since the lookup below is keyed to
   * that layout id.
   */
  public static MapMyForumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapMyForumItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapMyForumItemBinding)bind(component, view, R.layout.map_my_forum_item);
  }
}
