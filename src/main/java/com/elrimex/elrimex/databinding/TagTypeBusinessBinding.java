/*
 * Binding for the tag_type_business layout that adds an ImageView, img, to the picLayout and tv
 * fields seen in the other tag bindings. The static factories inflate R.layout.tag_type_business
 * or bind an existing view from it. Each overload without a component uses DataBindingUtil's
 * default component and forwards to the overload that calls ViewDataBinding's inflateInternal or
 * bind. The concrete binding passes the located views to the constructor, and they stay fixed in
 * final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class TagTypeBusinessBinding extends ViewDataBinding {
  /**
   * This image view is what sets this layout apart from the plain tag_type_1 and tag_type_2
   * bindings.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final TextView tv;

  /**
   * The argument order is img, picLayout, tv. A concrete binding must pass views in that order, or
   * the wrong view lands in each field.
   */
  public TagTypeBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ConstraintLayout picLayout, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.picLayout = picLayout;
    this.tv = tv;
  }

  @NonNull
  public static TagTypeBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagTypeBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagTypeBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagTypeBusinessBinding>inflateInternal(inflater, R.layout.tag_type_business, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TagTypeBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a parentless tree; the caller adds the root to a container.
    return ViewDataBinding.<TagTypeBusinessBinding>inflateInternal(inflater, R.layout.tag_type_business, null, false, component);
  }

  public static TagTypeBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagTypeBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from tag_type_business, the layout id used
    // for the lookup.
    return (TagTypeBusinessBinding)bind(component, view, R.layout.tag_type_business);
  }
}
