/*
 * Holds a typed reference to the single TextView of the search_tag_item layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * public overload without a component argument supplies DataBindingUtil's default component and
 * forwards to the overload that takes one, so inflation and binding each happen in one place.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class SearchTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  public SearchTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with attachToRoot false the caller must
    // still add the returned root view to a parent.
    return ViewDataBinding.<SearchTagItemBinding>inflateInternal(inflater, R.layout.search_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<SearchTagItemBinding>inflateInternal(inflater, R.layout.search_tag_item, null, false, component);
  }

  public static SearchTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from search_tag_item.
    return (SearchTagItemBinding)bind(component, view, R.layout.search_tag_item);
  }
}
