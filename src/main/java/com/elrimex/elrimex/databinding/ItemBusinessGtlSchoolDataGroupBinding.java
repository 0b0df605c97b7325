/*
 * Declares the view fields and two bindable variables, a view model and a data group, for one
 * group item. Static helpers inflate the group layout or bind an existing view, and return the
 * binding typed as this class. Storing the variables is left to a subclass through the two
 * abstract setters.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.kotlin.model.SchoolDataGroup;
import com.elrimex.elrimex.kotlin.viewModel.EduViewModel;

public abstract class ItemBusinessGtlSchoolDataGroupBinding extends
		ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout head;
	@NonNull
	public final android.widget.TextView headTv1;
	@NonNull
	public final android.widget.TextView headTv2;
	@NonNull
	public final android.widget.LinearLayout llMore;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rv;

	/**
	 * Each view is supplied already looked up, and the fields are final, so none can be replaced
	 * after construction.
	 */
	public ItemBusinessGtlSchoolDataGroupBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			androidx.constraintlayout.widget.ConstraintLayout head,
			android.widget.TextView headTv1,
			android.widget.TextView headTv2,
			android.widget.LinearLayout llMore,
			androidx.recyclerview.widget.RecyclerView rv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.head = head;
		this.headTv1 = headTv1;
		this.headTv2 = headTv2;
		this.llMore = llMore;
		this.rv = rv;
	}

	@Nullable
	public EduViewModel getViewModel() {
		return viewModel;
	}

	public abstract void setViewModel(@Nullable EduViewModel viewModel);

	@Bindable
	public EduViewModel viewModel;

	/**
	 * Reads the public dataGroup field directly, so a write straight to that field is also seen
	 * here.
	 */
	@Nullable
	public SchoolDataGroup getModel() {
		return dataGroup;
	}

	public abstract void setModel(@Nullable SchoolDataGroup dataGroup);

	@Bindable
	public SchoolDataGroup dataGroup;

	/**
	 * Inflates with the default binding component; when attachToRoot is false, root only supplies
	 * layout parameters.
	 */
	@NonNull
	public static ItemBusinessGtlSchoolDataGroupBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
	 * group itself.
	 */
	@NonNull
	public static ItemBusinessGtlSchoolDataGroupBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBusinessGtlSchoolDataGroupBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ItemBusinessGtlSchoolDataGroupBinding) ViewDataBinding
				.inflateInternal(
						inflater,
						com.elrimex.elrimex.R.layout.item_business_gtl_school_data_group,
						null, false, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static ItemBusinessGtlSchoolDataGroupBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ItemBusinessGtlSchoolDataGroupBinding) ViewDataBinding
				.inflateInternal(
						inflater,
						com.elrimex.elrimex.R.layout.item_business_gtl_school_data_group,
						root, attachToRoot, bindingComponent);
	}

	/**
	 * Binds a view already inflated from item_business_gtl_school_data_group, using the default
	 * binding component.
	 */
	public static ItemBusinessGtlSchoolDataGroupBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemBusinessGtlSchoolDataGroupBinding bind(
			@NonNull View view, @Nullable Object bindingComponent) {
		return (ItemBusinessGtlSchoolDataGroupBinding) bind(bindingComponent,
				view,
				com.elrimex.elrimex.R.layout.item_business_gtl_school_data_group);
	}
}
