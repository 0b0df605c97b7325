/*
 * Holds typed references to eleven views of the his_personal_intro layout: four RelativeLayouts
 * and seven TextViews. The layout declares no bindable variables, so this class has no setters.
 * Code that uses it fills these views directly. The inflate overloads build the tree from that
 * layout and bind wraps a tree that already exists. Each overload without a component uses
 * DataBindingUtil's default one.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class HisPersonalIntroBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout birthLayout;

  @NonNull
  public final TextView hisBirthday;

  @NonNull
  public final TextView hisIntro;

  @NonNull
  public final TextView hisLifestage;

  @NonNull
  public final RelativeLayout introLayout;

  @NonNull
  public final TextView introTxt;

  @NonNull
  public final RelativeLayout lifeLayout;

  @NonNull
  public final TextView liveCity;

  @NonNull
  public final RelativeLayout liveCityLayout;

  @NonNull
  public final TextView regTime;

  @NonNull
  public final TextView sex;

  /**
   * The view arguments are in alphabetical order of field name and each goes to the field of that
   * name; they are final, so the references cannot be swapped later.
   */
  public HisPersonalIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout birthLayout, TextView hisBirthday, TextView hisIntro, TextView hisLifestage,
      RelativeLayout introLayout, TextView introTxt, RelativeLayout lifeLayout,
      TextView liveCity, RelativeLayout liveCityLayout, TextView regTime, TextView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthLayout = birthLayout;
    this.hisBirthday = hisBirthday;
    this.hisIntro = hisIntro;
    this.hisLifestage = hisLifestage;
    this.introLayout = introLayout;
    this.introTxt = introTxt;
    this.lifeLayout = lifeLayout;
    this.liveCity = liveCity;
    this.liveCityLayout = liveCityLayout;
    this.regTime = regTime;
    this.sex = sex;
  }

  @NonNull
  public static HisPersonalIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HisPersonalIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HisPersonalIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot control whether the new tree is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<HisPersonalIntroBinding>inflateInternal(inflater, R.layout.his_personal_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HisPersonalIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is built detached and without parent-based layout
    // parameters.
    return ViewDataBinding.<HisPersonalIntroBinding>inflateInternal(inflater, R.layout.his_personal_intro, null, false, component);
  }

  public static HisPersonalIntroBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HisPersonalIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from his_personal_intro, since that layout id decides which binding class
    // is created and then cast here.
    return (HisPersonalIntroBinding)bind(component, view, R.layout.his_personal_intro);
  }
}
