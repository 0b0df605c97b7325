/*
 * Exposes the views of face_layout_new, namely a delete image, a NoScrollViewPager, a RecyclerView
 * and a LinearLayout holding three indicator dots, plus two bindable values: selectedIndex and
 * type. The setters are abstract so that FaceLayoutNewBindingImpl can mark its dirty bits and
 * request a rebind whenever a value changes, while the getters just return the stored fields. The
 * inflate and bind overloads work like those of the other bindings, with R.layout.face_layout_new
 * as the layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.EmojiInputView;
import com.elrimex.elrimex.view.NoScrollViewPager;

public abstract class FaceLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faceDelete;

  @NonNull
  public final NoScrollViewPager faceViewPager;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Page whose dot is highlighted; FaceLayoutNewBindingImpl highlights dot 1, 2 or 3 for the
   * values 0, 1 or 2 and leaves all three unhighlighted for any other value.
   */
  @Bindable
  public int selectedIndex;

  /**
   * May be null; only FaceType.Emoji makes the third dot visible, and every other value, null
   * included, hides it.
   */
  @Bindable
  public EmojiInputView.FaceType type;

  /**
   * The seven views are fixed here; selectedIndex starts at 0 and type at null until a setter
   * runs.
   */
  public FaceLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faceDelete, NoScrollViewPager faceViewPager, LinearLayout indicator, View indicator1,
      View indicator2, View indicator3, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceDelete = faceDelete;
    this.faceViewPager = faceViewPager;
    this.indicator = indicator;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.recyclerView = recyclerView;
  }

  /**
   * Assign through this setter rather than the public field: writing selectedIndex directly sets
   * no dirty bit, so the dots keep their old look until some other change triggers a rebind.
   */
  public abstract void setSelectedIndex(int selectedIndex);

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Like setSelectedIndex, this is the route that marks type dirty and refreshes the third dot's
   * visibility.
   */
  public abstract void setType(@Nullable EmojiInputView.FaceType type);

  @Nullable
  public EmojiInputView.FaceType getType() {
    return type;
  }

  @NonNull
  public static FaceLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaceLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaceLayoutNewBinding>inflateInternal(inflater, R.layout.face_layout_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FaceLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FaceLayoutNewBinding>inflateInternal(inflater, R.layout.face_layout_new, null, false, component);
  }

  public static FaceLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaceLayoutNewBinding)bind(component, view, R.layout.face_layout_new);
  }
}
