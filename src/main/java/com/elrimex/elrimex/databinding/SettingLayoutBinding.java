/*
 * Gives typed access to the views of the setting_layout layout: its clickable rows, text views,
 * one toggle, the title bar and a top spacer. It declares no bindable variable, so the only
 * content it sets comes from what the subclass binds itself. The static inflate and bind overloads
 * pass R.layout.setting_layout to ViewDataBinding. Those without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives, and
 * the subclass decides which view fills each field.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class SettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutUsRlayout;

  @NonNull
  public final ToggleButton addressTurn;

  @NonNull
  public final ImageView avatarArrow;

  @NonNull
  public final ImageView avatarArrow1;

  @NonNull
  public final TextView chooseCity;

  @NonNull
  public final RelativeLayout chooseCityLayout;

  @NonNull
  public final RelativeLayout clearChat;

  @NonNull
  public final RelativeLayout elderMode;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final RelativeLayout moreCountLayout;

  @NonNull
  public final RelativeLayout msgSetting;

  @NonNull
  public final RelativeLayout otherSdk;

  @NonNull
  public final RelativeLayout personal;

  @NonNull
  public final RelativeLayout privateRule;

  @NonNull
  public final RelativeLayout privateSetting;

  @NonNull
  public final RelativeLayout pushSetting;

  @NonNull
  public final RelativeLayout renzhenLayout;

  @NonNull
  public final TextView renzhenTxt;

  @NonNull
  public final RelativeLayout resources;

  @NonNull
  public final RelativeLayout settingAdvise;

  @NonNull
  public final RelativeLayout settingTeenage;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Typed as plain View, so any view type with this id in the layout fits the field.
   */
  @NonNull
  public final View vTopBlank;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing
   * observable is bound. Fields are stored in the order given, so the argument order must match
   * the subclass's slot casts one for one.
   */
  public SettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutUsRlayout, ToggleButton addressTurn, ImageView avatarArrow,
      ImageView avatarArrow1, TextView chooseCity, RelativeLayout chooseCityLayout,
      RelativeLayout clearChat, RelativeLayout elderMode, RelativeLayout lay1, RelativeLayout lay2,
      RelativeLayout lay3, RelativeLayout logoutLayout, RelativeLayout moreCountLayout,
      RelativeLayout msgSetting, RelativeLayout otherSdk, RelativeLayout personal,
      RelativeLayout privateRule, RelativeLayout privateSetting, RelativeLayout pushSetting,
      RelativeLayout renzhenLayout, TextView renzhenTxt, RelativeLayout resources,
      RelativeLayout settingAdvise, RelativeLayout settingTeenage, TextView textView1,
      TextView textView111, TitleBar titleBar, TextView tv1, TextView tv2, TextView tv3, View vTopBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsRlayout = aboutUsRlayout;
    this.addressTurn = addressTurn;
    this.avatarArrow = avatarArrow;
    this.avatarArrow1 = avatarArrow1;
    this.chooseCity = chooseCity;
    this.chooseCityLayout = chooseCityLayout;
    this.clearChat = clearChat;
    this.elderMode = elderMode;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.logoutLayout = logoutLayout;
    this.moreCountLayout = moreCountLayout;
    this.msgSetting = msgSetting;
    this.otherSdk = otherSdk;
    this.personal = personal;
    this.privateRule = privateRule;
    this.privateSetting = privateSetting;
    this.pushSetting = pushSetting;
    this.renzhenLayout = renzhenLayout;
    this.renzhenTxt = renzhenTxt;
    this.resources = resources;
    this.settingAdvise = settingAdvise;
    this.settingTeenage = settingTeenage;
    this.textView1 = textView1;
    this.textView111 = textView111;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vTopBlank = vTopBlank;
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to callers that add the root view to a parent themselves, since this path never
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root argument is null and attachToRoot false, so the returned root has no parent until a
    // caller adds it.
    return ViewDataBinding.<SettingLayoutBinding>inflateInternal(inflater, R.layout.setting_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root before the
    // binding is returned.
    return ViewDataBinding.<SettingLayoutBinding>inflateInternal(inflater, R.layout.setting_layout, root, attachToRoot, component);
  }

  public static SettingLayoutBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated setting_layout, since the lookup uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base return type; a view from another layout cannot yield this binding
    // type.
    return (SettingLayoutBinding)bind(component, view, R.layout.setting_layout);
  }
}
