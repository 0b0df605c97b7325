/*
 * Declares the binding for the tag_list_recommend_item layout: three view fields (img, picLayout,
 * tv) and a bindable TopicTagData entity whose setter is left to subclasses. The static inflate
 * methods create an instance by inflating that layout. The bind methods wrap a view that is
 * already inflated.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.TopicTagData;

public abstract class TagListRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final TextView tv;

  /**
   * Holds the last value passed to setEntity. getEntity returns it as is, and it is null until
   * first set.
   */
  @Bindable
  public TopicTagData mEntity;

  /**
   * The views arrive already resolved from the subclass's binding array. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  public TagListRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ConstraintLayout picLayout, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.picLayout = picLayout;
    this.tv = tv;
  }

  public abstract void setEntity(@Nullable TopicTagData entity);

  @Nullable
  public TopicTagData getEntity() {
    return mEntity;
  }

  /**
   * The shorter overloads fill in DataBindingUtil's default component and end in the four-argument
   * form.
   */
  @NonNull
  public static TagListRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagListRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagListRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the new view gets no layout parameters from
    // a container.
    return ViewDataBinding.<TagListRecommendItemBinding>inflateInternal(inflater, R.layout.tag_list_recommend_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TagListRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<TagListRecommendItemBinding>inflateInternal(inflater, R.layout.tag_list_recommend_item, root, attachToRoot, component);
  }

  public static TagListRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagListRecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this binding type.
    return (TagListRecommendItemBinding)bind(component, view, R.layout.tag_list_recommend_item);
  }
}
