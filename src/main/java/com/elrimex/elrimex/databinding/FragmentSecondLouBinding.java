/*
 * Declares the typed view handles for the fragment_second_lou layout and the static factories that
 * produce them. Each of the twelve view fields is final and set once by the constructor, which a
 * subclass calls after locating the views. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the component overloads. Those call
 * inflateInternal or bind with this layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ConsecutiveScrollerLayout;
import com.elrimex.elrimex.view.MyWebView;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class FragmentSecondLouBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConsecutiveScrollerLayout csl;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final ImageView ivSendPost;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View mask;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshView;

  @NonNull
  public final LinearLayout shrink;

  @NonNull
  public final ImageView suspensionAdv;

  @NonNull
  public final MyWebView webView;

  /**
   * A subclass must pass views in exactly this order; three parameters are ImageViews, two
   * LinearLayouts and two plain Views, so a swapped pair still compiles but binds the wrong view.
   */
  public FragmentSecondLouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ImageView close, ConsecutiveScrollerLayout csl, LinearLayout filter,
      ImageView ivSendPost, View line, RecyclerView mRecyclerView, View mask,
      VerticalSwipeRefreshLayout refreshView, LinearLayout shrink, ImageView suspensionAdv,
      MyWebView webView) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass for this
    // layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.close = close;
    this.csl = csl;
    this.filter = filter;
    this.ivSendPost = ivSendPost;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.mask = mask;
    this.refreshView = refreshView;
    this.shrink = shrink;
    this.suspensionAdv = suspensionAdv;
    this.webView = webView;
  }

  @NonNull
  public static FragmentSecondLouBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSecondLouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecondLouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree unattached, without layout
    // params from any parent.
    return ViewDataBinding.<FragmentSecondLouBinding>inflateInternal(inflater, R.layout.fragment_second_lou, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSecondLouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<FragmentSecondLouBinding>inflateInternal(inflater, R.layout.fragment_second_lou, root, attachToRoot, component);
  }

  public static FragmentSecondLouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondLouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_second_lou.
    return (FragmentSecondLouBinding)bind(component, view, R.layout.fragment_second_lou);
  }
}
