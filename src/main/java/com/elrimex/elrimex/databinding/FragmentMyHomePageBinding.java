/*
 * Holds typed references to the views of the fragment_my_home_page layout, plus two bindable
 * variables: a MyHomePageFragment and a MyHomePageViewModel. Callers get an instance from a static
 * inflate overload, which builds the view tree from the layout resource, or from bind, which wraps
 * a root view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. Every path
 * therefore ends in inflateInternal or the base bind call with R.layout.fragment_my_home_page. The
 * view fields are final and set once in the constructor, while the two variables change only
 * through the abstract setters.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.viewModel.MyHomePageViewModel;
import com.elrimex.elrimex.view.magicindicator.AppMagicIndicator;

/**
 * Abstract, so the variable setters and the binding logic live in a concrete subclass; this class
 * fixes only the set of view fields and the factory methods.
 */
public abstract class FragmentMyHomePageBinding extends ViewDataBinding {
  /**
   * The NonNull marks promise that each of these views exists in the layout. The constructor
   * stores its arguments as given and does not check them.
   */
  @NonNull
  public final TextView age;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView attentCount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView banzhu;

  /**
   * Barrier is a ConstraintLayout helper that takes its position from the edges of the views it
   * references and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier0;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout blockMe;

  @NonNull
  public final TextView businessVerify;

  @NonNull
  public final ImageView changbgTip;

  @NonNull
  public final TextView closeTee;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView daren;

  @NonNull
  public final ImageView darenTag;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView edit;

  @NonNull
  public final View editBg;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView grandLevel;

  @NonNull
  public final ImageView hishomeDecennial;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView infoBg;

  @NonNull
  public final TextView ip;

  @NonNull
  public final View line;

  @NonNull
  public final AppMagicIndicator magicIndicator;

  @NonNull
  public final TextView markName;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView setup;

  @NonNull
  public final ConstraintLayout teenage;

  @NonNull
  public final TextView titleAtten;

  @NonNull
  public final ImageView titleAvatar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView uid;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * getV and getVm read these back, so each returns null until something has been stored in its
   * field.
   */
  @Bindable
  public MyHomePageFragment mV;

  @Bindable
  public MyHomePageViewModel mVm;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. Each later argument is stored in the field
   * of the same name. Many parameters share a type, such as TextView or ImageView, so swapping two
   * in a call still compiles but puts the wrong view in a field.
   */
  public FragmentMyHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, AppBarLayout appBarLayout, TextView attentCount, ImageView avatar,
      ImageView back, ImageView banzhu, Barrier barrier0, Barrier barrier1,
      ConstraintLayout blockMe, TextView businessVerify, ImageView changbgTip, TextView closeTee,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout container,
      CoordinatorLayout coordinator, ImageView crown, TextView daren, ImageView darenTag,
      TextView description, TextView edit, View editBg, TextView fansCount, TextView grandLevel,
      ImageView hishomeDecennial, ImageView img1, ImageView img2, ImageView infoBg, TextView ip,
      View line, AppMagicIndicator magicIndicator, TextView markName, ImageView mask, ImageView more,
      TextView name, View placeHolder, ImageView qrCode, SwipeRefreshLayout refreshView,
      ImageView search, TextView setup, ConstraintLayout teenage, TextView titleAtten,
      ImageView titleAvatar, TextView titleName, Toolbar toolbar, TextView uid,
      ConstraintLayout userInfoLayout, ViewPager2 viewPager) {
    // Java requires the base constructor to run first. The assignments after it only copy
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.appBarLayout = appBarLayout;
    this.attentCount = attentCount;
    this.avatar = avatar;
    this.back = back;
    this.banzhu = banzhu;
    this.barrier0 = barrier0;
    this.barrier1 = barrier1;
    this.blockMe = blockMe;
    this.businessVerify = businessVerify;
    this.changbgTip = changbgTip;
    this.closeTee = closeTee;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.coordinator = coordinator;
    this.crown = crown;
    this.daren = daren;
    this.darenTag = darenTag;
    this.description = description;
    this.edit = edit;
    this.editBg = editBg;
    this.fansCount = fansCount;
    this.grandLevel = grandLevel;
    this.hishomeDecennial = hishomeDecennial;
    this.img1 = img1;
    this.img2 = img2;
    this.infoBg = infoBg;
    this.ip = ip;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.markName = markName;
    this.mask = mask;
    this.more = more;
    this.name = name;
    this.placeHolder = placeHolder;
    this.qrCode = qrCode;
    this.refreshView = refreshView;
    this.search = search;
    this.setup = setup;
    this.teenage = teenage;
    this.titleAtten = titleAtten;
    this.titleAvatar = titleAvatar;
    this.titleName = titleName;
    this.toolbar = toolbar;
    this.uid = uid;
    this.userInfoLayout = userInfoLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: only the subclass determines what storing the fragment does beyond filling mV.
   */
  public abstract void setV(@Nullable MyHomePageFragment fragment);

  @Nullable
  public MyHomePageFragment getV() {
    return mV;
  }

  public abstract void setVm(@Nullable MyHomePageViewModel viewModel);

  @Nullable
  public MyHomePageViewModel getVm() {
    return mVm;
  }

  /**
   * Forwards with the default component to the deprecated two-argument overload, which inflates
   * with no parent and with attachToRoot false.
   */
  @NonNull
  public static FragmentMyHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With LayoutInflater semantics, root supplies layout parameters for the layout's top element,
   * and the new tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMyHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, and both pass
    // R.layout.fragment_my_home_page, so callers cannot pick another layout.
    return ViewDataBinding.<FragmentMyHomePageBinding>inflateInternal(inflater, R.layout.fragment_my_home_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the top element's layout parameters are not resolved against
    // any parent.
    return ViewDataBinding.<FragmentMyHomePageBinding>inflateInternal(inflater, R.layout.fragment_my_home_page, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static FragmentMyHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view inflated from fragment_my_home_page, the layout
    // id passed along.
    return (FragmentMyHomePageBinding)bind(component, view, R.layout.fragment_my_home_page);
  }
}
