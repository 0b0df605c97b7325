/*
 * Exposes the header views and list of the map_my_forum_layout layout, with one bindable variable
 * holding a MapMyCircleData entity. Every inflate overload resolves to inflateInternal with that
 * layout id; the shorter forms pass the default binding component. The bind overloads cast the
 * base bind result for the same id. Subclasses implement setEntity so that storing the entity also
 * schedules a view update.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.MapMyCircleData;

public abstract class MapMyForumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  /**
   * Holds the section data; it changes only through setEntity, so the subclass can mark the
   * binding dirty at the same time.
   */
  @Bindable
  public MapMyCircleData mEntity;

  /**
   * All four view handles are final and set once here, so callers may keep references to them.
   */
  public MapMyForumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more, RecyclerView recyclerView, TextView title, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tv = tv;
  }

  public abstract void setEntity(@Nullable MapMyCircleData entity);

  @Nullable
  public MapMyCircleData getEntity() {
    return mEntity;
  }

  @NonNull
  public static MapMyForumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMyForumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMyForumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed on unchanged; a null here is the same value the shorter
    // overloads fetch from DataBindingUtil.
    return ViewDataBinding.<MapMyForumLayoutBinding>inflateInternal(inflater, R.layout.map_my_forum_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapMyForumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapMyForumLayoutBinding>inflateInternal(inflater, R.layout.map_my_forum_layout, null, false, component);
  }

  /**
   * Expects a view inflated from map_my_forum_layout, since the lookup below uses that layout id.
   */
  public static MapMyForumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapMyForumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapMyForumLayoutBinding)bind(component, view, R.layout.map_my_forum_layout);
  }
}
