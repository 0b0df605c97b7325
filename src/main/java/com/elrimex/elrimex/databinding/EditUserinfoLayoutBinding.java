/*
 * Exposes the views of the edit_userinfo_layout resource as typed public fields, and offers static
 * entry points that either inflate that layout or attach to a root view already inflated from it.
 * The overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass the layout id to ViewDataBinding, which builds the concrete
 * subclass, and the subclass calls the constructor here with every view already located. The
 * fields are final and set once, so they point at the same views for the life of the binding.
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

public abstract class EditUserinfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCopy;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final RelativeLayout birthLayout;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView choiceLeft;

  @NonNull
  public final ImageView choiceRight;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView erweiCopy;

  @NonNull
  public final RelativeLayout erweiLayout;

  @NonNull
  public final TextView intoTip;

  @NonNull
  public final TextView intro;

  @NonNull
  public final RelativeLayout introLayout;

  @NonNull
  public final RelativeLayout lifeLayout;

  @NonNull
  public final TextView lifestage;

  @NonNull
  public final RelativeLayout liveCityLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView personIntro;

  @NonNull
  public final TextView regtime;

  @NonNull
  public final TextView secret;

  @NonNull
  public final TextView secretSex;

  @NonNull
  public final TextView sex;

  @NonNull
  public final RelativeLayout sexLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A subclass must pass the views in exactly this order. Several neighbours share a type, such as
   * accountCopy and accountId, which are both TextView, so a swap would compile but wire the wrong
   * view. _localFieldCount is how many observable fields the base class tracks.
   */
  public EditUserinfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountCopy, TextView accountId, ImageView avatar, RelativeLayout avatarLayout,
      RelativeLayout birthLayout, TextView birthday, ImageView choiceLeft, ImageView choiceRight,
      TextView city, TextView erweiCopy, RelativeLayout erweiLayout, TextView intoTip, TextView intro,
      RelativeLayout introLayout, RelativeLayout lifeLayout, TextView lifestage,
      RelativeLayout liveCityLayout, TextView name, RelativeLayout nameLayout, TextView personIntro,
      TextView regtime, TextView secret, TextView secretSex, TextView sex, RelativeLayout sexLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCopy = accountCopy;
    this.accountId = accountId;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.birthLayout = birthLayout;
    this.birthday = birthday;
    this.choiceLeft = choiceLeft;
    this.choiceRight = choiceRight;
    this.city = city;
    this.erweiCopy = erweiCopy;
    this.erweiLayout = erweiLayout;
    this.intoTip = intoTip;
    this.intro = intro;
    this.introLayout = introLayout;
    this.lifeLayout = lifeLayout;
    this.lifestage = lifestage;
    this.liveCityLayout = liveCityLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.personIntro = personIntro;
    this.regtime = regtime;
    this.secret = secret;
    this.secretSex = secretSex;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.titleBar = titleBar;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only supplies layout
   * params, and the returned root view is not added to it.
   */
  @NonNull
  public static EditUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static EditUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to inflateInternal, which inflates it and returns the binding for that
   * layout, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static EditUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditUserinfoLayoutBinding>inflateInternal(inflater, R.layout.edit_userinfo_layout, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static EditUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditUserinfoLayoutBinding>inflateInternal(inflater, R.layout.edit_userinfo_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component; the view is expected to be
   * the root of edit_userinfo_layout, because the lookup is keyed by that layout id.
   */
  public static EditUserinfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding, so the cast narrows it to this type.
   */
  @Deprecated
  public static EditUserinfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditUserinfoLayoutBinding)bind(component, view, R.layout.edit_userinfo_layout);
  }
}
