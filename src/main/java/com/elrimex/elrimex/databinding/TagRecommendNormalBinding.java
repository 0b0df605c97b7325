/*
 * Holds typed references to the three views of the tag_recommend_normal layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.tag_recommend_normal,
 * passing DataBindingUtil's default component when the caller supplies none. The concrete subclass
 * created there fills the fields through the constructor. The fields are final, so each keeps
 * pointing at the same view for the binding's lifetime.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TagRecommendLayout;

public abstract class TagRecommendNormalBinding extends ViewDataBinding {
  @NonNull
  public final TagRecommendLayout container;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tv;

  /**
   * The concrete subclass calls this with views already located in the inflated tree.
   * _localFieldCount tells the base class how many observable fields it may need to track.
   */
  public TagRecommendNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagRecommendLayout container, ConstraintLayout layout, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layout = layout;
    this.tv = tv;
  }

  @NonNull
  public static TagRecommendNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagRecommendNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagRecommendNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagRecommendNormalBinding>inflateInternal(inflater, R.layout.tag_recommend_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TagRecommendNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is detached and has no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<TagRecommendNormalBinding>inflateInternal(inflater, R.layout.tag_recommend_normal, null, false, component);
  }

  public static TagRecommendNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagRecommendNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from tag_recommend_normal, because the lookup is keyed on
    // that layout id.
    return (TagRecommendNormalBinding)bind(component, view, R.layout.tag_recommend_normal);
  }
}
