/*
 * Binding for fragment_gather_layout that exposes a RecyclerView, the binding of an included
 * layout as GatherEmptyLayoutBinding, and one bindable boolean, isMine. Instances come from
 * inflate, which builds the tree from R.layout.fragment_gather_layout, or from bind on an existing
 * tree. DataBindingUtil.getDefaultComponent() is filled in when no component is given. Storing
 * isMine and refreshing views for it is left to the concrete subclass through setIsMine, while
 * getIsMine only reads the field.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGatherLayoutBinding extends ViewDataBinding {
  /**
   * The included layout is reached through its own binding, so its views are fields of empty
   * rather than of this class.
   */
  @NonNull
  public final GatherEmptyLayoutBinding empty;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  public boolean mIsMine;

  public FragmentGatherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GatherEmptyLayoutBinding empty, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.rv = rv;
  }

  /**
   * Each subclass decides how the value is stored and how it reaches the views.
   */
  public abstract void setIsMine(boolean isMine);

  /**
   * Returns false until a value is stored, since a boolean field starts at false.
   */
  public boolean getIsMine() {
    return this.mIsMine;
  }

  @NonNull
  public static FragmentGatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGatherLayoutBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_gather_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGatherLayoutBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_gather_layout, null, false, component);
  }

  public static FragmentGatherLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_gather_layout, since bind resolves the binding
    // by that layout id.
    return (FragmentGatherLayoutBinding)bind(component, view, com.elrimex.elrimex.R.layout.fragment_gather_layout);
  }
}
