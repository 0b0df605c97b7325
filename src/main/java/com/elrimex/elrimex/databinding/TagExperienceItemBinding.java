/*
 * Gives typed access to the card, image and title views of the tag_experience_item layout through
 * three final fields set by the constructor. The static inflate and bind methods create or attach
 * a binding for that layout; the non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to deprecated ones that take an explicit component and
 * call ViewDataBinding with R.layout.tag_experience_item.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class TagExperienceItemBinding extends ViewDataBinding {
  /**
   * In TagExperienceItemBindingImpl this is slot 0 of mapBindings, the inflated root itself, so it
   * is the same view getRoot() returns.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  public TagExperienceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView img, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.img = img;
    this.title = title;
  }

  /**
   * With a parent root and attachToRoot false, the item takes layout parameters from the parent
   * but is not added to it; the caller must add it.
   */
  @NonNull
  public static TagExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagExperienceItemBinding>inflateInternal(inflater, R.layout.tag_experience_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TagExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root CardView's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<TagExperienceItemBinding>inflateInternal(inflater, R.layout.tag_experience_item, null, false, component);
  }

  public static TagExperienceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagExperienceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagExperienceItemBinding)bind(component, view, R.layout.tag_experience_item);
  }
}
