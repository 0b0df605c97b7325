/*
 * Gives the ranking-list screen typed access to the views of the activity_ranking_list layout and
 * to two bindable values, an image URL and the owning RankingListActivity. The static inflate and
 * bind methods create an instance for that layout or attach one to an existing view. The concrete
 * subclass supplies the setters, which record what changed and schedule a rebind. The getters here
 * only read the fields back.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.RankingListActivity;
import com.elrimex.elrimex.view.SimpleTitleBar;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class ActivityRankingListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  /**
   * The subclass reads this during its binding pass. Assigning the public field directly sets no
   * dirty bit, so the views follow it only when it is set through setImgurl.
   */
  @Bindable
  public String mImgurl;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * As with mImgurl, a direct write skips the dirty bit; use setModelView so the title image
   * height is recomputed.
   */
  @Bindable
  public RankingListActivity mModelView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final ImageView titleImage;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields the subclass watches.
   */
  public ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl, CollapsingToolbarLayout collapsing, RecyclerView recyclerview,
      VerticalSwipeRefreshLayout refreshLayout, SimpleTitleBar titleBar, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.collapsing = collapsing;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleImage = titleImage;
  }

  public abstract void setImgurl(@Nullable String imgurl);

  @Nullable
  public String getImgurl() {
    return mImgurl;
  }

  public abstract void setModelView(@Nullable RankingListActivity modelView);

  @Nullable
  public RankingListActivity getModelView() {
    return mModelView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ranking_list, optionally attaching it to root,
    // and returns its binding cast to this type.
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated without parent layout params and left detached.
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, null, false, component);
  }

  public static ActivityRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_ranking_list and casts it to this
    // type.
    return (ActivityRankingListBinding)bind(component, view, R.layout.activity_ranking_list);
  }
}
