/*
 * Holds typed references to thirty-six identified views of activity_vip_mime and two bindable
 * variables: a LoveDetailEntity and a VipMineFragment. The setters for those variables are
 * abstract and implemented by a concrete subclass. The getters here read the public fields mEntity
 * and mModelView directly. The static bind and inflate methods follow the usual pattern: overloads
 * without a component pass DataBindingUtil's default component, and the rest call
 * ViewDataBinding.bind or inflateInternal with this layout's id and cast the result to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetLoveUserDetailResponseData;
import com.elrimex.elrimex.fragment.VipMineFragment;
import com.elrimex.elrimex.view.RoundImageView;

public abstract class ActivityVipMimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  /**
   * arrow4 is typed as a plain View, while arrow, arrow1, arrow6, arrow7 and arrow8 are
   * ImageViews, so code that treats arrow4 as an image must cast it.
   */
  @NonNull
  public final View arrow4;

  @NonNull
  public final ImageView arrow6;

  @NonNull
  public final ImageView arrow7;

  @NonNull
  public final ImageView arrow8;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final View bg2;

  @NonNull
  public final ImageView car;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView edu;

  /**
   * gary is a RoundImageView from this app, not a plain ImageView, so callers can use that class's
   * own methods through this field.
   */
  @NonNull
  public final RoundImageView gary;

  @NonNull
  public final ImageView house;

  @NonNull
  public final View ivVipShowBg;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView loveOrVisitTip;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView passTip;

  @NonNull
  public final ImageView person;

  @NonNull
  public final TextView selectSexTip;

  @NonNull
  public final TextView serviceMore;

  @NonNull
  public final TextView serviceTip;

  /**
   * tip is an ImageView, while tip1 to tip8 and tipSet are TextViews; the numbering skips 5.
   */
  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tip6;

  @NonNull
  public final TextView tip7;

  @NonNull
  public final TextView tip8;

  @NonNull
  public final TextView tipSet;

  @NonNull
  public final View vB;

  @NonNull
  public final View vBg2Middle;

  @NonNull
  public final View vBlank;

  @NonNull
  public final TextView vipBtn;

  /**
   * Both variables are null on a new binding and stay null until a setter or other code assigns
   * them. Because the fields are public, a direct write skips whatever the abstract setter does in
   * the subclass.
   */
  @Bindable
  public GetLoveUserDetailResponseData.LoveDetailEntity mEntity;

  @Bindable
  public VipMineFragment mModelView;

  /**
   * The thirty-six view parameters are assigned one-to-one to the same-named fields. Many share
   * the types ImageView, TextView or View, so two swapped arguments of the same type compile but
   * bind the wrong views.
   */
  public ActivityVipMimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView arrow1, View arrow4, ImageView arrow6, ImageView arrow7,
      ImageView arrow8, ImageView avatar, View bg, View bg2, ImageView car, TextView edit,
      ImageView edu, RoundImageView gary, ImageView house, View ivVipShowBg,
      LinearLayout llService, TextView loveOrVisitTip, TextView name, TextView passTip,
      ImageView person, TextView selectSexTip, TextView serviceMore, TextView serviceTip,
      ImageView tip, TextView tip1, TextView tip2, TextView tip3, TextView tip4, TextView tip6,
      TextView tip7, TextView tip8, TextView tipSet, View vB, View vBg2Middle, View vBlank,
      TextView vipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.arrow4 = arrow4;
    this.arrow6 = arrow6;
    this.arrow7 = arrow7;
    this.arrow8 = arrow8;
    this.avatar = avatar;
    this.bg = bg;
    this.bg2 = bg2;
    this.car = car;
    this.edit = edit;
    this.edu = edu;
    this.gary = gary;
    this.house = house;
    this.ivVipShowBg = ivVipShowBg;
    this.llService = llService;
    this.loveOrVisitTip = loveOrVisitTip;
    this.name = name;
    this.passTip = passTip;
    this.person = person;
    this.selectSexTip = selectSexTip;
    this.serviceMore = serviceMore;
    this.serviceTip = serviceTip;
    this.tip = tip;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip6 = tip6;
    this.tip7 = tip7;
    this.tip8 = tip8;
    this.tipSet = tipSet;
    this.vB = vB;
    this.vBg2Middle = vBg2Middle;
    this.vBlank = vBlank;
    this.vipBtn = vipBtn;
  }

  /**
   * The setter is abstract, so how the entity is stored and when the layout refreshes is up to the
   * subclass. getEntity returns only what is in mEntity.
   */
  public abstract void setEntity(@Nullable GetLoveUserDetailResponseData.LoveDetailEntity entity);

  @Nullable
  public GetLoveUserDetailResponseData.LoveDetailEntity getEntity() {
    return mEntity;
  }

  /**
   * Like setEntity, this is left to the concrete subclass; getModelView reflects the call only if
   * the subclass writes mModelView.
   */
  public abstract void setModelView(@Nullable VipMineFragment modelView);

  @Nullable
  public VipMineFragment getModelView() {
    return mModelView;
  }

  public static ActivityVipMimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipMimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class created for the view, so the view must come from
    // activity_vip_mime for this cast to hold.
    return (ActivityVipMimeBinding)bind(component, view, R.layout.activity_vip_mime);
  }

  @NonNull
  public static ActivityVipMimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipMimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the new tree is added to root,
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipMimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and left detached, so the caller attaches the returned
    // root, for example as a fragment's view.
    return (ActivityVipMimeBinding)inflateInternal(inflater, R.layout.activity_vip_mime, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipMimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant, so both variables are still
    // null when the binding is returned.
    return (ActivityVipMimeBinding)inflateInternal(inflater, R.layout.activity_vip_mime, root, attachToRoot, component);
  }
}
