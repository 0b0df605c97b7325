/*
 * Shows an About screen with the version, customer-service phone, website and registration text,
 * then handles taps on four rows. onCreate inflates the binding before it calls init, createView
 * and setClickListener, because all three read mBinding. CommonUtil.isElrimexPackage chooses
 * between two sets of icon visibility, URL and registration text. The same check in goWeb19lou
 * opens the site that createView displays.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.databinding.AboutLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class AboutActivity extends BaseFragmentActivity implements View.OnClickListener{

	/**
	 * Assigned in onCreate by DataBindingUtil and null before that point.
	 */
	private AboutLayoutBinding mBinding;

	public void createView() {
		
		this.mBinding.versionText.setText(this.getResources().getString(R.string.version_name));
		
		// The result drives three choices below. The phone text is the same in both branches.
		boolean isElrimex = CommonUtil.isElrimexPackage();
		if (isElrimex) {
			mBinding.nineteenicon.setVisibility(View.VISIBLE);
		} else {
			mBinding.nineteenicon.setVisibility(View.GONE);
		}

		if (isElrimex) {
			this.mBinding.companyPhone.setText(Constant.CUSTOMER_SERVICE_PHONENUM);
			this.mBinding.companyUrl.setText("https://m.forum.example");
		} else {
			this.mBinding.companyPhone.setText(Constant.CUSTOMER_SERVICE_PHONENUM);
			this.mBinding.companyUrl.setText("https://go.portal.example/app");
		}
		if (isElrimex) {
			mBinding.tv.setText("浙B2-20120002-9A");
		} else {
			mBinding.tv.setText("渝ICP备12001020号-2A");
		}
	}

	public void init() {
		WindowUtil.setStatusBarFontDark(this,true);
		// Makes the blank top view as tall as the status bar before the first layout pass, so the
		// title bar sits below the status bar.
		mBinding.vTopBlank.getLayoutParams().height = DensityUtil.getStatusBarHeight();
		mBinding.titleBar.setTitleText(this.getResources().getString(R.string.setting_about));
		mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				finish();
			}
		},"");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The ids here match the four rows registered in setClickListener. A click from any other
		// view does nothing.
		if(id == R.id.rl_internet) {
			goWeb19lou();

		} else if(id == R.id.rl_phone) {
			doMobile();
		}else if (id == R.id.sdk_rule){
			doSdkRule();
		}else if (id == R.id.support){
			doSupport();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come first, because init, createView and setClickListener dereference mBinding.
		mBinding = DataBindingUtil.setContentView(this,R.layout.about_layout);

		this.init();

		this.createView();

		this.setClickListener();
	}

	public void setClickListener() {

		mBinding.rlInternet.setOnClickListener(this);
		mBinding.rlPhone.setOnClickListener(this);
		mBinding.sdkRule.setOnClickListener(this);
		mBinding.support.setOnClickListener(this);
	}


	private void goWeb19lou() {
		if (CommonUtil.isElrimexPackage()) {
			// Opens the same URL that createView shows for this package.
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://m.forum.example")));
		} else {
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://go.portal.example/app")));
		}
	}
	
	private void doMobile() {

		// Keeps digits only, so "(0571) 888-1234" becomes "05718881234" for the tel: URI.
		final String number = Constant.CUSTOMER_SERVICE_PHONENUM.replaceAll("[^0-9]", "");

		// If the constant has no digits, no dialog is shown.
		if (number.length() < 1)
			return;

		// ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
		// negative button has no listener, so it only closes the dialog.
		new AlertDialog
				.Builder(this)
				.setTitle(this.getString(R.string.app_name))
				.setMessage(number)
				.setNegativeButton("取消", null)
				.setPositiveButton("确认", (dialog, which) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)))).show();
	}

	private void doSdkRule(){
		WebviewLoadUtil.addWebviewLoadJS(this, AppLink.INSTANCE.getUserAgreement());
	}

	private void doSupport(){
		// The statistic code is recorded before the launch, even if the launch then fails.
		this.setStatistics("800107");

		// A market URI built from this app's package name opens its store listing.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());

		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// If no installed app handles the market URI, startActivity throws. The empty catch then
		// leaves the screen as it was.
		try {
			startActivity(intent);
		} catch (Exception e) {
		}
	}
}
