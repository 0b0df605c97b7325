/*
 * Binding base for ranking_list_item. It exposes six child views and three bindable variables: a
 * RankingListActivity as the mode view, a ThreadCommon entity and an int index. The getters return
 * the backing fields directly. The setters are abstract, so the generated subclass decides how a
 * new value marks the binding dirty and updates the views. The static inflate and bind overloads
 * resolve a component, defaulting to DataBindingUtil's, and end in ViewDataBinding for this
 * layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.RankingListActivity;
import com.elrimex.elrimex.model.ThreadCommon;

public abstract class RankingListItemBinding extends ViewDataBinding {
  @NonNull
  public final View blank;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView indexholder;

  @NonNull
  public final TextView rankIndex;

  @NonNull
  public final TextView viewNum;

  @Bindable
  public RankingListActivity mModeView;

  @Bindable
  public ThreadCommon mEntity;

  /**
   * As an int, the index starts at 0 until setIndex is called, so an item bound before that shows
   * the state for 0.
   */
  @Bindable
  public int mIndex;

  public RankingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blank, TextView content, ImageView img, TextView indexholder, TextView rankIndex,
      TextView viewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blank = blank;
    this.content = content;
    this.img = img;
    this.indexholder = indexholder;
    this.rankIndex = rankIndex;
    this.viewNum = viewNum;
  }

  /**
   * Implemented in the generated subclass. Use it instead of assigning mModeView so the item
   * rebinds.
   */
  public abstract void setModeView(@Nullable RankingListActivity modeView);

  @Nullable
  public RankingListActivity getModeView() {
    // Returns whatever was last stored, or null if no mode view has been set.
    return mModeView;
  }

  public abstract void setEntity(@Nullable ThreadCommon entity);

  @Nullable
  public ThreadCommon getEntity() {
    // Returns null until an entity has been set through setEntity.
    return mEntity;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Typical for list rows: pass the parent with attachToRoot false so the row gets the parent's
    // layout params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankingListItemBinding>inflateInternal(inflater, R.layout.ranking_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout params are ignored until the row is placed in a
    // container.
    return ViewDataBinding.<RankingListItemBinding>inflateInternal(inflater, R.layout.ranking_list_item, null, false, component);
  }

  public static RankingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding created for ranking_list_item. This lets a holder bind a row view
    // it already has.
    return (RankingListItemBinding)bind(component, view, R.layout.ranking_list_item);
  }
}
