/*
 * Holds the views of a post selection item: two LinearLayouts, llMore and llTags, and a
 * RecyclerView, with inflate and bind factories for R.layout.item_post_select. No variables are
 * declared, so the class exposes only the view fields, and callers fill the list and the layouts
 * through them.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class ItemPostSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RecyclerView rv;

  public ItemPostSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMore, LinearLayout llTags, RecyclerView rv) {
    // The view references are assigned once here and are final, so they stay the same for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.llTags = llTags;
    this.rv = rv;
  }

  @NonNull
  public static ItemPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemPostSelectBinding>inflateInternal(inflater, R.layout.item_post_select, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, LayoutInflater adds the inflated root to that parent.
    return ViewDataBinding.<ItemPostSelectBinding>inflateInternal(inflater, R.layout.item_post_select, root, attachToRoot, component);
  }

  public static ItemPostSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (ItemPostSelectBinding)bind(component, view, R.layout.item_post_select);
  }
}
