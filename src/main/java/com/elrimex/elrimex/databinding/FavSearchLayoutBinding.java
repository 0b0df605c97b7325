/*
 * Holds direct references to the views of the fav_search_layout layout and offers static factories
 * that either inflate that layout or wrap a view that is already inflated. Every factory passes
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the caller gets
 * the result as this type. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent() and delegate to their component-taking counterpart.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

/**
 * The seven view fields are final and assigned once in the constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
public abstract class FavSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView myFavthreadRefresh;

  @NonNull
  public final RelativeLayout myNoFav;

  @NonNull
  public final VerticalSwipeRefreshLayout pullrefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView searchText;

  public FavSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView close, ImageView myFavthreadRefresh, RelativeLayout myNoFav,
      VerticalSwipeRefreshLayout pullrefreshView, RecyclerView recyclerView,
      AutoCompleteTextView searchText) {
    // _localFieldCount sizes the parent's table of watched observables; FavSearchLayoutBindingImpl
    // passes zero because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.myFavthreadRefresh = myFavthreadRefresh;
    this.myNoFav = myNoFav;
    this.pullrefreshView = pullrefreshView;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  public static FavSearchLayoutBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component, which casts the binding that
    // ViewDataBinding.bind resolves for fav_search_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is not added to any view
    // group and its layout params are not resolved against a parent.
    return ViewDataBinding.<FavSearchLayoutBinding>inflateInternal(inflater, R.layout.fav_search_layout, null, false, component);
  }

  @Deprecated
  public static FavSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavSearchLayoutBinding)bind(component, view, R.layout.fav_search_layout);
  }

  @Deprecated
  @NonNull
  public static FavSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavSearchLayoutBinding>inflateInternal(inflater, R.layout.fav_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FavSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
