/*
 * Holds typed references to the views of the medal detail layout and the three bindable values
 * (medal, modleView, statusHeight) that drive them. It also offers static factories that inflate
 * or bind R.layout.activity_medal_detail. Each factory without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, which calls ViewDataBinding's
 * inflateInternal or bind. The abstract setters are left to a subclass, which must store the value
 * and schedule a rebind; the getters here only return the stored fields. The view fields are
 * final, so they are fixed once the constructor runs.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MedalDetailActivity;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.view.DotsIndicator;

public abstract class ActivityMedalDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView des;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final View medalBg;

  @NonNull
  public final ImageView medalImg;

  @NonNull
  public final ImageView medalRibbon;

  @NonNull
  public final TextView medalWall;

  @NonNull
  public final View medalWallArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView time;

  /**
   * Public so the subclass's binding pass can read it directly; assigning it without setMedal
   * skips the dirty flag and rebind, so the views would not update.
   */
  @Bindable
  public Medal mMedal;

  @Bindable
  public MedalDetailActivity mModleView;

  @Bindable
  public int mStatusHeight;

  /**
   * View arguments arrive in the order of the declared fields; a subclass supplies them already
   * cast from the bindings array it maps out of the root.
   */
  public ActivityMedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView btn, ConstraintLayout container, TextView des, DotsIndicator indicator,
      View medalBg, ImageView medalImg, ImageView medalRibbon, TextView medalWall, View medalWallArrow,
      TextView name, RecyclerView recyclerView, ImageView share, ImageView star1, ImageView star2,
      ImageView star3, View statusBar, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btn = btn;
    this.container = container;
    this.des = des;
    this.indicator = indicator;
    this.medalBg = medalBg;
    this.medalImg = medalImg;
    this.medalRibbon = medalRibbon;
    this.medalWall = medalWall;
    this.medalWallArrow = medalWallArrow;
    this.name = name;
    this.recyclerView = recyclerView;
    this.share = share;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.statusBar = statusBar;
    this.time = time;
  }

  /**
   * An implementation stores the value and marks it dirty; the views change on the next binding
   * pass, not inside this call.
   */
  public abstract void setMedal(@Nullable Medal medal);

  @Nullable
  public Medal getMedal() {
    return this.mMedal;
  }

  /**
   * Same contract as setMedal: store, mark dirty, request a rebind.
   */
  public abstract void setModleView(@Nullable MedalDetailActivity modleView);

  @Nullable
  public MedalDetailActivity getModleView() {
    return this.mModleView;
  }

  /**
   * Same contract as setMedal; the height feeds layout sizes, not text.
   */
  public abstract void setStatusHeight(int statusHeight);

  public int getStatusHeight() {
    return this.mStatusHeight;
  }

  /**
   * Forwards to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMedalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMedalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_medal_detail.
    return (ActivityMedalDetailBinding)bind(component, view, R.layout.activity_medal_detail);
  }
}
