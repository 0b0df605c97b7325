/*
 * Exposes the ten views of edu_competition_item as final fields: the all container, six plain View
 * lines, and the name, situation and time texts. The static overloads inflate that layout or
 * attach to an existing root. Those without a component add DataBindingUtil's default one and
 * forward to inflateInternal or the base bind with the layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class EduCompetitionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout all;

  /**
   * line1 to line6 are typed only as View, so only methods common to every view can be used on
   * them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView situation;

  @NonNull
  public final TextView time;

  /**
   * Order matters: all, then line1 to line6, then name, situation, time. The six lines share a
   * type, as do the three texts, so a swapped argument compiles but binds the wrong view.
   */
  public EduCompetitionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout all, View line1, View line2, View line3, View line4, View line5, View line6,
      TextView name, TextView situation, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.name = name;
    this.situation = situation;
    this.time = time;
  }

  /**
   * root supplies layout params, and it receives the view only when attachToRoot is true.
   */
  @NonNull
  public static EduCompetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EduCompetitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EduCompetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EduCompetitionItemBinding>inflateInternal(inflater, R.layout.edu_competition_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, using the given component.
   */
  @NonNull
  @Deprecated
  public static EduCompetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EduCompetitionItemBinding>inflateInternal(inflater, R.layout.edu_competition_item, null, false, component);
  }

  public static EduCompetitionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the ViewDataBinding returned by the base bind to this type.
   */
  @Deprecated
  public static EduCompetitionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EduCompetitionItemBinding)bind(component, view, R.layout.edu_competition_item);
  }
}
