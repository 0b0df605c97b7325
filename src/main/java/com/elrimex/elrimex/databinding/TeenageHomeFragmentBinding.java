/*
 * Exposes seven views of teenage_home_fragment and one bindable variable, a TeenageHomeFragment
 * held in mModelView, whose members the layout's expressions read. The static factories inflate
 * that layout or bind an existing view, and overloads without a component supply DataBindingUtil's
 * default one. setModelView is abstract: the concrete binding stores the value, marks it dirty and
 * schedules a rebind. getModelView just returns the field, which stays null until a model is set.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.TeenageHomeFragment;

public abstract class TeenageHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AdapterViewFlipper flipper;

  @NonNull
  public final ImageView moreAction;

  @NonNull
  public final CardView search;

  @NonNull
  public final ImageView searchBg;

  @NonNull
  public final TextView tv;

  @Bindable
  public TeenageHomeFragment mModelView;

  /**
   * The seven views arrive in alphabetical order by field name. The concrete binding must follow
   * that order when it picks views from its mapped array.
   */
  public TeenageHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city, FrameLayout container, AdapterViewFlipper flipper, ImageView moreAction,
      CardView search, ImageView searchBg, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.container = container;
    this.flipper = flipper;
    this.moreAction = moreAction;
    this.search = search;
    this.searchBg = searchBg;
    this.tv = tv;
  }

  /**
   * Implementations must record the new model and request a rebind so that the views follow it.
   * Null is allowed and leads to the default, no-image appearance.
   */
  public abstract void setModelView(@Nullable TeenageHomeFragment modelView);

  @Nullable
  public TeenageHomeFragment getModelView() {
    return mModelView;
  }

  @NonNull
  public static TeenageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeenageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeenageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view stays detached.
    return ViewDataBinding.<TeenageHomeFragmentBinding>inflateInternal(inflater, R.layout.teenage_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeenageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeenageHomeFragmentBinding>inflateInternal(inflater, R.layout.teenage_home_fragment, null, false, component);
  }

  public static TeenageHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeenageHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from teenage_home_fragment, the layout id used for the
    // lookup.
    return (TeenageHomeFragmentBinding)bind(component, view, R.layout.teenage_home_fragment);
  }
}
