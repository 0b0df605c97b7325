/*
 * Declares the two views of a data-source item, a divider and a text view, plus one bindable
 * variable holding a SchoolDataSource. Static inflate and bind helpers create the binding for the
 * item_business_gtl_school_data_source layout or attach it to an existing view. Storing the
 * variable is left to a subclass through setModel.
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

import com.elrimex.elrimex.kotlin.model.SchoolDataSource;

public abstract class ItemBusinessGtlSchoolDataSourceBinding extends
		ViewDataBinding {
	@NonNull
	public final android.view.View line;
	@NonNull
	public final android.widget.TextView source;

	/**
	 * Views arrive already looked up and are kept in final fields.
	 */
	public ItemBusinessGtlSchoolDataSourceBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount, android.view.View line,
			android.widget.TextView source) {
		super(_bindingComponent, _root, _localFieldCount);
		this.line = line;
		this.source = source;
	}

	/**
	 * Returns the public dataSource field as it stands, null until something sets it.
	 */
	@Nullable
	public SchoolDataSource getModel() {
		return dataSource;
	}

	public abstract void setModel(@Nullable SchoolDataSource dataSource);

	@Bindable
	public SchoolDataSource dataSource;

	/**
	 * Uses the default binding component; with attachToRoot false, root only provides layout
	 * parameters.
	 */
	@NonNull
	public static ItemBusinessGtlSchoolDataSourceBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemBusinessGtlSchoolDataSourceBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passing a null root and false means the new view has no parent until the caller adds it.
	 */
	@Deprecated
	@NonNull
	public static ItemBusinessGtlSchoolDataSourceBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ItemBusinessGtlSchoolDataSourceBinding) ViewDataBinding
				.inflateInternal(
						inflater,
						com.elrimex.elrimex.R.layout.item_business_gtl_school_data_source,
						null, false, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static ItemBusinessGtlSchoolDataSourceBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ItemBusinessGtlSchoolDataSourceBinding) ViewDataBinding
				.inflateInternal(
						inflater,
						com.elrimex.elrimex.R.layout.item_business_gtl_school_data_source,
						root, attachToRoot, bindingComponent);
	}

	/**
	 * Attaches a binding, built with the default component, to a view already inflated from this
	 * layout.
	 */
	public static ItemBusinessGtlSchoolDataSourceBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemBusinessGtlSchoolDataSourceBinding bind(
			@NonNull View view, @Nullable Object bindingComponent) {
		return (ItemBusinessGtlSchoolDataSourceBinding) bind(bindingComponent,
				view,
				com.elrimex.elrimex.R.layout.item_business_gtl_school_data_source);
	}
}
