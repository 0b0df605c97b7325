/*
 * Holds the ten views of the square_item_author layout, named allLayout, avatar, crown, des,
 * desTalent, lv, medal, options, talent and username, together with four bindable inputs: a
 * SquareItemAuthorView, a ThreadNormalData, a position and a maxNameWidth. A subclass implements
 * the setters and so decides what refreshes when an input changes; the getters simply return the
 * public fields. The static inflate methods create the binding from R.layout.square_item_author
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that
 * layout. Overloads without a component fall back to DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.appcombo.SquareItemAuthorView;

public abstract class SquareItemAuthorBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so a binding stays tied to the
     * views it was created with.
     */
    @NonNull
    public final ConstraintLayout allLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView crown;
    @NonNull
    public final TextView des;
    @NonNull
    public final TextView desTalent;
    @NonNull
    public final TextView lv;
    @NonNull
    public final MedalListItemView medal;
    @NonNull
    public final ImageView options;
    @NonNull
    public final ImageView talent;
    @NonNull
    public final TextView username;
    /**
     * The bindable fields are public, so assigning one directly skips the refresh its setter may
     * trigger.
     */
    @Bindable
    public SquareItemAuthorView modelView;
    @Bindable
    public int position;
    /**
     * maxNameWidth is a plain int with no range check here; any limit on it is applied by the
     * subclass that reads it.
     */
    @Bindable
    public int maxNameWidth;
    @Bindable
    public ThreadNormalData data;

    /**
     * Each view argument is assigned to the field of the same name, after the base constructor
     * receives the binding component, root and local field count.
     */
    public SquareItemAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout allLayout, ImageView avatar, ImageView crown, TextView des, TextView desTalent, TextView lv, MedalListItemView medal, ImageView options, ImageView talent, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLayout = allLayout;
        this.avatar = avatar;
        this.crown = crown;
        this.des = des;
        this.desTalent = desTalent;
        this.lv = lv;
        this.medal = medal;
        this.options = options;
        this.talent = talent;
        this.username = username;
    }

    /**
     * Abstract, so every subclass must decide how a new modelView is stored and applied.
     */
    public abstract void setModelView(@Nullable SquareItemAuthorView modelView);

    @Nullable
    public SquareItemAuthorView getModelView() {
        return modelView;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    public abstract void setMaxNameWidth(int maxNameWidth);

    public int getMaxNameWidth() {
        return maxNameWidth;
    }

    public abstract void setData(@Nullable ThreadNormalData data);

    @Nullable
    public ThreadNormalData getData() {
        return data;
    }

    @NonNull
    public static SquareItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SquareItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SquareItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached, with a null root and attachToRoot false, so the caller adds
        // the returned root view to a parent.
        return ViewDataBinding.<SquareItemAuthorBinding>inflateInternal(inflater, R.layout.square_item_author, null, false, component);
    }

    @NonNull
    @Deprecated
    public static SquareItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SquareItemAuthorBinding>inflateInternal(inflater, R.layout.square_item_author, root, attachToRoot, component);
    }

    public static SquareItemAuthorBinding bind(@NonNull View view) {
        // Uses the default component, so it behaves like the two-argument overload given
        // DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SquareItemAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type; the view is expected to be the root of
        // square_item_author.
        return (SquareItemAuthorBinding)bind(component, view, R.layout.square_item_author);
    }
}
