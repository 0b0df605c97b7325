/*
 * Holds typed references to the views of the about_layout resource, with static factories that
 * inflate that layout or bind an existing view tree. The overloads without a component argument
 * fill in DataBindingUtil's default component. They then forward to the deprecated overloads,
 * which call ViewDataBinding's inflateInternal or bind with R.layout.about_layout. The class is
 * abstract, so a concrete subclass must locate the views and pass them to the constructor. The
 * view fields are final and fixed once constructed, and the class declares no bindable variables.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class AboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutTopLayout;

  @NonNull
  public final TextView companyInternetText;

  @NonNull
  public final TextView companyPhone;

  @NonNull
  public final TextView companyUrl;

  @NonNull
  public final TextView customerServicePhoneText;

  @NonNull
  public final TextView fleamarketText;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView lineAbout;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ImageView nineteenicon;

  @NonNull
  public final RelativeLayout record;

  @NonNull
  public final TextView recordTv1;

  @NonNull
  public final RelativeLayout rlInternet;

  @NonNull
  public final TextView rlInternetLine;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView rlPhoneLine;

  @NonNull
  public final RelativeLayout sdkRule;

  @NonNull
  public final TextView sdkText;

  @NonNull
  public final TextView softCopyrightText;

  @NonNull
  public final TextView softVersionText;

  @NonNull
  public final RelativeLayout support;

  @NonNull
  public final TextView supportText;

  /**
   * Typed as the app's own TitleBar rather than a framework widget, so its API comes from that
   * class.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTopBlank;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout weixinLayout;

  @NonNull
  public final TextView weixinLine;

  @NonNull
  public final TextView weixinNameText;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each located
   * view in its final field. Several parameters share the TextView or RelativeLayout type, so a
   * caller that swaps two of them still compiles but leaves a field pointing at the wrong view;
   * the argument order must follow this declaration exactly.
   */
  public AboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutTopLayout, TextView companyInternetText, TextView companyPhone,
      TextView companyUrl, TextView customerServicePhoneText, TextView fleamarketText,
      TextView line, TextView line2, TextView lineAbout, ImageView logoImg, ImageView nineteenicon,
      RelativeLayout record, TextView recordTv1, RelativeLayout rlInternet, TextView rlInternetLine,
      RelativeLayout rlPhone, TextView rlPhoneLine, RelativeLayout sdkRule, TextView sdkText,
      TextView softCopyrightText, TextView softVersionText, RelativeLayout support,
      TextView supportText, TitleBar titleBar, TextView tv, View vTopBlank, TextView versionText,
      RelativeLayout weixinLayout, TextView weixinLine, TextView weixinNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTopLayout = aboutTopLayout;
    this.companyInternetText = companyInternetText;
    this.companyPhone = companyPhone;
    this.companyUrl = companyUrl;
    this.customerServicePhoneText = customerServicePhoneText;
    this.fleamarketText = fleamarketText;
    this.line = line;
    this.line2 = line2;
    this.lineAbout = lineAbout;
    this.logoImg = logoImg;
    this.nineteenicon = nineteenicon;
    this.record = record;
    this.recordTv1 = recordTv1;
    this.rlInternet = rlInternet;
    this.rlInternetLine = rlInternetLine;
    this.rlPhone = rlPhone;
    this.rlPhoneLine = rlPhoneLine;
    this.sdkRule = sdkRule;
    this.sdkText = sdkText;
    this.softCopyrightText = softCopyrightText;
    this.softVersionText = softVersionText;
    this.support = support;
    this.supportText = supportText;
    this.titleBar = titleBar;
    this.tv = tv;
    this.vTopBlank = vTopBlank;
    this.versionText = versionText;
    this.weixinLayout = weixinLayout;
    this.weixinLine = weixinLine;
    this.weixinNameText = weixinNameText;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the component from DataBindingUtil and delegates to the two-argument overload,
    // which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and its XML layout
    // parameters are not resolved against any parent. The caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, null, false, component);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and the tree stays detached.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, root, attachToRoot, component);
  }

  public static AboutLayoutBinding bind(@NonNull View view) {
    // Binds with the default component, for a view tree that was already inflated from
    // about_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.about_layout is an AboutLayoutBinding.
    // Passing a view from another layout does not give a usable result of this type.
    return (AboutLayoutBinding)bind(component, view, R.layout.about_layout);
  }
}
