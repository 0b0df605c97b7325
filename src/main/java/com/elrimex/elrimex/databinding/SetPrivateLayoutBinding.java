/*
 * Gives typed access to the views of the set_private_layout layout and to a bindable ChatSetting
 * entity. The static inflate and bind overloads all pass R.layout.set_private_layout to
 * ViewDataBinding. Those without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then defer to the deprecated overloads. The
 * constructor only stores the views it receives. A subclass decides which view goes into which
 * field and implements setEntity so the toggles follow the entity.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ChatSetting;
import com.elrimex.elrimex.view.ChatToggleButton;
import com.elrimex.elrimex.view.MyScrollView;
import com.elrimex.elrimex.view.TitleBar;

public abstract class SetPrivateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton atme;

  @NonNull
  public final ImageView avatarArrow;

  @NonNull
  public final ToggleButton create;

  @NonNull
  public final ToggleButton dianzan;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ToggleButton medal;

  @NonNull
  public final ChatToggleButton morePush;

  @NonNull
  public final ToggleButton msg;

  @NonNull
  public final MyScrollView myScrollView;

  @NonNull
  public final ToggleButton reply;

  @NonNull
  public final RelativeLayout rlBlackUser;

  @NonNull
  public final ConstraintLayout set;

  @NonNull
  public final ToggleButton system;

  @NonNull
  public final ChatToggleButton thirdPush;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @Bindable
  public ChatSetting mEntity;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots; the subclass
   * passes 1 so the entity can be watched.
   */
  public SetPrivateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton atme, ImageView avatarArrow, ToggleButton create, ToggleButton dianzan,
      ImageView img, ToggleButton medal, ChatToggleButton morePush, ToggleButton msg,
      MyScrollView myScrollView, ToggleButton reply, RelativeLayout rlBlackUser,
      ConstraintLayout set, ToggleButton system, ChatToggleButton thirdPush, TitleBar titleBar,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atme = atme;
    this.avatarArrow = avatarArrow;
    this.create = create;
    this.dianzan = dianzan;
    this.img = img;
    this.medal = medal;
    this.morePush = morePush;
    this.msg = msg;
    this.myScrollView = myScrollView;
    this.reply = reply;
    this.rlBlackUser = rlBlackUser;
    this.set = set;
    this.system = system;
    this.thirdPush = thirdPush;
    this.titleBar = titleBar;
    this.tv = tv;
  }

  /**
   * Implementations must record the entity, watch it for changes and schedule a rebind, since
   * getEntity only reads mEntity.
   */
  public abstract void setEntity(@Nullable ChatSetting entity);

  /**
   * Returns the stored field directly, so it does not flush pending bindings first.
   */
  @Nullable
  public ChatSetting getEntity() {
    return mEntity;
  }

  @NonNull
  public static SetPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<SetPrivateLayoutBinding>inflateInternal(inflater, R.layout.set_private_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SetPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so a caller cannot inflate a different layout into this binding
    // type.
    return ViewDataBinding.<SetPrivateLayoutBinding>inflateInternal(inflater, R.layout.set_private_layout, root, attachToRoot, component);
  }

  public static SetPrivateLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated set_private_layout, since bind looks it up
    // under that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPrivateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (SetPrivateLayoutBinding)bind(component, view, R.layout.set_private_layout);
  }
}
