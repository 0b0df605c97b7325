/*
 * Displays a static law/terms page with a titled back bar. Both the title-bar back button and the
 * system back key set RESULT_OK before finishing, so a caller using startActivityForResult
 * receives OK either way.
 */
package com.elrimex.elrimex.activity;

import android.os.Bundle;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

public class UserLawActivity extends BaseFragmentActivity {

	private TitleBar titleBar;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.law_layout);
        initData();
		setupTitleBar();
		initListeners();
    }

	public void setupTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText(getResources().getString(R.string.setting_law));
        titleBar.setOnBackClickListener(new ViewClickListener() {

			@Override
            public void onViewClick(View v) {
				setResult(RESULT_OK);
				finish();
            }
        }, "返回");
	}

	/**
	 * Empty hooks that onCreate calls before and after setting up the title bar.
	 */
	public void initData() {

	}

	public void initListeners() {

	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
		super.onBackPressed();
	}
}
