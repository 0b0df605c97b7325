/*
 * Declares the typed binding for the activity_gather layout. It exposes each of its views as a
 * final field and holds two bindable variables, the GatherActivity and the GatherViewModel. Every
 * inflate and bind overload passes the layout id to ViewDataBinding, with the default component
 * when none is given, and casts the result back to this type. The setters for the two variables
 * are abstract, so a concrete subclass decides how they are stored and rebound.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.activity.GatherActivity;
import com.elrimex.elrimex.kotlin.viewModel.GatherViewModel;

public abstract class ActivityGatherBinding extends ViewDataBinding {

	@NonNull
	public final AppBarLayout appBarLayout;
	@NonNull
	public final ImageView avatar;
	@NonNull
	public final ImageView back;
	@NonNull
	public final View bg;
	@NonNull
	public final View bgCollapsed;
	@NonNull
	public final CollapsingToolbarLayout collapsing;
	@NonNull
	public final CoordinatorLayout container;
	@NonNull
	public final TextView des;
	@NonNull
	public final ImageView img;
	@NonNull
	public final TextView info;
	@NonNull
	public final ConstraintLayout infoLayout;
	@NonNull
	public final View line;
	@NonNull
	public final ImageView login;
	@NonNull
	public final ImageView more;
	@NonNull
	public final TextView name;
	@NonNull
	public final PageRefreshLayout page;
	@NonNull
	public final ConstraintLayout parent;
	@NonNull
	public final RecyclerView rv;
	@NonNull
	public final ImageView tag;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView userName;

	/**
	 * This is public and not final, so callers can write it directly as well as through the
	 * abstract setter, and getModleView returns whatever it holds.
	 */
	@Bindable
	public GatherActivity mModelView;

	@Bindable
	public GatherViewModel mViewModel;

	/**
	 * Each view argument is stored unchanged in the field of the same name. Only _localFieldCount
	 * is forwarded to ViewDataBinding.
	 */
	public ActivityGatherBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageView avatar, ImageView back, View bg, View bgCollapsed, CollapsingToolbarLayout collapsing, CoordinatorLayout container, TextView des, ImageView img, TextView info, ConstraintLayout infoLayout, View line, ImageView login, ImageView more, TextView name, PageRefreshLayout page, ConstraintLayout parent, RecyclerView rv, ImageView tag, Toolbar toolbar, TextView userName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBarLayout = appBarLayout;
		this.avatar = avatar;
		this.back = back;
		this.bg = bg;
		this.bgCollapsed = bgCollapsed;
		this.collapsing = collapsing;
		this.container = container;
		this.des = des;
		this.img = img;
		this.info = info;
		this.infoLayout = infoLayout;
		this.line = line;
		this.login = login;
		this.more = more;
		this.name = name;
		this.page = page;
		this.parent = parent;
		this.rv = rv;
		this.tag = tag;
		this.toolbar = toolbar;
		this.userName = userName;
	}

	@NonNull
	public static ActivityGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// This uses the default component from DataBindingUtil and leaves the choice of parent and
		// attachment to the caller.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityGatherBinding inflate(@NonNull LayoutInflater inflater) {
		// The result is inflated with no parent and is not attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivityGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.activity_gather. The cast assumes the binding it
		// returns is for this layout.
		return ((ActivityGatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gather, root, attachToRoot, component));
	}
	@Deprecated
	@NonNull
	public static ActivityGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ((ActivityGatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gather, null, false, component));
	}

	/**
	 * setModleView fills the mModelView field that getModleView returns.
	 */
	public abstract void setModleView(@Nullable GatherActivity modeView);
	/**
	 * Implementations receive the view model, which may be null.
	 */
	public abstract void setViewModel(@Nullable GatherViewModel viewModel);

	public static ActivityGatherBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityGatherBinding bind(@NonNull View view, @Nullable Object component) {
		// This binds an already inflated view. The layout id tells ViewDataBinding which binding
		// class to create for the view.
		return ((ActivityGatherBinding)bind(component, view, R.layout.activity_gather));
	}

	@Nullable
	public GatherActivity getModleView() {
		// This returns null until the field has been assigned.
		return mModelView;
	}

	@Nullable
	public GatherViewModel getViewModel() {
		// This returns mViewModel, which stays null until it is assigned.
		return mViewModel;
	}
}
