/*
 * Declares the binding for the menu_fragment layout. It keeps final references to the drawer
 * layout, the content FrameLayout, the sidebar, the bottom tab bar and the buttons, dots and
 * badges in them. It also holds clMainPostSelect, a LayoutMainPostSelectBinding rather than a
 * plain view. One bindable variable, a MenuFragmentActivity in the field activity, is stored
 * through the abstract setV and read through getV. The static inflate and bind methods build
 * instances through ViewDataBinding for menu_fragment and use DataBindingUtil's default component
 * when none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MenuFragmentActivity;

public abstract class MenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bbsDot;

  @NonNull
  public final ImageView chatDot;

  /**
   * Unlike the other fields this is a binding object, so the views and variables it covers are
   * reached through it.
   */
  @NonNull
  public final LayoutMainPostSelectBinding clMainPostSelect;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerLayout drawerLayoutRoot;

  @NonNull
  public final ImageView homeHelp;

  @NonNull
  public final ImageView homeMore;

  @NonNull
  public final ImageView homeScan;

  @NonNull
  public final ImageView homeSet;

  @NonNull
  public final ImageView ivPostSelectBg;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final LinearLayout menuBottomTab;

  @NonNull
  public final ConstraintLayout sidebar;

  @NonNull
  public final LinearLayout sidebarContainer;

  @NonNull
  public final ImageView tabBookrackNotice;

  @NonNull
  public final ImageView tabFindBtn;

  @NonNull
  public final RelativeLayout tabFindLayout;

  @NonNull
  public final ImageView tabIndexBtn;

  @NonNull
  public final RelativeLayout tabIndexLayout;

  @NonNull
  public final ImageView tabLifeBtn;

  @NonNull
  public final RelativeLayout tabLifeLayout;

  @NonNull
  public final TextView tabLifeNew;

  @NonNull
  public final ImageView tabPhoto;

  @NonNull
  public final RelativeLayout tabPostLayout;

  @NonNull
  public final ImageView tabReadBtn;

  @NonNull
  public final RelativeLayout tabReadLayout;

  /**
   * Stored through setV and returned by getV, so search for that accessor pair rather than the
   * field name when tracing its uses.
   */
  @Bindable
  public MenuFragmentActivity activity;

  /**
   * Views arrive in alphabetical order of their field names. A subclass must pass them in exactly
   * this sequence, because many parameters share a type and a swapped pair would still compile.
   */
  public MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bbsDot,
      ImageView chatDot, LayoutMainPostSelectBinding clMainPostSelect, FrameLayout content,
      DrawerLayout drawerLayoutRoot, ImageView homeHelp, ImageView homeMore, ImageView homeScan, ImageView homeSet,
      ImageView ivPostSelectBg, RelativeLayout layoutMenu, LinearLayout menuBottomTab, ConstraintLayout sidebar,
      LinearLayout sidebarContainer, ImageView tabBookrackNotice, ImageView tabFindBtn, RelativeLayout tabFindLayout,
      ImageView tabIndexBtn, RelativeLayout tabIndexLayout, ImageView tabLifeBtn, RelativeLayout tabLifeLayout,
      TextView tabLifeNew, ImageView tabPhoto, RelativeLayout tabPostLayout, ImageView tabReadBtn,
      RelativeLayout tabReadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbsDot = bbsDot;
    this.chatDot = chatDot;
    this.clMainPostSelect = clMainPostSelect;
    this.content = content;
    this.drawerLayoutRoot = drawerLayoutRoot;
    this.homeHelp = homeHelp;
    this.homeMore = homeMore;
    this.homeScan = homeScan;
    this.homeSet = homeSet;
    this.ivPostSelectBg = ivPostSelectBg;
    this.layoutMenu = layoutMenu;
    this.menuBottomTab = menuBottomTab;
    this.sidebar = sidebar;
    this.sidebarContainer = sidebarContainer;
    this.tabBookrackNotice = tabBookrackNotice;
    this.tabFindBtn = tabFindBtn;
    this.tabFindLayout = tabFindLayout;
    this.tabIndexBtn = tabIndexBtn;
    this.tabIndexLayout = tabIndexLayout;
    this.tabLifeBtn = tabLifeBtn;
    this.tabLifeLayout = tabLifeLayout;
    this.tabLifeNew = tabLifeNew;
    this.tabPhoto = tabPhoto;
    this.tabPostLayout = tabPostLayout;
    this.tabReadBtn = tabReadBtn;
    this.tabReadLayout = tabReadLayout;
  }

  /**
   * Only declared here: how the activity is stored is left to the concrete subclass, and getV
   * reads the activity field.
   */
  public abstract void setV(@Nullable MenuFragmentActivity activity);

  /**
   * Returns whatever activity holds. It is null if nothing has been stored.
   */
  @Nullable
  public MenuFragmentActivity getV() {
    return activity;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater, R.layout.menu_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end either here or in the two-argument form, and both call
    // inflateInternal with menu_fragment.
    return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater, R.layout.menu_fragment, root, attachToRoot, component);
  }

  public static MenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view roots a menu_fragment tree.
    return (MenuFragmentBinding)bind(component, view, R.layout.menu_fragment);
  }
}
