/*
 * Declares the typed handle for the activity_feedback layout. It has one final field per exposed
 * view, set once in the constructor and never reassigned, among them two RecyclerViews, a subject
 * EditText and a ZpPhoneEditText. No bindable variables are declared, so callers work with the
 * view fields directly. The inflate overloads inflate the layout and bind it, and bind wraps an
 * existing view. Overloads without a component delegate to the ones taking DataBindingUtil's
 * default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ZpPhoneEditText;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * The layout root, which the implementing class takes from slot 0 of the mapped array.
     */
    @NonNull
    public final ConstraintLayout allLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final ZpPhoneEditText phone;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RecyclerView seedingView;
    @NonNull
    public final EditText subject;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ConstraintLayout topView;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvNum;

    /**
     * This parameter order is the contract the subclass follows when casting its mapped slots, so
     * adding or reordering a view means changing both constructors.
     */
    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout allLayout, RecyclerView mRecyclerView, ZpPhoneEditText phone, ScrollView scrollView, RecyclerView seedingView, EditText subject, TitleBar titleBar, ConstraintLayout topView, TextView tv1, TextView tv2, TextView tv3, TextView tvNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLayout = allLayout;
        this.mRecyclerView = mRecyclerView;
        this.phone = phone;
        this.scrollView = scrollView;
        this.seedingView = seedingView;
        this.subject = subject;
        this.titleBar = titleBar;
        this.topView = topView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvNum = tvNum;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root detached, with no parent to
        // resolve its layout attributes against.
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_feedback, since bind picks the binding
        // class for that layout ID.
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
