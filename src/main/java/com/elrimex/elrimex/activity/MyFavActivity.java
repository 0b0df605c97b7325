/*
 * Hosts a two-page ViewPager of saved items: posts on page 0 and products on page 1, each a
 * fragment created once in initViews. Tab clicks set currentPage, move the pager and restyle both
 * tabs. Swiping the pager clicks the matching tab, so both paths end in the same styling. The edit
 * button toggles the shared isEditMode flag and announces each change with a "MYFAV" broadcast.
 * Back first walks the products fragment's WebView history before closing the screen.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.MyFavFragment;
import com.elrimex.elrimex.fragment.MyCaseFragment;
import com.elrimex.elrimex.view.ViewClickListener;

/**
 * 收藏
 * 
 */
public class MyFavActivity extends BaseFragmentActivity {
	/**
	 * Static, so it can be read without a reference to this activity; initViews resets it to false
	 * so each new screen starts outside edit mode.
	 */
	public static boolean isEditMode = false;
	private ViewPager viewPager;
	private TextView postsTab, productsTab, editButton, leftTitleText;
	private LinearLayout tabGroup;
	private LinearLayout backLayout;
	private MyFavFragment postsFragment;
	private MyCaseFragment productsFragment;
	private int currentPage = 0;
	private FragmentAdapter pagerAdapter;
	private ElrimexApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = ElrimexApplication.getInstance();
		setContentView(R.layout.fav_layout);
		// Above API 9 the thread policy is replaced with one that permits everything, so
		// StrictMode reports no disk or network access on the main thread.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		{
			initViews();
			setListeners();
		}
	}

	private void initViews() {
		postsTab = (TextView) findViewById(R.id.title_posts);
		productsTab = (TextView) findViewById(R.id.title_products);
		editButton = (TextView) findViewById(R.id.title_right_txt);
		leftTitleText = (TextView) findViewById(R.id.title_left_txt);
		tabGroup = (LinearLayout) findViewById(R.id.group);
		viewPager = (ViewPager) findViewById(R.id.msg_notice_viewpager);
		backLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		// 左侧标题文字的颜色选择器
		ColorStateList colorStateList = null;
		XmlResourceParser xmlResourceParser;
		try {
			// The selector is parsed from an XML resource and the parser is closed after use; a
			// parse error is only printed.
			xmlResourceParser = getResources().getXml(
					R.drawable.textview_setwhite);
			colorStateList = ColorStateList.createFromXml(getResources(),
					xmlResourceParser);
			xmlResourceParser.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		leftTitleText.setTextColor(colorStateList);

		postsFragment = new MyFavFragment();
		productsFragment = new MyCaseFragment();
		pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// currentPage is still 0 here, so the screen opens on the posts page.
		viewPager.setCurrentItem(currentPage);
		isEditMode = false;
	}

	private void setListeners() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Clicks the tab group's child at the selected index, so the group's children must
				// be in page order; a position beyond the child count is ignored.
				if (tabGroup == null || tabGroup.getChildCount() <= position) {
					return;
				}
				tabGroup.getChildAt(position).performClick();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		postsTab.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Edit is offered only on the posts page; the products tab hides the button.
				currentPage = 0;
				viewPager.setCurrentItem(currentPage);
				postsTab.setTextColor(getResources()
						.getColor(R.color.color_white));
				postsTab.setBackgroundResource(R.drawable.collection_tab_red);
				productsTab.setTextColor(getResources().getColor(
						R.color.new_color));
				productsTab
						.setBackgroundColor(getResources().getColor(R.color.transparent));
				editButton.setVisibility(View.VISIBLE);
			}
		});
		productsTab.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Only the products tab sends a statistics event.
				setStatistics("401070");// 统计
				currentPage = 1;
				viewPager.setCurrentItem(currentPage);
				productsTab.setTextColor(getResources().getColor(
						R.color.color_white));
				productsTab
						.setBackgroundResource(R.drawable.collection_tab_red);
				postsTab.setTextColor(getResources().getColor(
						R.color.new_color));
				postsTab.setBackgroundColor(getResources().getColor(R.color.transparent));
				editButton.setVisibility(View.GONE);
			}
		});
		editButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Both branches flip the flag before broadcasting, so receivers see the new value;
				// the label switches between the edit and finish strings.
				if (isEditMode) {
					isEditMode = false;
					editButton.setText(getString(R.string.fav_novel_edit));
					// 通知编辑状态改变
					Intent intent = new Intent();
					intent.setAction("MYFAV");
					sendBroadcast(intent);
				} else {
					isEditMode = true;
					editButton.setText(getString(R.string.fav_novel_finish));
					// 通知编辑状态改变
					Intent intent = new Intent();
					intent.setAction("MYFAV");
					sendBroadcast(intent);
				}
			}
		});

		backLayout.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Checks the products fragment's WebView even while the posts page is shown.
				if (productsFragment.mWebView.canGoBack()) {
					productsFragment.mWebView.goBack();
				} else {
					finish();
				}
			}
		});
	}

	/**
	 * Returns the two fragments made in initViews: position 0 gives posts and any other position
	 * gives products, with a fixed count of 2.
	 */
	private class FragmentAdapter extends FragmentPagerAdapter {

		public FragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment;
			switch (position) {
			case 0:
				fragment = postsFragment;
				break;
			default:
				fragment = productsFragment;
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return 2;
		}
	}
}
