/*
 * Serves as the shared base screen for a business circle thread list: onCreate sets the layout,
 * opens two DAOs, builds an asynchronous image loader, then wires up the main views, a list header
 * card with business details, a list footer and a pull-to-refresh header before handing off to the
 * subclass's initData. Subclasses supply the adapter, data loading, side-menu content, posting and
 * refresh behaviour through the abstract methods. A pull gesture reaches them because this class
 * registers itself as the refresh listener and forwards onRefreshStarted to
 * onRefreshScroolStarted.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.base.ui.CicleBaseActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.view.AbsMyHeaderTransformer;
import com.elrimex.elrimex.view.FlowLayout;
import com.elrimex.elrimex.view.RatingBarView;
import com.elrimex.elrimex.view.SlidingMenu;

import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public abstract class BusinessCricleBaseActivity extends CicleBaseActivity implements OnRefreshListener{

	public GestureDetector detector;
	protected Screen screen;
	protected boolean isFaTie = false;
	protected SlidingMenu menu;
	protected View footer;
	protected View headView;
	/**
	 * Set by initConfig: 0 when the fid is in neither no-publish list, 1 when it is in the first
	 * entry's list, 2 when it is only in the second's.
	 */
	protected int send_flag = 0;
	protected TextView title_text, tv_lv_footer,
			delete_thread, move_backlist, move_top, cancel;
	protected LinearLayout forum_left_btn_layout;
	protected ImageLoader mImageLoader;
	protected ListView listv;
	private int mpage = 1;
	protected RelativeLayout share_btn_relative;
	protected RelativeLayout side_bar_btn_rel;
	private ImageView side_bar_btn;
	public ImageView sendImg;
	private AbsMyHeaderTransformer headerTransformer;
	private FrameLayout contentLayout;
	
	protected PullToRefreshLayout mPullToRefreshLayout;
	private RelativeLayout reLyt;

	protected LinearLayout lineLyt;
	protected TextView title_left_text;
	protected ImageView img_no_jinhua;
	protected MyInfoResponseDataDao userDao;
	protected boolean isFirstDown = false;
	protected BbsCircleDao bbsCircleDao;
	protected RelativeLayout window;
	protected ImageView postreply_isselected;

	public Dialog mDialog;
	public ImageView interestAvator;
	public TextView threadCreatTime;
	public RelativeLayout threadMessage;
	public ImageView threadZan;
	public TextView threadZanText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	        setContentView(R.layout.business_threadlist_layout);
	        isFirstDown = false;
	        // If a DAO constructor throws SQLException the error is only printed, so one or both
	        // DAO fields may stay null for the rest of the activity.
	        try {
				bbsCircleDao = new BbsCircleDao(mApplication.getDatabaseHelper());
				userDao = new MyInfoResponseDataDao(getHelper());
			} catch (SQLException e) {
				e.printStackTrace();
			}
			mImageLoader = new ImageLoader(this, ImageLoader.Asynchronism.ON,
					ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
			screen = CommonUtil.getScreen(this);
			// initView must run before initHeadView, which hands the mPullToRefreshLayout found
			// there to the refresh setup; initData runs last so subclasses see every view already
			// built.
			initView();
			initLvHeadView();
			initFootView();
			initHeadView();
			initData();
	}


	@Override
	protected void doErrorInfo(Message msg) {

	}

	/**
	 * Shows a cancelable dialog titled with the app name; pressing its single button records a
	 * statistics event before dismissing.
	 */
	protected void alarmDialog(String prompt, String sConfrim) {
		Dialog alertDialog = new AlertDialog.Builder(this).setCancelable(true)
				.setTitle(getString(R.string.app_name)).setMessage(prompt)
				.setPositiveButton(sConfrim, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						statistics("400708");
						dialog.dismiss();

					}
				}).create();
		alertDialog.show();

	}

	protected boolean delTie(Object object) {

		boolean isnomine = false;
		if (object instanceof GetForumPostListResponseData.ForumPostListResponseData) {
			
		} else if (object instanceof GetAlbumListResponseData.AlbumInfo) {
			

		}
		return isnomine;

	}

	protected abstract void lvSetAdapter();
	
	/**
	 * Looks up the city's entry under "no_publish" in the bundled json.txt config and sets
	 * send_flag from which comma-separated fid list contains fid.
	 */
	protected void initConfig(String city, String fid) {
		try {
			// Reset first so a flag from an earlier call never survives; a missing "no_publish" or
			// city key throws JSONException, which is caught and leaves the flag at 0.
			send_flag = 0;
			String _no_publish_line_1;
			String _no_publish_line_2 = "";
			String json = CommonUtil.getConfigTxt(this, "json.txt");
			if (!"".equals(json)) {
				JSONObject jsonObject = new JSONObject(json);
				JSONObject nopubhshObject = jsonObject.getJSONObject("no_publish");
				JSONArray ja = nopubhshObject.getJSONArray(city);
				// Only the first two array entries are read; with fewer than two, no fid list is
				// read and both lines stay empty.
				if (ja.length() >= 2) {
					_no_publish_line_1 = ja.getJSONObject(0).getString("fid");
					_no_publish_line_2 = ja.getJSONObject(1).getString("fid");
				} else {
					_no_publish_line_1 = "";
				}
				// contains is only a quick pre-check; the exact token comparison stops partial
				// matches, e.g. fid "3" is contained in "12,34" but equals neither "12" nor "34",
				// so the flag stays 0, while fid "34" sets it to 1.
				if (_no_publish_line_1.contains(fid)) {
					String[] pLins = _no_publish_line_1.split(",", -1);
					for (String pline : pLins) {
						if (pline.equals(fid)) {
							send_flag = 1;
							return;
						}
					}

				}
				// The first list wins because a match there returns before this check is reached.
				if (send_flag == 0 && _no_publish_line_2.contains(fid)) {
					String[] pLins = _no_publish_line_2.split(",", -1);
					for (String pline : pLins) {
						if (pline.equals(fid)) {
							send_flag = 2;
							return;
						}
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public TextView businessName,businessFansNum,businessCaseNum,businessCommentNum;
	public ImageView businessAvatar,businessJoin;
	public TextView businessMobile,businessAddress;
	public RatingBarView ratingBarView;
	public FlowLayout flowLayout;
	public RelativeLayout addressLayout,promissLayout;
	public LinearLayout mobileLayout;
	public TextView businessGiftTv;
	public RelativeLayout businessGiftLayout;
	/**
	 * Inflates the business header card without a parent and stores its views in public fields; it
	 * is not added to the list here, so subclasses must attach it and fill in the name, counts,
	 * rating, address, mobile and gift views.
	 */
	public void initLvHeadView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		headView = inflater.inflate(R.layout.business_cricle_header, null);
		businessName = (TextView) headView.findViewById(R.id.business_name);
		businessAvatar = (ImageView) headView.findViewById(R.id.business_avater);
		businessFansNum = (TextView) headView.findViewById(R.id.business_fnas_num);
		businessCaseNum = (TextView) headView.findViewById(R.id.business_case_num);
		businessCommentNum = (TextView) headView.findViewById(R.id.business_comment_num);
		businessAddress = (TextView) headView.findViewById(R.id.address);
		businessMobile = (TextView) headView.findViewById(R.id.mobile);
		businessGiftTv = (TextView) headView.findViewById(R.id.business_gift_tv);
		businessGiftLayout = (RelativeLayout) headView.findViewById(R.id.business_gift_layout);
		businessJoin = (ImageView) headView.findViewById(R.id.join);
		ratingBarView = (RatingBarView) headView.findViewById(R.id.rating_bar);
		flowLayout = (FlowLayout) headView.findViewById(R.id.flowLayout);
		addressLayout = (RelativeLayout) headView.findViewById(R.id.address_layout);
		mobileLayout = (LinearLayout) headView.findViewById(R.id.mobile_layout);
		promissLayout = (RelativeLayout) headView.findViewById(R.id.promiss_layout);
	}
	
	/**
	 * Configures the pull-to-refresh header with the title text colour and a 44dp content height,
	 * registers this activity as the listener, and starts in the refreshing state so the indicator
	 * shows as soon as the screen opens.
	 */
	private void initHeadView() {
		headerTransformer = new AbsMyHeaderTransformer();
		headerTransformer.setmProgressDrawableColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setmTextColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setmContentHeight(DensityUtil.dp2px(BusinessCricleBaseActivity.this, 44));
		Options mOptions = Options.create().headerTransformer(headerTransformer).build();
		ActionBarPullToRefresh.from(BusinessCricleBaseActivity.this)
		.options(mOptions)
		.allChildrenArePullable()
		.listener(this)
		.setup(mPullToRefreshLayout);
		headerTransformer.setContentBackgroundColor(Color.WHITE);
		mPullToRefreshLayout.setRefreshing(true);
	}
	
	/**
	 * The footer is inflated but not attached to the list; subclasses add it and use tv_lv_footer
	 * and lineLyt to show the footer status.
	 */
	private void initFootView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		footer = inflater.inflate(R.layout.footview, null);
			reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
			tv_lv_footer = (TextView) footer.findViewById(R.id.textView2);
			lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
	}
	
	private void initView() {
		side_bar_btn = (ImageView) findViewById(R.id.side_menu_btn);
		side_bar_btn_rel = (RelativeLayout) findViewById(R.id.side_menu_btn_relative);
		mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.interest_pullToRefreshLayout);
		listv = (ListView) findViewById(R.id.list1);
		share_btn_relative = (RelativeLayout) findViewById(R.id.share_btn_relative);
		title_text = (TextView) findViewById(R.id.forum_title_text1);
		forum_left_btn_layout = (LinearLayout) findViewById(R.id.forum_left_btn_layout1);
		window = (RelativeLayout) findViewById(R.id.interest_threadlist_window);
		title_left_text = (TextView) findViewById(R.id.title_left_text1);
		img_no_jinhua = (ImageView) findViewById(R.id.img_no_jinhua);
		sendImg = (ImageView) findViewById(R.id.btn_send_tie);
		contentLayout = (FrameLayout) findViewById(R.id.content_layout);
	}

	/**
	 * Builds a right-side sliding menu whose behind offset is the screen width minus 240dp, so the
	 * menu panel stays about 240dp wide; e.g. on a 1080px screen where 240dp converts to 720px,
	 * the offset is 360px.
	 */
	protected void initSlideMenu(int menuId) {
		screen = CommonUtil.getScreen(this);
		// 获取侧边栏的宽度
		int width1 = screen.s_width - CommonUtil.dip2px(this, 240);
		// 初始化SlidMenu， 设置各项初始值
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		// 设置触摸屏幕的模式
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
		// 设置滑动菜单视图的宽度
		menu.setBehindOffset(width1);
		menu.setFadeDegree(0.35f);
		// 设置渐入渐出效果的值
		// 附加到Activity
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		// 设置滑动菜单的视图界面
		menu.setMenu(menuId);

	}

	protected abstract void initData();

	protected abstract void initSlideMenuView();

	protected abstract void SendTie();

	@Override
	public void onRefreshStarted(View view) {
		onRefreshScroolStarted(view);
		
	}
	protected abstract void onRefreshScroolStarted(View view);

}
