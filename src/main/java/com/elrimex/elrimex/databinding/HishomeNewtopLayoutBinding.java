/*
 * Gives typed, direct access to the views of the hishome_newtop_layout layout resource through one
 * public final field per view, so callers need no findViewById lookups or casts. Instances come
 * from the static factories: inflate builds a new view tree from the layout, and bind attaches to
 * a tree that already exists. Both return this abstract type, backed by a concrete subclass that
 * hands the view references to the constructor. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one, so
 * every factory path ends in ViewDataBinding's inflateInternal or bind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.NoScrollViewPager;
import com.elrimex.elrimex.view.magicindicator.AppMagicIndicator;

/**
 * Abstract, so it cannot be instantiated directly; callers get the concrete binding from the
 * factories below and use only the fields here plus what ViewDataBinding offers.
 */
public abstract class HishomeNewtopLayoutBinding extends ViewDataBinding {
  /**
   * Every field below is final and set once in the constructor, so a binding keeps pointing at the
   * same view objects for its whole life; to work with a different tree, create a new binding
   * rather than reassigning fields.
   */
  @NonNull
  public final TextView ageText;

  /**
   * Typed as the Material AppBarLayout rather than a plain view group, so its own methods, such as
   * adding offset-change listeners, are available without a cast.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView attenIntro;

  @NonNull
  public final RelativeLayout attenLayout;

  @NonNull
  public final TextView attenNum;

  @NonNull
  public final FrameLayout attenTip;

  @NonNull
  public final TextView attenTipBtn;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView boyGirl;

  @NonNull
  public final ImageView changbgTip;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ImageView daren;

  @NonNull
  public final TextView darenDesc;

  @NonNull
  public final ImageView darenTag;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final LinearLayout fanLayout;

  @NonNull
  public final TextView fansIntro;

  @NonNull
  public final RelativeLayout fansLayout;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView forbidTxtOne;

  @NonNull
  public final TextView forbidTxtTwo;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView hisAtten;

  @NonNull
  public final ImageView hisAvatar;

  @NonNull
  public final TextView hisEdit;

  @NonNull
  public final TextView hisGrandLevel;

  @NonNull
  public final TextView hisGrandName;

  @NonNull
  public final ImageView hisHonor;

  @NonNull
  public final ImageView hisMoreLayout;

  @NonNull
  public final ImageView hisMoreSearch;

  @NonNull
  public final TextView hisName;

  @NonNull
  public final TextView hisTopAtten;

  @NonNull
  public final ImageView hisTopMore;

  @NonNull
  public final ImageView hisTopSearch;

  @NonNull
  public final ImageView hishomeDecennial;

  @NonNull
  public final ConstraintLayout hishomeLayoutTop;

  @NonNull
  public final ImageView homeBg;

  @NonNull
  public final ImageView honorIcon;

  @NonNull
  public final RelativeLayout honorLayout;

  @NonNull
  public final TextView honorName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAtten;

  /**
   * Four numbered image fields rather than an array; code that fills them in turn must name each
   * one, and adding a fifth needs a new field, constructor parameter and assignment.
   */
  @NonNull
  public final ImageView imgHonor1;

  @NonNull
  public final ImageView imgHonor2;

  @NonNull
  public final ImageView imgHonor3;

  @NonNull
  public final ImageView imgHonor4;

  @NonNull
  public final ImageView imgHonorArrow;

  @NonNull
  public final TextView introText;

  @NonNull
  public final ConstraintLayout introTextLayout;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llAtten;

  @NonNull
  public final LinearLayout llDaren;

  @NonNull
  public final LinearLayout llDarenLayout;

  @NonNull
  public final LinearLayout llGrand;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llNormalMsg;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout llShopRank;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * Typed with the app's own indicator class, so its specific methods can be called on this field
   * directly.
   */
  @NonNull
  public final AppMagicIndicator magicIndicator;

  @NonNull
  public final ImageView markIcon;

  @NonNull
  public final TextView markName;

  @NonNull
  public final ConstraintLayout memberAll;

  @NonNull
  public final TextView memberIntro;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView myBackbtn;

  @NonNull
  public final ImageView myBanzhu;

  @NonNull
  public final FrameLayout myForbid;

  @NonNull
  public final ImageView myForbidImg;

  @NonNull
  public final ImageView mySpecAtten;

  @NonNull
  public final TextView mySpecTxt;

  @NonNull
  public final ImageView myTitleBackbtn;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ConstraintLayout normalBackLayout;

  @NonNull
  public final TextView quanIntro;

  @NonNull
  public final RelativeLayout quanLayout;

  @NonNull
  public final TextView quanNum;

  @NonNull
  public final ImageView rankArrow;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final TextView rankNum;

  /**
   * This field named root is a separate reference from the _root view handed to the superclass;
   * getRoot() returns that _root view, and the two need not be the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final ImageView shopDaren;

  @NonNull
  public final TextView shopDarenDesc;

  @NonNull
  public final TextView shopMsg;

  @NonNull
  public final TextView shopRankDesc;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView tipAvatar;

  @NonNull
  public final ImageView titleAvatar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final ConstraintLayout titleLeftLayout;

  /**
   * Declared as plain View, unlike its neighbours, so only View methods are reachable through this
   * field without a cast.
   */
  @NonNull
  public final View titleUnderline;

  @NonNull
  public final TextView titlebarTxt;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; passing it where the
   * framework class is expected will not compile.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final ImageView upMask;

  /**
   * Typed with the app's own pager class, so any methods it adds over a standard pager are
   * reachable here without a cast.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final TextView whiteView;

  @NonNull
  public final TextView zuanIntro;

  @NonNull
  public final RelativeLayout zuanLayout;

  @NonNull
  public final TextView zuanNum;

  /**
   * Parameters follow the same alphabetical order as the fields. A subclass must pass views in
   * exactly this order, and because many neighbours share a type (many TextView and ImageView in a
   * row), swapping two compiles silently and wires the wrong view to a field.
   */
  public HishomeNewtopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageText, AppBarLayout appBarLayout, TextView attenIntro, RelativeLayout attenLayout,
      TextView attenNum, FrameLayout attenTip, TextView attenTipBtn, ConstraintLayout bg,
      TextView boyGirl, ImageView changbgTip, CollapsingToolbarLayout collapsingToolbarLayout,
      ImageView crown, ImageView daren, TextView darenDesc, ImageView darenTag,
      ImageView downArrow, LinearLayout fanLayout, TextView fansIntro, RelativeLayout fansLayout,
      TextView fansNum, TextView forbidTxtOne, TextView forbidTxtTwo, RelativeLayout headLayout,
      TextView hisAtten, ImageView hisAvatar, TextView hisEdit, TextView hisGrandLevel,
      TextView hisGrandName, ImageView hisHonor, ImageView hisMoreLayout,
      ImageView hisMoreSearch, TextView hisName, TextView hisTopAtten, ImageView hisTopMore,
      ImageView hisTopSearch, ImageView hishomeDecennial, ConstraintLayout hishomeLayoutTop,
      ImageView homeBg, ImageView honorIcon, RelativeLayout honorLayout, TextView honorName,
      ImageView img, ImageView imgAtten, ImageView imgHonor1, ImageView imgHonor2,
      ImageView imgHonor3, ImageView imgHonor4, ImageView imgHonorArrow, TextView introText,
      ConstraintLayout introTextLayout, ConstraintLayout layout_2, TextView line,
      LinearLayout llAtten, LinearLayout llDaren, LinearLayout llDarenLayout, LinearLayout llGrand,
      LinearLayout llInfo, LinearLayout llNormalMsg, LinearLayout llShop, LinearLayout llShopRank,
      TextView location, LinearLayout locationLayout, AppMagicIndicator magicIndicator,
      ImageView markIcon, TextView markName, ConstraintLayout memberAll, TextView memberIntro,
      TextView memberName, ImageView myBackbtn, ImageView myBanzhu, FrameLayout myForbid,
      ImageView myForbidImg, ImageView mySpecAtten, TextView mySpecTxt, ImageView myTitleBackbtn,
      LinearLayout nameLayout, ConstraintLayout normalBackLayout, TextView quanIntro,
      RelativeLayout quanLayout, TextView quanNum, ImageView rankArrow, ImageView rankIcon,
      RelativeLayout rankLayout, TextView rankNum, ConstraintLayout root, ImageView sex,
      ImageView shopDaren, TextView shopDarenDesc, TextView shopMsg, TextView shopRankDesc,
      Space space, ImageView tipAvatar, ImageView titleAvatar, ConstraintLayout titleBar,
      ImageView titleLeft, ConstraintLayout titleLeftLayout, View titleUnderline,
      TextView titlebarTxt, Toolbar toolbar, ImageView upArrow, ImageView upMask,
      NoScrollViewPager viewpager, TextView whiteView, TextView zuanIntro,
      RelativeLayout zuanLayout, TextView zuanNum) {
    // Java requires super to run first. It receives the binding component, the view later returned
    // by getRoot(), and _localFieldCount, which ViewDataBinding keeps for its local field
    // observers.
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull contract rests on the caller: these assignments store each argument as given,
    // so a subclass must supply a real view for every parameter.
    this.ageText = ageText;
    this.appBarLayout = appBarLayout;
    this.attenIntro = attenIntro;
    this.attenLayout = attenLayout;
    this.attenNum = attenNum;
    this.attenTip = attenTip;
    this.attenTipBtn = attenTipBtn;
    this.bg = bg;
    this.boyGirl = boyGirl;
    this.changbgTip = changbgTip;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.crown = crown;
    this.daren = daren;
    this.darenDesc = darenDesc;
    this.darenTag = darenTag;
    this.downArrow = downArrow;
    this.fanLayout = fanLayout;
    this.fansIntro = fansIntro;
    this.fansLayout = fansLayout;
    this.fansNum = fansNum;
    this.forbidTxtOne = forbidTxtOne;
    this.forbidTxtTwo = forbidTxtTwo;
    this.headLayout = headLayout;
    this.hisAtten = hisAtten;
    this.hisAvatar = hisAvatar;
    this.hisEdit = hisEdit;
    this.hisGrandLevel = hisGrandLevel;
    this.hisGrandName = hisGrandName;
    this.hisHonor = hisHonor;
    this.hisMoreLayout = hisMoreLayout;
    this.hisMoreSearch = hisMoreSearch;
    this.hisName = hisName;
    this.hisTopAtten = hisTopAtten;
    this.hisTopMore = hisTopMore;
    this.hisTopSearch = hisTopSearch;
    this.hishomeDecennial = hishomeDecennial;
    this.hishomeLayoutTop = hishomeLayoutTop;
    this.homeBg = homeBg;
    this.honorIcon = honorIcon;
    this.honorLayout = honorLayout;
    this.honorName = honorName;
    this.img = img;
    this.imgAtten = imgAtten;
    this.imgHonor1 = imgHonor1;
    this.imgHonor2 = imgHonor2;
    this.imgHonor3 = imgHonor3;
    this.imgHonor4 = imgHonor4;
    this.imgHonorArrow = imgHonorArrow;
    this.introText = introText;
    this.introTextLayout = introTextLayout;
    this.layout_2 = layout_2;
    this.line = line;
    this.llAtten = llAtten;
    this.llDaren = llDaren;
    this.llDarenLayout = llDarenLayout;
    this.llGrand = llGrand;
    this.llInfo = llInfo;
    this.llNormalMsg = llNormalMsg;
    this.llShop = llShop;
    this.llShopRank = llShopRank;
    this.location = location;
    this.locationLayout = locationLayout;
    this.magicIndicator = magicIndicator;
    this.markIcon = markIcon;
    this.markName = markName;
    this.memberAll = memberAll;
    this.memberIntro = memberIntro;
    this.memberName = memberName;
    this.myBackbtn = myBackbtn;
    this.myBanzhu = myBanzhu;
    this.myForbid = myForbid;
    this.myForbidImg = myForbidImg;
    this.mySpecAtten = mySpecAtten;
    this.mySpecTxt = mySpecTxt;
    this.myTitleBackbtn = myTitleBackbtn;
    this.nameLayout = nameLayout;
    this.normalBackLayout = normalBackLayout;
    this.quanIntro = quanIntro;
    this.quanLayout = quanLayout;
    this.quanNum = quanNum;
    this.rankArrow = rankArrow;
    this.rankIcon = rankIcon;
    this.rankLayout = rankLayout;
    this.rankNum = rankNum;
    this.root = root;
    this.sex = sex;
    this.shopDaren = shopDaren;
    this.shopDarenDesc = shopDarenDesc;
    this.shopMsg = shopMsg;
    this.shopRankDesc = shopRankDesc;
    this.space = space;
    this.tipAvatar = tipAvatar;
    this.titleAvatar = titleAvatar;
    this.titleBar = titleBar;
    this.titleLeft = titleLeft;
    this.titleLeftLayout = titleLeftLayout;
    this.titleUnderline = titleUnderline;
    this.titlebarTxt = titlebarTxt;
    this.toolbar = toolbar;
    this.upArrow = upArrow;
    this.upMask = upMask;
    this.viewpager = viewpager;
    this.whiteView = whiteView;
    this.zuanIntro = zuanIntro;
    this.zuanLayout = zuanLayout;
    this.zuanNum = zuanNum;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has set one, and
   * forwards to the two-argument bind.
   */
  public static HishomeNewtopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the new tree is detached and its top-level
   * layout_ attributes get no LayoutParams from a parent. Add the tree to a container yourself, or
   * use the overload that takes a root when those parameters matter.
   */
  @Deprecated
  @NonNull
  public static HishomeNewtopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type, so no cast is
    // needed here.
    return ViewDataBinding.<HishomeNewtopLayoutBinding>inflateInternal(inflater, R.layout.hishome_newtop_layout, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated view using this layout's resource id. The cast
   * assumes the view came from hishome_newtop_layout; a binding of another type would fail with
   * ClassCastException.
   */
  @Deprecated
  public static HishomeNewtopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HishomeNewtopLayoutBinding)bind(component, view, R.layout.hishome_newtop_layout);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies LayoutParams; with
   * attachToRoot true, the inflated tree is added to root. The returned binding is for the
   * inflated layout in either case.
   */
  @Deprecated
  @NonNull
  public static HishomeNewtopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged, and LayoutInflater ignores attachToRoot when
    // root is null, so a null root with true still leaves the tree detached.
    return ViewDataBinding.<HishomeNewtopLayoutBinding>inflateInternal(inflater, R.layout.hishome_newtop_layout, root, attachToRoot, component);
  }

  /**
   * The entry point for when no parent is at hand; it fetches the default component and reaches
   * inflateInternal through the deprecated component overload, so it behaves exactly like that
   * method.
   */
  @NonNull
  public static HishomeNewtopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use when a parent container is available; this overload supplies the default component and
   * passes root and attachToRoot on unchanged.
   */
  @NonNull
  public static HishomeNewtopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
