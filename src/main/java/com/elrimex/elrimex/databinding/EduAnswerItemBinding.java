/*
 * Gives typed access to the four views of edu_answer_item and holds the Question shown in them as
 * the bindable entity. Callers set the entity through the subclass's setEntity, which stores it in
 * mEntity and queues a rebind that copies its text into the views. The static inflate and bind
 * overloads create the binding for that layout or attach it to an existing root.
 */
package com.elrimex.elrimex.databinding;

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
import com.elrimex.elrimex.kotlin.api.response.Question;

public abstract class EduAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  /**
   * Written by setEntity. Assigning this public field directly skips the dirty flag, so the views
   * keep showing the previous entity until something else triggers a rebind.
   */
  @Bindable
  public Question mEntity;

  /**
   * Views arrive in the order content, img, title, tv. Three are TextViews, so passing them out of
   * order would still compile.
   */
  public EduAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView img, TextView title, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.img = img;
    this.title = title;
    this.tv = tv;
  }

  @Nullable
  public Question getEntity() {
    return mEntity;
  }

  /**
   * Implementations store the entity and queue a rebind; null is accepted.
   */
  public abstract void setEntity(@Nullable Question entity);

  /**
   * Uses the default component; root supplies layout params and is only a parent when attachToRoot
   * is true.
   */
  @NonNull
  public static EduAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EduAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EduAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EduAnswerItemBinding>inflateInternal(inflater, R.layout.edu_answer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EduAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EduAnswerItemBinding>inflateInternal(inflater, R.layout.edu_answer_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from edu_answer_item, using the default component.
   */
  public static EduAnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EduAnswerItemBinding)bind(component, view, R.layout.edu_answer_item);
  }
}
