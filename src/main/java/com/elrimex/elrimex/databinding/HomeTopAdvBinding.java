/*
 * Declares the typed view handle for R.layout.home_top_adv. It holds four final view references,
 * set in the constructor, and one bindable BannerBean, stored by the subclass's setEntity and read
 * back by getEntity. Inflate and bind resolve the layout through ViewDataBinding, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.BannerBean;

public abstract class HomeTopAdvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView img;

  @Bindable
  public BannerBean mEntity;

  /**
   * Takes views already located in the inflated layout; _localFieldCount is how many observable
   * variables the subclass registers.
   */
  public HomeTopAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adv, ImageView close, CardView cv, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adv = adv;
    this.close = close;
    this.cv = cv;
    this.img = img;
  }

  /**
   * Implementations store the banner in mEntity and schedule a rebind; because mEntity is public,
   * assigning it directly updates no view.
   */
  public abstract void setEntity(@Nullable BannerBean entity);

  @Nullable
  public BannerBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static HomeTopAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTopAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTopAdvBinding>inflateInternal(inflater, R.layout.home_top_adv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTopAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent container, so the inflated root comes back detached.
    return ViewDataBinding.<HomeTopAdvBinding>inflateInternal(inflater, R.layout.home_top_adv, null, false, component);
  }

  public static HomeTopAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopAdvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from home_top_adv.
    return (HomeTopAdvBinding)bind(component, view, R.layout.home_top_adv);
  }
}
