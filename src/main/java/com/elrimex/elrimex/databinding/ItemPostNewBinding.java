/*
 * Holds the two views of a post item, a RecyclerView and a TextView, and offers inflate and bind
 * factories for R.layout.item_post_new. The layout declares no variables, so the class has no
 * setters, and callers fill the list and the text themselves through the view fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class ItemPostNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView iRv;

  @NonNull
  public final TextView tv;

  public ItemPostNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView iRv, TextView tv) {
    // The local field count is forwarded unchanged from the subclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.iRv = iRv;
    this.tv = tv;
  }

  @NonNull
  public static ItemPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostNewBinding>inflateInternal(inflater, R.layout.item_post_new, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostNewBinding>inflateInternal(inflater, R.layout.item_post_new, root, attachToRoot, component);
  }

  public static ItemPostNewBinding bind(@NonNull View view) {
    // Uses the default binding component registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPostNewBinding)bind(component, view, R.layout.item_post_new);
  }
}
