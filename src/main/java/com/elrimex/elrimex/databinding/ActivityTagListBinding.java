/*
 * Gives typed access to the activity_tag_list layout: its app bar, toolbar, indicator, pager,
 * search input and buttons, plus two bindings for included layouts. The layout also has three
 * bindable variables: a TagListActivity, a SquareInputHelper and a TopicTagData. Their setters are
 * abstract, so a concrete subclass decides how each value is stored and when the views are
 * refreshed, and the getters return whatever is in the matching field. The static inflate and bind
 * methods work like those of the other bindings: overloads without a component pass the default
 * component to inflateInternal or bind for the activity_tag_list layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.common.SquareInputHelper;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.view.magicindicator.AppMagicIndicator;

public abstract class ActivityTagListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * This is a binding object for an included layout, not a view; reach its views through its own
   * fields.
   */
  @NonNull
  public final TagListHeadBinding designerItem;

  @NonNull
  public final TextView filterTime;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppMagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout post;

  @NonNull
  public final ImageView search;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final ImageView share;

  /**
   * Also the binding of an included layout, held alongside this binding's own views.
   */
  @NonNull
  public final ItemSquareInputBinding squareInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three bindable fields are public, so writing one of them directly skips the setter and
   * does not refresh the views.
   */
  @Bindable
  public TagListActivity mModelView;

  @Bindable
  public SquareInputHelper mInputModel;

  @Bindable
  public TopicTagData mEntity;

  /**
   * Only stores the views and the included bindings that the subclass passes in, in the same order
   * as the parameters.
   */
  public ActivityTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView back, CollapsingToolbarLayout collapsing,
      TagListHeadBinding designerItem, TextView filterTime, ImageView img,
      AppMagicIndicator magicIndicator, ConstraintLayout post, ImageView search,
      AppCompatEditText searchEt, ImageView share, ItemSquareInputBinding squareInput,
      Toolbar toolbar, TextView tv, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.collapsing = collapsing;
    this.designerItem = designerItem;
    this.filterTime = filterTime;
    this.img = img;
    this.magicIndicator = magicIndicator;
    this.post = post;
    this.search = search;
    this.searchEt = searchEt;
    this.share = share;
    this.squareInput = squareInput;
    this.toolbar = toolbar;
    this.tv = tv;
    this.viewPager = viewPager;
  }

  /**
   * Each abstract setter must be implemented by a concrete subclass; the matching getter returns
   * mModelView, which is null until a value is set.
   */
  public abstract void setModelView(@Nullable TagListActivity modelView);

  @Nullable
  public TagListActivity getModelView() {
    return mModelView;
  }

  public abstract void setInputModel(@Nullable SquareInputHelper inputModel);

  @Nullable
  public SquareInputHelper getInputModel() {
    return mInputModel;
  }

  public abstract void setEntity(@Nullable TopicTagData entity);

  @Nullable
  public TopicTagData getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached to one.
    return ViewDataBinding.<ActivityTagListBinding>inflateInternal(inflater, R.layout.activity_tag_list, null, false, component);
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTagListBinding>inflateInternal(inflater, R.layout.activity_tag_list, root, attachToRoot, component);
  }

  public static ActivityTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTagListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated from activity_tag_list; the result of bind is cast to this
    // type.
    return (ActivityTagListBinding)bind(component, view, R.layout.activity_tag_list);
  }
}
