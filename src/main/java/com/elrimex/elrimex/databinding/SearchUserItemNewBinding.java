/*
 * Declares the typed view references and three bindable variables for a user row in search
 * results: an Activity, a user entity and the SearchUserAdapter. The static factories inflate
 * search_user_item_new or bind an existing view, and each overload without a component forwards
 * with DataBindingUtil's default component. The setters are abstract, so the concrete binding
 * decides which variables trigger a view refresh; the getters only read back the fields those
 * setters store.
 */
package com.elrimex.elrimex.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchUserAdapter;
import com.elrimex.elrimex.communication.data.GetAllUserForSearchResponseData;
import com.elrimex.elrimex.view.MedalListItemView;

public abstract class SearchUserItemNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView atten;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fans;

  /**
   * sex, medal and divider are located by id only; no binding expression in the concrete binding
   * writes to them.
   */
  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView posts;

  @NonNull
  public final ImageView sex;

  /**
   * The three bindable variables should be assigned through the setters, because writing a field
   * directly skips any dirty-flag bookkeeping the concrete setter does.
   */
  @Bindable
  public Activity mActivity;

  @Bindable
  public GetAllUserForSearchResponseData.User mEntity;

  @Bindable
  public SearchUserAdapter mModelView;

  /**
   * Views arrive in the order the concrete binding pulls them from the layout; the four TextViews
   * share a type, so swapping any of them would still compile but wire the wrong view.
   */
  public SearchUserItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atten, ImageView avatar, View divider, TextView fans, MedalListItemView medal,
      TextView name, TextView posts, ImageView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atten = atten;
    this.avatar = avatar;
    this.divider = divider;
    this.fans = fans;
    this.medal = medal;
    this.name = name;
    this.posts = posts;
    this.sex = sex;
  }

  @NonNull
  public static SearchUserItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchUserItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchUserItemNewBinding>inflateInternal(inflater, R.layout.search_user_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static SearchUserItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchUserItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<SearchUserItemNewBinding>inflateInternal(inflater, R.layout.search_user_item_new, null, false, component);
  }

  public static SearchUserItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchUserItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from search_user_item_new.
    return (SearchUserItemNewBinding)bind(component, view, R.layout.search_user_item_new);
  }

  /**
   * In the concrete binding, changing the activity only stores it and requests no rebind.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * In the concrete binding, this is the only setter that marks the views dirty and requests a
   * rebind.
   */
  public abstract void setEntity(@Nullable GetAllUserForSearchResponseData.User entity);

  @Nullable
  public GetAllUserForSearchResponseData.User getEntity() {
    return mEntity;
  }

  public abstract void setModelView(@Nullable SearchUserAdapter modelView);

  @Nullable
  public SearchUserAdapter getModelView() {
    return mModelView;
  }
}
