/*
 * Abstract binding for home_thread_new_single_model. It holds fourteen view references plus four
 * bindable variables: entity, img, modeView and type. The setters are abstract and left to a
 * concrete subclass, while the getters just read the protected fields. Each inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.home_thread_new_single_model, using DataBindingUtil's default component when none is
 * given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeNewSingleImgOrVideoThreadProvider;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.SpannableTextView;

public abstract class HomeThreadNewSingleModelBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and are annotated non-null, so callers may
   * use them without checks.
   */
  @NonNull
  public final ConstraintLayout allLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView fav;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final TextView orgThread;

  @NonNull
  public final View playBtn;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final SpannableTextView tvTitle;

  @NonNull
  public final TextView username;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vBottomLine;

  /**
   * The getters return the last value passed to the setter. Object variables stay null until set,
   * and type stays 0.
   */
  @Bindable
  protected ThreadNormalData entity;

  @Bindable
  protected String img;

  @Bindable
  protected HomeNewSingleImgOrVideoThreadProvider modeView;

  @Bindable
  protected int type;

  /**
   * The parameter order defines which resolved view lands in which field, so a subclass must pass
   * the views in exactly this sequence.
   */
  public HomeThreadNewSingleModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout allLayout, ImageView avatar, ImageView crown,
      TextView fav, ImageView ivImg, MedalListItemView medal, TextView orgThread, View playBtn,
      TextView tip1, TextView tip2, SpannableTextView tvTitle, TextView username, View vBlank,
      View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.avatar = avatar;
    this.crown = crown;
    this.fav = fav;
    this.ivImg = ivImg;
    this.medal = medal;
    this.orgThread = orgThread;
    this.playBtn = playBtn;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tvTitle = tvTitle;
    this.username = username;
    this.vBlank = vBlank;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Storing into entity is left to the implementation, so getEntity reflects a new value only if
   * the subclass writes the field.
   */
  public abstract void setEntity(@Nullable ThreadNormalData entity);

  @Nullable
  public ThreadNormalData getEntity() {
    return entity;
  }

  public abstract void setImg(@Nullable String img);

  @Nullable
  public String getImg() {
    return img;
  }

  /**
   * Takes the provider that the layout's expressions call into. Like the other setters, its effect
   * on the views depends entirely on the subclass.
   */
  public abstract void setModeView(@Nullable HomeNewSingleImgOrVideoThreadProvider modeView);

  @Nullable
  public HomeNewSingleImgOrVideoThreadProvider getModeView() {
    return modeView;
  }

  /**
   * A primitive int, so it can never be null; callers cannot tell an unset value from an explicit
   * 0.
   */
  public abstract void setType(int type);

  public int getType() {
    return type;
  }

  @NonNull
  public static HomeThreadNewSingleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest overload: no parent and the default component, which gives a detached view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeThreadNewSingleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeThreadNewSingleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to layout inflation unchanged, and component selects the
    // binding adapters to use.
    return ViewDataBinding.<HomeThreadNewSingleModelBinding>inflateInternal(inflater, R.layout.home_thread_new_single_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeThreadNewSingleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeThreadNewSingleModelBinding>inflateInternal(inflater, R.layout.home_thread_new_single_model, null, false, component);
  }

  public static HomeThreadNewSingleModelBinding bind(@NonNull View view) {
    // Wraps an already inflated home_thread_new_single_model view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeThreadNewSingleModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeThreadNewSingleModelBinding)bind(component, view, R.layout.home_thread_new_single_model);
  }
}
