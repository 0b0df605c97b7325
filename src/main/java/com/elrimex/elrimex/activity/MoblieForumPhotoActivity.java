/*
 * Shows a forum's photo feed by hosting a MobileForumPhotoFragment, with a title bar that switches
 * the feed between two modes and opens related screens. onCreate reads the forum id, city name and
 * back-label extras, attaches the fragment under the tag "photo", then finds the views, fills
 * their labels and installs the click listeners, in that order because the later steps use the
 * view fields. The two tab listeners keep isTopOrNew in step with the fragment's copy and ask it
 * to reload. The third title button's action follows that mode. Most button taps first send a
 * statistics code through LoadData.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetTopTidsResponseData;
import com.elrimex.elrimex.fragment.MobileForumPhotoFragment;
import com.elrimex.elrimex.view.AbOnListViewListener;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.statisticssdk.core.LoadData;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MoblieForumPhotoActivity extends BaseFragmentActivity implements AbOnListViewListener
{
	protected FragmentManager mFragmentManager; 
	/*
	 * 标题控件定义
	 */
	private TextView back;
	private TextView top;
	private TextView newest;
	private TextView topNew;
	private RelativeLayout takePhoto;
	private RelativeLayout mobile_back_layout;
	/*
	 * 数据控件定义
	 */
	private int isTopOrNew = 2;
	private String orderby = "createdAt";
	private long fid;
	private String cityName = "";
	private long mTid = -1;
	private long mAuthorPid = 0;
	private String connected = "";
	private Intent intent;
	private AbOnListViewListener mListViewListener;
	public boolean isAll = true;
	private String str = "";
	private String str1 = "";
	private int currentWeek = 0;
	private int count = 0;
	private ImageLoader mImageLoader = new ImageLoader(this);
	private String forumName = "";
	private int imgwidth = 0;
	private Display display;
	private View waterfall_activity;
	private final int DISPLAY_COLUMNS = 2;
	public int dateId = 201438;
	private String[] as;
	private GetTopTidsResponseData getTopTidsResponse = new GetTopTidsResponseData();
	private String from = "";
	private TextView mobile_left_text;
	/**
	 * Keys of images already shown; listViewOnRefresh empties it so a reload starts over.
	 */
	List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moblie_forum_photo_layout);
		intent = getIntent();
		// fid falls back to 0 when the extra is absent; cityName and from are null in that case,
		// since getStringExtra returns null for missing keys.
		fid = intent.getLongExtra("fid", 0);
		cityName = intent.getStringExtra("cityName");
		from = intent.getStringExtra("fromAddress");
		mFragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		MobileForumPhotoFragment moibleForumPhotoFragment = new MobileForumPhotoFragment();
		// The forum id and city are written straight into the fragment's fields before the
		// transaction is committed.
		moibleForumPhotoFragment.fid = fid;
		moibleForumPhotoFragment.cityName = cityName;
		// The tag "photo" is how the tab listeners find this fragment again, so it must match the
		// findFragmentByTag calls below.
		ft.replace(R.id.watellfull_content1, moibleForumPhotoFragment, "photo");
		ft.commit();
		display = this.getWindowManager().getDefaultDisplay();
		// Width of one of two columns after an 18 px margin, in integer division: a 720 px screen
		// gives (720-18)/2 = 351, and 719 px gives 350.
		imgwidth = (display.getWidth()-18)/(2);
		// findViewsById must run before initView and setOnClickListener, since both use the view
		// fields it fills.
		findViewsById();
		initView();
		setOnClickListener();
	}
	
	/**
	 * @Function: com.elrimex.elrimex.activity.MoblieForumPhotoActivity.FindViewsById
	 * @Description:初始化界面元素
	 */
	private void findViewsById()
	{
		/*
		 * 初始化界面布局
		 */
		back = (TextView) this.findViewById(R.id.mobile_forum_back);
		top = (TextView) this.findViewById(R.id.top);
		newest = (TextView) this.findViewById(R.id.newest);
		topNew = (TextView) this.findViewById(R.id.loadto);
		takePhoto = (RelativeLayout) this.findViewById(R.id.takephoto);
		mobile_left_text = (TextView)findViewById(R.id.mobile_left_text);
		mobile_back_layout = (RelativeLayout)this.findViewById(R.id.mobile_back_layout);
	}
	
	/**
	 * @Function: com.elrimex.elrimex.activity.MoblieForumPhotoActivity.initView
	 * @Description:初始化界面数据
	 */
	private void initView()
	{
		topNew.setText("我的");
		// Same column-width formula as in onCreate, computed again from the current display.
		display = this.getWindowManager().getDefaultDisplay();
		imgwidth = (display.getWidth()-18)/(2);
		mobile_left_text.setText(from);
	}
	
	/**
	 * @Function: com.elrimex.elrimex.activity.MoblieForumPhotoActivity.setOnClickListener
	 * @Description:为界面元素设置监听器
	 */
	private void setOnClickListener()
	{
		takePhoto.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick (View v)
			{
				// The user counts as logged out only when the token is empty and the user id is 0.
				// Then the login screen opens with flag 1 and the method returns before any
				// statistics are sent or the post screen opens.
				if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0)
				{
					Intent intent = new Intent(MoblieForumPhotoActivity.this, OtherWayLoginActivity.class);
					intent.putExtra("flag", 1);
					startActivityIfLogin(intent);
					overridePendingTransition(R.anim.myhome_in, 0);
					return;
				}
				statistics.content="300305";
				LoadData.getInstance().statisticsDate(statistics, false);
				Intent intent = new Intent(MoblieForumPhotoActivity.this, MobileForumPostActivity.class);
				intent.putExtra("fid", fid);
				intent.putExtra("domain", cityName);
				intent.putExtra("taking_flag", 0);
				// forumName is only set here, so the first tap fills in the default name and later
				// taps reuse it.
				if ("".equals(forumName))
				{
					forumName = "随手拍";
				}
				intent.putExtra("forumName", forumName);
				startActivity(intent);
			}
		});
		
		top.setOnClickListener(new OnClickListener()
		{
			@SuppressLint ("ResourceAsColor")
			@Override
			public void onClick (View v)
			{
				/*
				 * 标签统计
				 */
				statistics.content = "300301";
				LoadData.getInstance().statisticsDate(statistics, false);
				// Acts only when switching from mode 2. Tapping the already-selected tab still
				// sends the statistics code but changes nothing else. The label becomes "往期", the
				// tab styles swap, and the fragment's mode is set before it is asked to refresh
				// with 1.
				if (isTopOrNew == 2)
				{
					topNew.setText("往期");
					top.setBackgroundResource(R.drawable.tittle_lefttab_off);
					top.setTextColor(Color.rgb(255, 255, 255));
					newest.setBackgroundResource(R.drawable.tittle_righttab_on);
					newest.setTextColor(Color.rgb(135, 145, 13));
					isTopOrNew = 1;
					((MobileForumPhotoFragment) mFragmentManager.findFragmentByTag("photo")).isTopOrNew = isTopOrNew;
					((MobileForumPhotoFragment) mFragmentManager.findFragmentByTag("photo")).listViewOnRefresh1(1);
				}
			}
		});
		newest.setOnClickListener(new OnClickListener()
		{
			@SuppressLint ("ResourceAsColor")
			@Override
			public void onClick (View v)
			{
				statistics.content = "300302";
				LoadData.getInstance().statisticsDate(statistics, false);
				// Mirror of the top tab: runs only from mode 1. It restores the "我的" label and
				// styles, then sets the fragment's mode to 2 and refreshes it.
				if (isTopOrNew == 1)
				{
					topNew.setText("我的");
					top.setBackgroundResource(R.drawable.tittle_lefttab_on);
					top.setTextColor(Color.rgb(135, 145, 13));
					newest.setBackgroundResource(R.drawable.tittle_righttab_off);
					newest.setTextColor(Color.rgb(255, 255, 255));
					isTopOrNew = 2;
					((MobileForumPhotoFragment) mFragmentManager.findFragmentByTag("photo")).isTopOrNew = isTopOrNew;
					((MobileForumPhotoFragment) mFragmentManager.findFragmentByTag("photo")).listViewOnRefresh1(2);
				}
			}
		});
		
		back.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				// Both the back text and its surrounding layout close the screen with RESULT_OK.
				setResult(RESULT_OK);
				finish();
			}
		});
		mobile_back_layout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				setResult(RESULT_OK);
				finish();
			}
		});
		
		topNew.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick (View arg0)
			{
				// In mode 1 the button reads "往期" and opens MobilePhotoTopActivity with request
				// code 110. Its result reaches onActivityResult, which only forwards to super.
				if (isTopOrNew == 1)
				{
					statistics.content = "300304";
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(MoblieForumPhotoActivity.this, MobilePhotoTopActivity.class);
					intent.putExtra("fromAddress", "返回");
					intent.putExtra("fid", fid);
					intent.putExtra("cityName", cityName);
					startActivityForResult(intent, 110);
				}
				else
				{
					// In mode 2 the button reads "我的". It uses the same logged-out test as the
					// photo button, then sends the statistics code and two Baidu events before
					// opening MyPostActivity.
					if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0)
					{
						Intent intent = new Intent(MoblieForumPhotoActivity.this, OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						startActivityIfLogin(intent);
						overridePendingTransition(R.anim.myhome_in, 0);
						return;
					}
					/*
					 * 标签统计
					 */
					statistics.content = "800300";
					LoadData.getInstance().statisticsDate(statistics, false);
					StatService.onEvent(MoblieForumPhotoActivity.this, "APP5_我家-我的帖子", "pass", 1);
					StatService.onEvent(MoblieForumPhotoActivity.this, "APP5_我家-我的帖子", "eventLabel", 1);
					Intent intent = new Intent(MoblieForumPhotoActivity.this, MyPostActivity.class);
					intent.putExtra("fromAddress", "返回");
					startActivity(intent);
				}
			}
		});
		
	}
	
	@Override
	public void onResume ()
	{
		super.onResume();
	}
	
	@Override
	public void onPause ()
	{
		super.onPause();
	}
	
	@Override
	public void onActivityResult (int requestCode,int resultCode,Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Fades the image in from fully transparent to opaque over mintime milliseconds, slowing
	 * toward the end.
	 */
	public void imageAnimate (ImageView iv,int mintime)
	{
		AlphaAnimation aa = new AlphaAnimation(0, 1);
		aa.setDuration(mintime);
		aa.setInterpolator(new DecelerateInterpolator());
		iv.startAnimation(aa);
	}
	
	public void listViewOnRefresh()
	{
		if (isTopOrNew == 2)
		{
		}
		// Shown-image keys are cleared before onRefresh runs.
		displayedImages.clear();
		this.onRefresh();
	}
	
	public void onRefresh()
	{
		if (isTopOrNew == 2)
		{
		}
	}
	
	@Override
	public void onLoadMore()
	{
	}
	
	/**
	 * Classifies the connection into connected as "none", "wifi", "2G" or "3G". If the
	 * ConnectivityManager is null, connected keeps its previous value, which starts as "".
	 */
	private void getOnline()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (cm != null)
		{
			NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
			if (netWorkInfo != null && netWorkInfo.isAvailable())
			{
				// The mobile state is tested before Wi-Fi. A connected or connecting mobile link
				// yields "2G" even when Wi-Fi is also up.
				NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				State mobileState = null;
				if (mobileInfo != null)
				{
					mobileState = mobileInfo.getState();
				}
				NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// A missing Wi-Fi NetworkInfo is treated as DISCONNECTED, so the equals checks
				// below never see null.
				State wifiState = wifiInfo != null ? wifiInfo.getState() : State.DISCONNECTED;
				if (mobileState == null)
				{
					// With no mobile NetworkInfo, only Wi-Fi decides: connected or connecting
					// gives "wifi", anything else gives "3G", which the radio-type step may then
					// change.
					if (!wifiState.equals(State.CONNECTED) && !wifiState.equals(State.CONNECTING))
					{
						connected = "3G";
					}
					else
					{
						connected = "wifi";
					}
				}
				else if (mobileState.equals(State.CONNECTED) || mobileState.equals(State.CONNECTING))
				{
					connected = "2G";
				}
				else if (wifiState.equals(State.CONNECTED) || wifiState.equals(State.CONNECTING))
				{
					connected = "wifi";
				}
				else
				{
					connected = "3G";
				}
			}
			else
			{
				connected = "none";
			}
		}
		// The mobile labels are refined by radio type. EDGE gives "2G", HSPA gives "3G", and a
		// type in neither list (for example LTE) keeps the label from the first stage. An initial
		// "2G" with HSDPA ends as "3G".
		if (connected.equals("2G") || connected.equals("3G"))
		{
			if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_GPRS
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EDGE
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_CDMA)
			{
				connected = "2G";
			}
			else if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP)
			{
				connected = "3G";
			}
		}
	}


	/**
	 * Empty override required by the listener interface; back navigation is handled by the click
	 * listeners instead.
	 */
	@Override
	public void onback ()
	{
	}
	
}
