/*
 * Runs the app's current user's own home page. A header shows name, grade, gold, medals, a
 * verification badge and a changeable cover image, above one ListView that shows either the user's
 * posts or a two-row profile view. initUI starts four loads: the profile, the cover image, a
 * worker-thread request for the post total, and a first GetMyPostTask. Later pages come from the
 * scroll listener or the footer's retry text; those paths and the pull-to-refresh listener cancel
 * a running post task before storing a new one in task. Posts gather in mPostData, which
 * MyPostListAdapter reads directly at bind time, and both adapters return the same shared tab view
 * as row 0. The tab listeners and the scroll listener share the isMyinfo, isMyThr, isNormalMyinfo,
 * isNormalMythr and isHide flags, which decide which tab bar and header stay visible and which tab
 * is highlighted.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageUtil;
import com.elrimex.elrimex.common.Setting;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAttentionRequestData;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.DeleteAttentionRequestData;
import com.elrimex.elrimex.communication.data.DeleteAttentionResponseData;
import com.elrimex.elrimex.communication.data.GetMobileBgUrlRequestData;
import com.elrimex.elrimex.communication.data.GetMobileBgUrlResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.GetMyPostRequestData;
import com.elrimex.elrimex.communication.data.GetMyPostResponseData;
import com.elrimex.elrimex.communication.data.SaveMobileBgUrlRequestData;
import com.elrimex.elrimex.communication.data.SaveMobileBgUrlResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.communication.data.isAttentionRequestData;
import com.elrimex.elrimex.communication.data.isAttentionResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.database.dao.UserPostListDao;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;

import java.io.File;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的个人主页
 */
@SuppressLint("NewApi")
public class MyHomeActivity extends BaseFragmentActivity{
	

	private TitleBar titlebar;									// 标题栏
	private LinearLayout back;									// 返回键
	private LinearLayout msg;									// 消息提醒键
	private RoundedImageView hisAvatar;							// 我的头像
	private TextView userName;									// 我的用户名
	private TextView grade;										// 我的用户等级
	private ImageView verify;									// 我的验证类型
	private TextView gold;										// 我的金币
	private ImageView imageView_background;						// 顶部的背景
	private Button checkInButton;								// “去发帖”按钮
	private ProgressBar progressBar1;
	private LinearLayout mLoadlayout;
	private View footer;
	private TextView textview;
	private LinearLayout lineLyt;
	private String hisSexString;
	private String hisStageString;
	private String hisBirthdayString;
	private RelativeLayout reLyt;
	private OnlyHeadPullToRefreshView mpullview;
	private ListView mlistv;
	private View hishome_layout_top;
	private View hishome_layout_top_fg;
	private LinearLayout nameLayout;
	private RelativeLayout group;
	private RelativeLayout fg_group;
	/**
	 * Shared image loader for the header avatar, the cover, the medal icons and every post row;
	 * onResume and the post rows call its setESystime.
	 */
	private ImageLoader mImageLoader = new ImageLoader(this);
	/**
	 * Next page number to request. A successful refresh sets it to 2 and each successful appended
	 * page adds 1, so after pages 1 to 3 load it holds 4. A failed load leaves it unchanged, so
	 * the footer retry asks for the same page again.
	 */
	private int page = 1; 
	private boolean isAdd = false;
	/**
	 * Set in onCreate from the app's current user id. Every post request, the stored post rows and
	 * the message screen use it as the uid.
	 */
	public Long hisUid = (long) 0;
	private String hisName = "";
	private ElrimexApplication elrimexApplication;
	private MyPostListAdapter madpt;
	/**
	 * Backing list of MyPostListAdapter, which reads this field by index. Adapter position p shows
	 * element p - 1 because row 0 is the tab view. GetMyPostTask clears, appends to and filters it
	 * on the UI thread.
	 */
	private List<UserPostData> mPostData = new ArrayList<UserPostData>();
	private UserPostListDao postDao = null;
	private RelativeLayout newUserdPaceLayout;					// TA还没有发帖
	private ImageView mNopostRefresh;
	private RelativeLayout mNopostlayout;
	private Long OUT_OF_MAX_PAGE = (long) 2;
	/**
	 * Page size sent with every post request and used for the database offset. GetMyPostTask's
	 * last-page check divides by a literal 20.0, so the two must change together.
	 */
	private int perPage = 20;
	/**
	 * Posts whose city name is one of these are removed from mPostData by
	 * delFleaMarketAnd19LouHomeThread after each page arrives.
	 */
	private String[] needDelThreadCityName = {"support", "tiaozao"};
	private RelativeLayout edit_layout;						    // 编辑按钮
	/**
	 * Filled from the profile editor's result. When non-empty, the back buttons return it as
	 * "avatarData" with result code 19.
	 */
	public String avatarUrl = "";
	private String isUpPic = "";
	private String newSgin;
	private LayoutInflater mInflater;
	private TextView titlebar_txt;													
	/**
	 * Replaced on a worker thread by GetMyInfoTask and read on the UI thread by MyInfoAdapter, the
	 * edit button and onActivityResult. The adapter and the edit button check getUser() for null
	 * before use.
	 */
	GetMyInfoResponseData getMyInfoResponseData = new GetMyInfoResponseData();
	private MyInfoResponseDataDao dao = null;
	private MyInfoAdapter myInfoAdapter;
	/**
	 * The post task started last by the refresh, retry or scroll paths; they test its status so
	 * only one of their loads runs at a time. Tasks started from queryMyThread or the empty-state
	 * refresh icon are not stored here.
	 */
	private GetMyPostTask task;
	/**
	 * Written by getToatalThreat on a plain worker thread and read by the tab listeners on the UI
	 * thread, hence volatile.
	 */
	private volatile String threadNum;
	private TextView fg_info_txt;
	private TextView fg_thread_txt;
	private TextView fg_thread_num;
	private ImageView intro_line;	
	private ImageView thread_line;
	private ImageView fg_intro_line;  // bottom red line
	private ImageView fg_thread_line;
	private RelativeLayout hisIntro;						// 个人资料
	private RelativeLayout hisThread;						// 我的帖子
	private RelativeLayout fg_hisIntro;
	private RelativeLayout fg_hisThread;
	/**
	 * Forum id passed to ForumThreadsListActivity when the empty state's go-post button is tapped.
	 */
	private Long defFid = 2110l;							// 新人本营
	private TextView thread_txt;
	private TextView thread_num;
	private TextView info_txt;
	private Dialog dialog;
	private ProgressDialog progressDialog = null;
	/**
	 * Camera output file. onSaveInstanceState keeps its path so onActivityResult can still find
	 * the photo if the activity is recreated while the camera is open.
	 */
	private File picFile;
	private File picFileSmall;
	/**
	 * Original URL of the uploaded cover, written by UpdateUserInfoTask in the background and read
	 * by SaveMobileBgUrlTask.
	 */
	private String mOrigUrl;
	private String mBgUrl = "";
	/**
	 * Request codes of the cover flow: camera, gallery pick and crop. NONE is compared with
	 * resultCode in onActivityResult, where 0 is the platform's cancelled result.
	 */
	private static final int NONE = 0;
	private static final int PHOTOHRAPH = 1;
	private static final int PHOTOZOOM = 2;
	private static final int PHOTORESOULT = 3;
	private static final String IMAGE_UNSPECIFIED = "image/*";
	private static final String STAGE_0 = "保密";
	private static final String STAGE_1 = "单身";
	private static final String STAGE_2 = "恋爱";
	private static final String STAGE_3 = "准新人";
	private static final String STAGE_4 = "新婚";
	private static final String STAGE_5 = "准爸准妈";
	private static final String STAGE_6 = "孩爸孩妈";
	private boolean canShare = false;			
	/**
	 * Tab state shared with ScrollListener. isMyinfo and isMyThr mark a tab chosen on the
	 * activity's own tab bar, and the Normal pair marks one chosen on the list's row-0 tab bar.
	 * isHide records that the header was collapsed by an own-bar choice.
	 */
	private boolean isMyinfo = false;
	private boolean isNormalMyinfo = false;
	private boolean isMyThr = false;
	private boolean isNormalMythr = true;
	private boolean isHide = false;
	private boolean isBidThread = false;
	/**
	 * False while an appended page load is pending, so the scroll listener does not start another.
	 * GetMyPostTask sets it back when a page arrives, and the pull and scroll paths reset it when
	 * they cancel a running page load. After a failed page load it stays false, so only the
	 * footer's retry text can fetch the next page.
	 */
	private boolean loadmorefinish = true;           //表示是否加载更多
	/**
	 * Server total of posts from the last successful page; the scroll listener compares it with
	 * the number of rows requested so far.
	 */
	private long totalCount = 0;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_home_layout);
		// Restores the camera file path saved by onSaveInstanceState, so a photo taken before
		// recreation can still be cropped.
		if(savedInstanceState != null && savedInstanceState.getString("picFile") != null){
			picFile = new File(savedInstanceState.getString("picFile"));
		}
		// The permit-all thread policy keeps StrictMode from rejecting network access on the main
		// thread.
		if (Build.VERSION.SDK_INT > 9) {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
		}
		// The footer has to exist before initUI, which attaches and detaches it around setAdapter.
		initFootView(LayoutInflater.from(this));
		elrimexApplication = (ElrimexApplication)getApplication();
		// Registers this screen in the application's activity list.
		elrimexApplication.mActivityList.add(this);
		// hisUid must be set before initUI, whose tasks send it as the uid of their requests.
		hisUid = mApplication.mAppContent.getUserId();
		initUI();
		setListeners();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(picFile != null){
			outState.putString("picFile", picFile.getPath());
		}
	}
	
	// 初始化UI
	public void initUI(){
		// Inflater used by both adapters for their row layouts.
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The avatar, name, grade and gold header is a separate view, added as the list's header
		// further down so it scrolls with the posts.
		hishome_layout_top= getLayoutInflater().inflate(R.layout.my_home_layout_up, null);
		hisAvatar = (RoundedImageView) hishome_layout_top.findViewById(R.id.his_roundphoto);
		verify = (ImageView) hishome_layout_top.findViewById(R.id.verify);
		back = (LinearLayout) hishome_layout_top.findViewById(R.id.his_backbtn_layout);
		msg = (LinearLayout) hishome_layout_top.findViewById(R.id.his_msg_layout);
		titlebar_txt =  (TextView) hishome_layout_top.findViewById(R.id.titlebar_txt);
		
		titlebar_txt.setVisibility(View.GONE);
		msg.setVisibility(View.GONE);
		
        nameLayout = (LinearLayout) hishome_layout_top.findViewById(R.id.sex_layout);
		userName = (TextView) hishome_layout_top.findViewById(R.id.his_name);
		gold = (TextView) hishome_layout_top.findViewById(R.id.his_gold);
		grade = (TextView) hishome_layout_top.findViewById(R.id.his_grand);

        // A single tab-bar instance that both adapters hand out as row 0. Because it is one shared
        // view, the colours the tab listeners give it persist across adapter switches.
        hishome_layout_top_fg = getLayoutInflater().inflate(R.layout.hishome_head_fg, null); // 固定样式在listview中显示
        fg_group = (RelativeLayout) hishome_layout_top_fg.findViewById(R.id.fg_group);
        fg_hisThread = (RelativeLayout) hishome_layout_top_fg.findViewById(R.id.fg_his_thread);
        fg_hisIntro = (RelativeLayout) hishome_layout_top_fg.findViewById(R.id.fg_his_intro);
        fg_thread_txt = (TextView) hishome_layout_top_fg.findViewById(R.id.fg_thread_txt);
        fg_thread_num = (TextView) hishome_layout_top_fg.findViewById(R.id.fg_thread_num);
        fg_thread_line = (ImageView) hishome_layout_top_fg.findViewById(R.id.fg_rghead_imgview1);
        fg_info_txt = (TextView) hishome_layout_top_fg.findViewById(R.id.fg_info_txt);
        fg_intro_line = (ImageView) hishome_layout_top_fg.findViewById(R.id.fg_rghead_imgview3);
      
        imageView_background = (ImageView) findViewById(R.id.imageView_background);

		// group, hisThread and hisIntro form a second tab bar in the activity layout, which
		// ScrollListener shows once the list's first row scrolls away.
		group = (RelativeLayout) findViewById(R.id.group);
		hisThread = (RelativeLayout) findViewById(R.id.his_thread);
		hisIntro = (RelativeLayout) findViewById(R.id.his_intro);
		
		info_txt = (TextView) findViewById(R.id.info_txt);
		thread_txt = (TextView) findViewById(R.id.thread_txt);

		thread_num = (TextView) findViewById(R.id.thread_num);
		thread_line = (ImageView) findViewById(R.id.rghead_imgview1);
		intro_line = (ImageView) findViewById(R.id.rghead_imgview3);
		
		titlebar = (TitleBar)findViewById(R.id.title_bar);
		edit_layout = (RelativeLayout) findViewById(R.id.edit_layout);
		// Hidden until a profile tab is chosen.
		edit_layout.setVisibility(View.GONE);
		mpullview = (OnlyHeadPullToRefreshView) findViewById(R.id.pullrefreshView);
		mNopostlayout= (RelativeLayout) findViewById(R.id.my_no_post);
		newUserdPaceLayout= (RelativeLayout) findViewById(R.id.my_post_RelativeLayout);
		checkInButton = (Button) findViewById(R.id.my_post_go);
		mNopostRefresh = (ImageView) findViewById(R.id.my_post_Refresh);
		mlistv = (ListView) findViewById(R.id.list);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		mLoadlayout = (LinearLayout) findViewById(R.id.load_view);
		// The header must be added before the setAdapter call below.
		mlistv.addHeaderView(hishome_layout_top);
		
		new GetMyInfoTask().execute();
		new GetMobileBgUrlTask().execute();
		
		// Only fills threadNum for the tab listeners and touches no view, so it can run on a bare
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				getToatalThreat();   // 得到帖子总数，便于更新thread_num
			}
		}).start();
		madpt = new MyPostListAdapter(this, mPostData);
		myInfoAdapter = new MyInfoAdapter(this,getMyInfoResponseData);

		// Adding the footer before setAdapter and removing it at once makes the ListView wrap its
		// adapter for header and footer views. Older platform versions require this before
		// addFooterView can be called later, as GetMyPostTask does.
		mlistv.addFooterView(footer);
		mlistv.setAdapter(madpt);
		mlistv.removeFooterView(footer);

		// The first load is a refresh task, so on success it clears the list and leaves page at 2.
		task = new GetMyPostTask(true);
		task.execute(1);
		
		// Shows the pull header spinner during that first load; GetMyPostTask closes it when the
		// refresh ends.
		mpullview.headerRefreshing();
		mpullview.setOnMyHeaderRefreshListener(new OnMyHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {

				// A pull while a load runs: a running refresh just closes its header, while a
				// running page load drops its footer and reopens scroll loading. This cleanup is
				// needed because a cancelled AsyncTask never reaches onPostExecute.
				if(task !=null &&task.getStatus() == Status.RUNNING){
					if(task.headerOrFooter){
						mpullview.onHeaderRefreshComplete();
					}else{
						if(mlistv.getFooterViewsCount() > 0){
							mlistv.removeFooterView(footer);
						}
						loadmorefinish = true;
					}
					task.cancel(true);
				}

				// Always restarts from page 1; on success the result replaces mPostData.
				task = new GetMyPostTask(true);
				task.execute(1);
			}
		});
		mlistv.setOnScrollListener(new ScrollListener());
		
	}
	
	/**
	 * Footer row for appended pages. lineLyt holds the loading spinner, and textview is the retry
	 * text that GetMyPostTask shows when a page load fails.
	 */
	private  void initFootView(LayoutInflater inflater){
		footer =  inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout)footer.findViewById(R.id.reLyt);
		textview =  (TextView) footer.findViewById(R.id.textView2);
		lineLyt =  (LinearLayout) footer.findViewById(R.id.lineLyt);
		textview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Swaps the retry text back to the spinner inside the footer, which is still
				// attached.
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				if(task != null && task.getStatus() == Status.RUNNING){
					if(task.headerOrFooter){
						mpullview.onHeaderRefreshComplete();
					}
					task.cancel(true);
				}
				// loadFailTag makes onPreExecute skip adding the already attached footer a second
				// time. page was not advanced by the failed load, so the same page is requested
				// again.
				task = new GetMyPostTask(false);
				task.loadFailTag = true;
				task.execute(page);
			}
		});
	}
	
	// 各组件监听
	public void setListeners(){
		// Returns result code 19 with the edited avatar URL when the profile editor produced one,
		// otherwise RESULT_OK. The title bar's back button below does the same.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (avatarUrl!=null && avatarUrl.length()>0) {
		    		Intent i = new Intent();
		    		i.putExtra("avatarData", avatarUrl);
		    		setResult(19, i);
		    		MyHomeActivity.this.finish();
		    	}else {
		    		MyHomeActivity.this.setResult(RESULT_OK);
		    		MyHomeActivity.this.finish();
		    	}				
				MyHomeActivity.this.overridePendingTransition(0,R.anim.myhome_back_out);
			}
		});

		titlebar.setOnBackClickListener(R.drawable.back_login, new OnSingleClickListener() {
			
			@Override
			public void doOnClick(View v) {
				if (avatarUrl!=null && avatarUrl.length()>0) {
		    		Intent i = new Intent();
		    		i.putExtra("avatarData", avatarUrl);
		    		setResult(19, i);
		    		MyHomeActivity.this.finish();
		    	}else {
		    		MyHomeActivity.this.setResult(RESULT_OK);
		    		MyHomeActivity.this.finish();
		    	}				
				MyHomeActivity.this.overridePendingTransition(0, R.anim.myhome_back_out);
			}
		});
		
		// The message button is hidden in initUI; this listener opens MessageActivity for this
		// user with request code 100.
		msg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MyHomeActivity.this,MessageActivity.class);
				i.putExtra("hisUid", String.valueOf(hisUid));
				i.putExtra("cname", hisName);
				i.putExtra("from_msg", "notice");
				startActivityForResult(i,100);
				
			}
		});
		// Opens the profile editor, passing the current profile fields when a profile is loaded
		// and no extras otherwise. Request 102 is handled in onActivityResult when the editor
		// answers with result code 18.
		edit_layout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// statistics is inherited; its event id goes to the statistics SDK before the two
				// analytics events are sent.
				statistics.content = "800200";
				LoadData.getInstance().statisticsDate(statistics, false);
				/******************统计************************/
				StatService.onEvent(MyHomeActivity.this,"APP5_我家-个人资料-修改","pass",1);
				/******************统计************************/
				StatService.onEvent(MyHomeActivity.this,"APP5_我家-个人资料-修改", "eventLabel", 1);
				Intent i = new Intent(MyHomeActivity.this,HisInfoActivity.class);

                if(getMyInfoResponseData!=null && getMyInfoResponseData.getUser() !=null){
                    i.putExtra("birthday", getMyInfoResponseData.getUser().getBirthday());
                    i.putExtra("regtime",getMyInfoResponseData.getUser().getReg_time());
                    i.putExtra("avatar",getMyInfoResponseData.getUser().getAvatar());
                    i.putExtra("address",getMyInfoResponseData.getUser().getAddress());
                    i.putExtra("sign", getMyInfoResponseData.getUser().getSign());
                    i.putExtra("lifestage",getMyInfoResponseData.getUser().getLife_stage());
                    i.putExtra("gender",getMyInfoResponseData.getUser().getGender());
                }
                startActivityForResult(i,102);
				
			}
		});
		// Posts tab of the activity's own tab bar: collapses the header, records the state for
		// ScrollListener, and uses setSelection(1) to jump past the header to the first list row.
		View.OnClickListener listener_mythread = new OnClickListener(){

			@Override
			public void onClick(View v) {
				edit_layout.setVisibility(View.GONE);
				titlebar.setVisibility(View.VISIBLE);
				fg_group.setVisibility(View.VISIBLE);
				isMyinfo = false;
				isNormalMyinfo = false;
				isMyThr = true;
				isNormalMythr = false;
				isHide = true;
				
				hishome_layout_top.setVisibility(View.GONE);
				// Hiding the header and giving it a negative top padding equal to its height take
				// it out of sight in the list. ScrollListener and the row-0 tab listeners undo
				// both.
				hishome_layout_top.setPadding(0, -hishome_layout_top.getHeight(), 0, 0);	
				
				// threadNum comes from getToatalThreat; "0" shows the empty state and a zero count,
				// while null (no answer yet) leaves the list to GetMyPostTask.
				if("0".equals(threadNum)){
					mNopostlayout.setVisibility(View.VISIBLE);
					checkInButton.setVisibility(View.VISIBLE);
					thread_num.setText("(0)");
					fg_thread_num.setText("(0)");
				}
				fg_thread_line.setVisibility(View.VISIBLE);
				fg_intro_line.setVisibility(View.INVISIBLE);
				
				fg_thread_line.setBackgroundColor(getResources().getColor(R.color.hishome_left));
			    fg_thread_txt.setTextColor(getResources().getColor(R.color.hishome_left));
			    fg_thread_num.setTextColor(getResources().getColor(R.color.hishome_left));
			    fg_info_txt.setTextColor(getResources().getColor(R.color.hishome_right));
				
				mlistv.setAdapter(madpt);
				mlistv.setSelection(1);
			}
			
		};
		hisThread.setOnClickListener(listener_mythread);
		
		// Profile tab of the activity's own tab bar: shows the edit button, hides the list's row-0
		// tabs, switches to MyInfoAdapter and jumps past the header.
		View.OnClickListener listener_myintro = new OnClickListener(){

			@Override
			public void onClick(View v) {
				edit_layout.setVisibility(View.VISIBLE);
				fg_group.setVisibility(View.GONE);
                titlebar.setVisibility(View.VISIBLE);
				isMyinfo = true;
				isNormalMyinfo = false;
				isMyThr = false;
				isNormalMythr = false;
				isHide = true;
				
				// Here null is treated like "0": the empty-state layout and button are hidden, and
				// both counts read "(0)" until a post load sets them again.
				if(threadNum == null || "0".equals(threadNum)){
					mNopostlayout.setVisibility(View.GONE);
					checkInButton.setVisibility(View.GONE);    // 用户个人信息中不需要显示去发帖，只有用户浏览其他用户个人信息中，若其发帖数为0则需要显示“去发帖”的按钮
					thread_num.setText("(0)");
					fg_thread_num.setText("(0)");
				}
				hishome_layout_top.setVisibility(View.GONE);
				hishome_layout_top.setPadding(0, -hishome_layout_top.getHeight(), 0, 0);
				
				fg_thread_line.setVisibility(View.INVISIBLE);
				fg_intro_line.setVisibility(View.VISIBLE);
				
				fg_intro_line.setBackgroundColor(getResources().getColor(R.color.hishome_left));
			    fg_thread_txt.setTextColor(getResources().getColor(R.color.hishome_right));
			    fg_thread_num.setTextColor(getResources().getColor(R.color.hishome_right));
			    fg_info_txt.setTextColor(getResources().getColor(R.color.hishome_left));

				mlistv.setAdapter(myInfoAdapter);
				mlistv.setSelection(1);
			}
			
		};
		hisIntro.setOnClickListener(listener_myintro);
		

		// Posts tab inside the list's row-0 tab bar: restores the full header, clears isHide and
		// shows the posts adapter from the top.
		View.OnClickListener listener_fg_mythread = new OnClickListener(){

			@Override
			public void onClick(View v) {
				edit_layout.setVisibility(View.GONE);
				fg_group.setVisibility(View.VISIBLE);
				isMyinfo = false;
				isNormalMyinfo = true;
				isMyThr = false;
				isNormalMythr = true;
				isHide = false;
				
				if("0".equals(threadNum)){
					mNopostlayout.setVisibility(View.VISIBLE);
					checkInButton.setVisibility(View.VISIBLE);
					thread_num.setText("(0)");
					fg_thread_num.setText("(0)");
				}
				hishome_layout_top.setVisibility(View.VISIBLE);
				hishome_layout_top.setPadding(0, 0, 0, 0);
				
				fg_thread_line.setVisibility(View.VISIBLE);
				fg_intro_line.setVisibility(View.INVISIBLE);
				
				fg_thread_line.setBackgroundColor(getResources().getColor(R.color.hishome_left));
			    fg_thread_txt.setTextColor(getResources().getColor(R.color.hishome_left));
			    fg_thread_num.setTextColor(getResources().getColor(R.color.hishome_left));
			    fg_info_txt.setTextColor(getResources().getColor(R.color.hishome_right));
			    
				mlistv.setAdapter(madpt);
				mpullview.setPosition(mlistv, 0);
			}
			
		};	
		fg_hisThread.setOnClickListener(listener_fg_mythread);
		
		// Profile tab inside the row-0 tab bar. It matches the own-bar profile tab, except that
		// the header is restored and the list starts from the top.
		View.OnClickListener listener_fg_myintro = new OnClickListener(){

			@Override
			public void onClick(View v) {
				edit_layout.setVisibility(View.VISIBLE);
				fg_group.setVisibility(View.VISIBLE);
				isMyinfo = false;
				isNormalMyinfo = true;
				isMyThr = false;
				isNormalMythr = false;
				isHide = false;
				
				if(threadNum == null || "0".equals(threadNum)){
					mNopostlayout.setVisibility(View.GONE);
					checkInButton.setVisibility(View.GONE);    // 用户个人信息中不需要显示去发帖，只有用户浏览其他用户个人信息中，若其发帖数为0则需要显示“去发帖”的按钮
					thread_num.setText("(0)");
					fg_thread_num.setText("(0)");
				}
				hishome_layout_top.setVisibility(View.VISIBLE);
				hishome_layout_top.setPadding(0, 0, 0, 0);
				
				fg_thread_line.setVisibility(View.INVISIBLE);
				fg_intro_line.setVisibility(View.VISIBLE);
				
				fg_intro_line.setBackgroundColor(getResources().getColor(R.color.hishome_left));
			    fg_thread_txt.setTextColor(getResources().getColor(R.color.hishome_right));
			    fg_thread_num.setTextColor(getResources().getColor(R.color.hishome_right));
			    fg_info_txt.setTextColor(getResources().getColor(R.color.hishome_left));
			    
				mlistv.setAdapter(myInfoAdapter);
				mpullview.setPosition(mlistv, 0);
			}
			
		};
		fg_hisIntro.setOnClickListener(listener_fg_myintro);
		
		// Empty-state button: opens a forum list for defFid with a fixed city and forum name.
		checkInButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyHomeActivity.this, ForumThreadsListActivity.class);

				intent.putExtra("flag", 0);
				intent.putExtra("fid", defFid);
				intent.putExtra("cityName", "hangzhou");
				intent.putExtra("forumName", "新人大本营");
				startActivity(intent);
			}
		});
		
		// A tap anywhere on the header starts the cover change flow through upDateImg.
		hishome_layout_top.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				/******************统计************************/
				StatService.onEvent(MyHomeActivity.this,"APP5_我家-个人主页-切换封面","pass",1);
				/******************统计************************/
				StatService.onEvent(MyHomeActivity.this,"APP5_我家-个人主页-切换封面", "eventLabel", 1);
				upDateImg();
			}
			
		});
		
	}
	
	/**
	 * Loads an image URL into a view through the shared loader, naming the cached file after the
	 * URL. The view is made visible only once a bitmap arrives; a null bitmap leaves it as it was.
	 */
	private void setupImageView(final ImageView iv, String url){
		ImageLoaderHolder holder_img = new ImageLoaderHolder();
		String fileName = FileUtil.getFileFullNameByUrl(url);
		holder_img.setImageUrl(url);
		holder_img.setImageName(fileName);
		holder_img.setImageView(iv);
		mImageLoader.loadImage(holder_img, new OnLoadListener() {
			@Override
			public void onLoad(ImageView imageView, Bitmap bitmap) {
				if (null != bitmap) {
						imageView.setImageBitmap(bitmap);
						imageView.setVisibility(View.VISIBLE);
				}			
			}
			
		});			
	}
	
	/**
	 * Sets RESULT_OK in every case, so this path does not return the edited avatar that the back
	 * buttons pass with code 19.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MyHomeActivity.this.setResult(RESULT_OK);
		MyHomeActivity.this.finish();
		MyHomeActivity.this.overridePendingTransition(0,R.anim.myhome_back_out);
	}
	
	// 更新帖子信息
	private void updateMyThread(UserPostData userPostData){
		// Creates the post DAO on first use, like the other DAO helpers here; SQL errors are
		// printed and otherwise ignored.
		try {
			if(postDao == null){
				postDao = new UserPostListDao(elrimexApplication.getDatabaseHelper());
			}
	    	postDao.update(userPostData);
	    } catch (SQLException e) {
	        e.printStackTrace();
	    }
	}
	
	// 获取本地的帖子信息，本地没有时从网络请求
	private List<UserPostData> queryMyThread(){
		// Reads one page of stored posts for this user at offset (page - 1) * perPage; with page 3
		// and perPage 20 that is rows 40 to 59. A non-empty page advances page and is returned. An
		// empty result or SQL error starts a network load of the same page, as a refresh when page
		// is 1, and returns null; those tasks are not stored in task.
		List<UserPostData> list = null;
		try {
			if(postDao  == null){
				postDao= new UserPostListDao(elrimexApplication.getDatabaseHelper());
			}
			list = postDao.queryList(String.valueOf(hisUid), (page -1) * perPage, perPage);

			if(list != null && list.size() > 0){
				page+=1;
			}else{
				if(page == 1){
					new GetMyPostTask(true).execute(page);
				}else{       
					new GetMyPostTask(false).execute(page);
				}
				list = null;
			}
	    } catch (SQLException e) {
	    	if((page) == 1){
	    		new GetMyPostTask(true).execute(page);
	    	}else{       
	    		new GetMyPostTask(false).execute(page);
			}
	        e.printStackTrace();
	    }
		return list;
	}
	/**
	 * Deletes every stored post row of this user.
	 */
	private void deleteAllMyThread(){
		try {
			if(postDao  == null){
				postDao= new UserPostListDao(elrimexApplication.getDatabaseHelper());
			}
			postDao.delAll(String.valueOf(hisUid));
	    } catch (SQLException e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Collects the matching posts first and removes them afterwards, because removing from
	 * mPostData inside the for-each loop would throw ConcurrentModificationException. It changes
	 * mPostData in place and returns that same list; of posts with city names "support",
	 * "hangzhou" and "tiaozao", only the "hangzhou" one stays.
	 */
	private List<UserPostData> delFleaMarketAnd19LouHomeThread() {
	    List<String> listTemp = Arrays.asList(needDelThreadCityName);
	    List<UserPostData> mPostDataTemp = new ArrayList<UserPostData>();
	    for(UserPostData userPostData:mPostData){
	    	if(listTemp.contains(userPostData.getCityname())){
	    		mPostDataTemp.add(userPostData);
	    	}
	    }
	    mPostData.removeAll(mPostDataTemp);
		return mPostData;
	}
	
	// 将我的发帖保存到数据库
	private void insertMyThread(){
		// Writes the whole of mPostData in one batch, not only the newest page; after three pages,
		// up to 60 loaded posts are passed again. Posts with a tid of 0 or less are skipped, and
		// each stored post is tagged with this user's id so queryMyThread can find it by uid.
		try{
			if(postDao == null){
				postDao = new UserPostListDao(elrimexApplication.getDatabaseHelper());
			}
	        postDao.callBatchTasks(new Callable<Void>() {
	                public Void call() throws Exception {
	                	for(int i = 0; i < mPostData.size(); i++)
	                		if(mPostData.get(i).getTid()>0){
	                			mPostData.get(i).setCurrentUid(hisUid);
	                			postDao.createIfNotExists((mPostData.get(i)));
	                		}
	                    return null;
	                }
	        });
	    } catch (SQLException e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Requests page 1 only to read total_count into threadNum; a missing response gives "0". initUI
	 * runs it on a worker thread, so threadNum stays null until it answers.
	 */
	private void getToatalThreat(){
		// Builds the same request as GetMyPostTask's first page, so total_count agrees with the
		// count that task later shows.
		GetMyPostRequestData getMyPostRequestData = new GetMyPostRequestData();
		getMyPostRequestData.setPage(1);   
		getMyPostRequestData.setPerPage(perPage);  
		getMyPostRequestData.setUid(hisUid);     
		getMyPostRequestData.setCity("allCity");
		ApiAccessor accessor = new ApiAccessor(MyHomeActivity.this);
		// A blocking network call; it stays off the UI thread only because initUI calls this
		// method from a worker thread.
		GetMyPostResponseData getTotalMyPostResponseData = (GetMyPostResponseData) accessor.execute(getMyPostRequestData);
		if (getTotalMyPostResponseData != null) {
			threadNum = String.valueOf(getTotalMyPostResponseData.getTotal_count());
		}else {
			threadNum = "0";
		}
	}
	
	/**
	 * 设置个人用户信息
	 * @param hisInfo
	 */
	private void setupMyInfoView(GetMyInfoResponseData hisInfo){
		// Expects getUser() to be non-null. GetMyInfoTask calls this only for a response whose
		// code is outside its list of login codes.
		titlebar.setTitleText(hisInfo.getUser().getUser_name(), getResources().getColor(android.R.color.white));
		hisName = hisInfo.getUser().getUser_name();
		userName.setText(hisInfo.getUser().getUser_name());
		// A user without a group shows no grade.
		if (hisInfo.getUser().getGroup() != null) {
			// A group with this exact name is shown without the level prefix.
			if ("禁止访问".equals(hisInfo.getUser().getGroup().getName())) {// 会是这样的（等级：禁止访问）
				grade.setText(getClass(hisInfo.getUser().getGroup().getName()));
			}else {
				grade.setText("等级:"+getClass(hisInfo.getUser().getGroup().getName()));
			}
		}
		gold.setText("金币:"+String.valueOf(hisInfo.getUser().getGold())+"  ");			
		String[] medals = hisInfo.getUser().getMedal_url();
		// The medals of an earlier fetch go; the name stays as the first child of nameLayout.
		nameLayout.removeViews(1, nameLayout.getChildCount() - 1);
		// Each medal becomes a 20dp square icon with a 1dp left margin, filled asynchronously
		// through setupImageView.
		if (medals!=null && medals.length>0) {
			for(String medal:medals){
				ImageView medal_icon = new ImageView(this);
				int number = DensityUtil.dp2px(this, 20);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(number, number);
				params.leftMargin = DensityUtil.dp2px(this, 1);
				setupImageView(medal_icon, medal);
				nameLayout.addView(medal_icon,params);
			}
		}
		// 认证标识
		if (hisInfo.getUser().getVerify() == 0) {
			verify.setVisibility(View.GONE);
		}
		// The badge checks run in this order and a later match overwrites an earlier one, so
		// honour outranks high, which outranks the plain badge; verify 1 with honour 1 shows the
		// honour badge. A negative verify with no other flag leaves the badge as it was.
		if (hisInfo.getUser().getVerify() > 0) {
			verify.setVisibility(View.VISIBLE);
			verify.setBackgroundResource(R.drawable.authentication_name_n);
		}
		if (hisInfo.getUser().getHigh_verify() > 0) {
			verify.setVisibility(View.VISIBLE);
			verify.setBackgroundResource(R.drawable.authentication_name_f);
		}
		if (hisInfo.getUser().getHonour_verify() > 0) {
			verify.setVisibility(View.VISIBLE);
			verify.setBackgroundResource(R.drawable.authentication_name_h);
		}

		// The avatar is loaded only for a non-empty URL; otherwise the view keeps its current
		// image.
		if (hisInfo.getUser().getAvatar() != null && hisInfo.getUser().getAvatar().length() > 0) {
			ImageLoaderHolder holder_img = new ImageLoaderHolder();
			String fileName = FileUtil.getFileFullNameByUrl(hisInfo.getUser().getAvatar());
			holder_img.setImageUrl(hisInfo.getUser().getAvatar());
			holder_img.setImageName(fileName);
			holder_img.setImageView(hisAvatar);
			
			mImageLoader.loadImage(holder_img, new OnLoadListener() {

				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (null != bitmap) {
						imageView.setImageBitmap(bitmap);
					}
				}

			}, 0);
		}
	}
	
	// 将个人信息更新到数据库中
	public void updateUserInfo(GetMyInfoResponseData myInfo){
		// Looks up the stored profile row of the app's current user and writes the fetched profile
		// into it. Before saving, the group name is copied into name and the medal list is
		// flattened to URLs.
		try{
			if(dao == null){
				dao = new MyInfoResponseDataDao(getHelper());
			}
			GetMyInfoResponseData data = dao.uid_query(String.valueOf(elrimexApplication.mAppContent.getUserId()));
			// With no stored row yet, createOrUpdate writes a new one, with name taken from the
			// group name.
			if(data == null &&  myInfo.getUser().getGroup() != null && myInfo.getUser().getGroup().getName() != null){
				myInfo.getUser().setName(myInfo.getUser().getGroup().getName());
				setMedalUrl(myInfo);
				dao.createOrUpdate(myInfo.getUser());
			}else if(data != null){
				// Existing row: keep its id and token so update writes the same row and the stored
				// token survives. With no row and no group name nothing is stored.
				myInfo.getUser().setUid(data.getUid());
				myInfo.getUser().setToken(data.getToken());
				if(myInfo.getUser() != null && myInfo.getUser().getGroup() != null && myInfo .getUser().getGroup().getName() != null){
					myInfo.getUser().setName(myInfo.getUser().getGroup().getName());
				}
				setMedalUrl(myInfo);
				dao.update(myInfo.getUser());
			}
	    } catch (SQLException e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Copies each medal_list entry's URL into a new medal_url array in the same order, so three
	 * medals give a three-element array. setupMyInfoView runs before updateUserInfo in
	 * GetMyInfoTask, so the header shows the medal_url that came with the response. Any exception
	 * is printed and leaves medal_url unchanged.
	 */
	private void setMedalUrl(GetMyInfoResponseData myInfo){
		try{
			if(myInfo.getUser() != null && myInfo.getUser().getMedal_list() != null){
				int medalUrlSize = myInfo.getUser().getMedal_list().size();
				String[] medalUrl= new String[medalUrlSize];
				for(int i = 0;i < medalUrlSize; i++){
					medalUrl[i] = myInfo.getUser().getMedal_list().get(i).getUrl();
				}
				myInfo.getUser().setMedal_url(medalUrl);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	  @Override
	    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
	    	
		  // Result code 18 from the profile editor. The edited fields are copied into the current
		  // profile so MyInfoAdapter shows them at once. A fresh fetch is also started, and it
		  // replaces the profile object when it returns.
		  if (requestCode == 102 && resultCode == 18) {
			  avatarUrl = data.getStringExtra("avatarData");
			  isUpPic = data.getStringExtra("isUpPic");
			  newSgin = data.getStringExtra("newSgin");
			  hisSexString = data.getStringExtra("hisSexString");
			  hisBirthdayString = data.getStringExtra("hisBirthdayString");
			  hisStageString = data.getStringExtra("hisStageString");
			  
			  if(getMyInfoResponseData!=null && getMyInfoResponseData.getUser()!=null){
				  getMyInfoResponseData.getUser().setSign(newSgin);
		          getMyInfoResponseData.getUser().setBirthday(hisBirthdayString);
		          getMyInfoResponseData.getUser().setGender(hisSexString);
		          getMyInfoResponseData.getUser().setLife_stage(hisStageString);
			  }
		      new GetMyInfoTask().execute();
		      myInfoAdapter.notifyDataSetChanged();
		  }
		  
	      // 如果照相成功，那么打开剪切程序对图片进行剪切
	      if(resultCode != NONE){
	          // resultCode NONE is 0, the platform's cancelled result, so a cancelled camera,
	          // gallery or crop screen ends here. The camera case comes before the data null check
	          // because a camera given EXTRA_OUTPUT can return no intent; the photo is then read
	          // from picFile. Request 102 also reaches this block but matches none of these codes.
	          if (requestCode == PHOTOHRAPH) {
	        	  startPhotoZoom(Uri.fromFile(picFile), PHOTOHRAPH);
	          }
	          if (data == null) {
	              return;
	          }
	          
	          // The gallery returns the picked image's URI, which goes to the same crop screen.
	          if (requestCode == PHOTOZOOM) {
	              startPhotoZoom(data.getData(), PHOTOZOOM);
	          }
	        
	          if (requestCode == PHOTORESOULT) {
	              // The crop screen returns the bitmap itself in the "data" extra because
	              // startPhotoZoom asks for return-data.
	              Bundle extras = data.getExtras();
	              if (extras != null) {
	                  Bitmap photo = extras.getParcelable("data");
	                  // Kept so the new cover can be shown from memory once the upload succeeds.
	                  BitmapDrawable bmDrawable = new BitmapDrawable(photo);
	                  // Any earlier crop file is deleted; this crop is then saved under the same
	                  // name and uploaded.
	                  picFileSmall = new File(Setting.PICTURE_TEMP, "tmp_photoupload_small.jpg");
	                  if(picFileSmall != null && picFileSmall.exists()){
	  					picFileSmall.delete();
	      			  }
	                  ImageUtil.saveBitmapToFile(photo, picFileSmall);
	                 
	                  new UpdateUserInfoTask(bmDrawable).execute(picFileSmall);
	              }           
	          }
	          
	      }
	    
	 }
	 
	  private void upDateImg(){
		  showDialog(this, "更换背景图", "拍照", "从手机相册选择");
	  }
	  /**
	   * Two-item picker. The first item deletes any old temp photo and starts the camera writing
	   * to picFile; the second opens the gallery for images. Each item dismisses the dialog after
	   * starting its activity, and the result arrives in onActivityResult as PHOTOHRAPH or
	   * PHOTOZOOM.
	   */
	  public void showDialog(Context context,String title ,String itemText1,String itemText2){
			final Dialog dialog = new Dialog(context,R.style.Dialog_loading);
			dialog.setCancelable(true);
			View view = LayoutInflater.from(context).inflate(R.layout.post_dialog_layout, null);
			TextView dialogTitle = (TextView) view.findViewById(R.id.title);
			dialogTitle.setText(title);
			
			TextView text1 = (TextView) view.findViewById(R.id.item1Text);
			text1.setText(itemText1);
			text1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					picFile = new File(Setting.PICTURE_TEMP, "tmp_photoupload.jpg");
	        		if(picFile != null && picFile.exists()){
	        			picFile.delete();
	        		}
	        		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	        		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
	        		startActivityForResult(intent, PHOTOHRAPH);
					dialog.dismiss();
				}
			});
			
			TextView text2 = (TextView) view.findViewById(R.id.item2Text);
			text2.setText(itemText2);
			text2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(Intent.ACTION_PICK, null);
		            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
		            startActivityForResult(intent, PHOTOZOOM);
					dialog.dismiss();
				}
			});
			
			dialog.setContentView(view);
			Window window = dialog.getWindow();
			
			// The dialog is sized to its content and centred, and it closes on back or an outside
			// touch.
			window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			
			window.setGravity(Gravity.CENTER);
			
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
	  }
	 /** 
	     * 处理剪切功能
	     * @param uri
	     */  
		private void startPhotoZoom(Uri uri,int from) {
			// 调用系统的裁剪功能  
			Intent intent = new Intent("com.android.camera.action.CROP");    
			// Asks the system crop screen for a 2:1 frame and a 260 x 130 output bitmap returned
			// in the result intent, handled as PHOTORESOULT.
			intent.setDataAndType(uri, "image/*");  
	        intent.putExtra("crop", "true");  
	        intent.putExtra("aspectX", 2);//裁剪框比例  
	        intent.putExtra("aspectY", 1);  
	        intent.putExtra("outputX", 260);//输出图片大小  
	        intent.putExtra("outputY", 130);
	        intent.putExtra("return-data", true);			
			startActivityForResult(intent, PHOTORESOULT);
		}
	    
	@Override
	public void onResume() {
		mImageLoader.setESystime();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Removes this screen from mApplication's activity list.
		mApplication.mActivityList.remove(this);
		super.onDestroy();
	}

	/**
	 * As the list's first row scrolls out of view, switches from the row-0 tab bar to the
	 * activity's own tab bar and back again, and starts the next page load at the bottom.
	 */
	private final class ScrollListener implements OnScrollListener{

		public ScrollListener(){
			
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
		}

		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			
			// Once the list itself reports more than 15 pixels of scroll, the header is shown at
			// full size again.
			if(view.getScrollY() > 15){
				hishome_layout_top.setVisibility(View.VISIBLE);
				hishome_layout_top.setPadding(0, 0, 0, 0);
			}
	        fg_group.setVisibility(View.VISIBLE);
	        // Row 0 is off screen, so the activity's own tab bar and title bar take over.
	        if(firstVisibleItem != 0){
				if(isHide){      // 处于这样的页面，保持一种layout样式
					hishome_layout_top.setVisibility(View.VISIBLE);
					hishome_layout_top.setPadding(0, 0, 0, 0);
				}else if (isMyinfo || isMyThr){   // 有两种情况，当点击过fg中的事件之后，跳变
					hishome_layout_top.setVisibility(View.GONE);
					hishome_layout_top.setPadding(0, -hishome_layout_top.getHeight(), 0, 0);
				}
				// When the own bar appears from hidden, it takes the row-0 bar's scroll offset so
				// both bars line up.
				if(group.getVisibility() == View.INVISIBLE && titlebar.getVisibility() == View.INVISIBLE){
	        		int x = fg_group.getScrollX();
	        		int y = fg_group.getScrollY();
	        		group.scrollTo(x, y);
	        	}
	        	group.setVisibility(View.VISIBLE);
	        	// The posts tab is highlighted for the posts state of either bar; otherwise the
	        	// profile tab is.
	        	if(isNormalMythr || (!isMyinfo && isMyThr)){
	        		titlebar.setVisibility(View.VISIBLE);

	            	thread_line.setVisibility(View.VISIBLE);
	            	intro_line.setVisibility(View.INVISIBLE);

	            	thread_line.setBackgroundColor(getResources().getColor(R.color.hishome_left));
	            	thread_txt.setTextColor(getResources().getColor(R.color.hishome_left));
	            	thread_num.setTextColor(getResources().getColor(R.color.hishome_left));
	            	info_txt.setTextColor(getResources().getColor(R.color.hishome_right));
	        		
	        	}else{
	        		titlebar.setVisibility(View.VISIBLE);

	            	thread_line.setVisibility(View.INVISIBLE);
	            	intro_line.setVisibility(View.VISIBLE);

	            	intro_line.setBackgroundColor(getResources().getColor(R.color.hishome_left));
	            	thread_txt.setTextColor(getResources().getColor(R.color.hishome_right));
	            	thread_num.setTextColor(getResources().getColor(R.color.hishome_right));
	            	info_txt.setTextColor(getResources().getColor(R.color.hishome_left));
	        	}
	        }else {
	        	// Row 0 is visible again: its scroll offset goes back to the row-0 bar, and the
	        	// own tab bar and title bar are hidden.
	        	if(group.getVisibility() == View.VISIBLE && titlebar.getVisibility() == View.VISIBLE){
	        		int x = group.getScrollX();
	        		int y = group.getScrollY();
	        		fg_group.scrollTo(x, y);
	        	}
	        	group.setVisibility(View.INVISIBLE);
	        	titlebar.setVisibility(View.INVISIBLE);
	        }
	        // getLastVisiblePosition counts the header and any footer rows. With three pages
	        // loaded, page is 4: a total of 65 exceeds (4 - 1) * 20 = 60, so page 4 is fetched,
	        // while a total of 60 fetches nothing more.
	        int lastItemid = mlistv.getLastVisiblePosition();
			
			// Load the next page only when the last row is visible, the server total exceeds the
			// pages already loaded (the list itself may hold fewer, filtered rows), and no page
			// load is pending.
			if((lastItemid + 1) == totalItemCount && totalItemCount > 0 && totalCount > (page - 1) * perPage &&
					loadmorefinish){
				// 滑到底部时加载下一页
				if(task != null && task.getStatus() == Status.RUNNING){
					if(task.headerOrFooter){
						mpullview.onHeaderRefreshComplete();
					}else{
						if(mlistv.getFooterViewsCount() > 0){
							mlistv.removeFooterView(footer);
						}
						loadmorefinish = true;
					}
					task.cancel(true);
				}
				// The new page load adds its own footer in onPreExecute, since loadFailTag is
				// false.
				task = new GetMyPostTask(false);
				task.loadFailTag = false;
				task.execute(page);
			}
		}
	}
	
	/**
	 * Fetches the profile without a success toast and stores it in getMyInfoResponseData on the
	 * worker thread. doInBackground returns null for no response and the code itself for the four
	 * codes that lead to login. Any other code returns 1; code 110 gives 110, and code 5 gives 1.
	 */
	private class GetMyInfoTask extends AsyncTask<Void, Void, Integer>{
		@Override
		protected Integer doInBackground(Void... params) {
			GetMyInfoRequestData getMyInfoRequestData = new GetMyInfoRequestData();
			ApiAccessor accessor = new ApiAccessor(MyHomeActivity.this);
			accessor.setShowSuccessMessage(false);
			getMyInfoResponseData = (GetMyInfoResponseData) accessor.execute(getMyInfoRequestData);			
			// Integer.parseInt(String.valueOf(...)) turns the long code into an int through its
			// text.
			return  (getMyInfoResponseData != null) ? 
					((getMyInfoResponseData.getCode() == 110 || getMyInfoResponseData.getCode() == 1000009 || getMyInfoResponseData.getCode() == 1000004 ||
					getMyInfoResponseData.getCode() == 160432130) ? Integer.parseInt(String.valueOf(getMyInfoResponseData.getCode())) : 1)  : null;
		}
		@Override
		protected void onPostExecute(Integer result) {
			if (result == null) {
				return;
			}
			// These codes clear the stored user info and open LoginActivity with request code 101.
			if (result == 110 || result == 1000009 || result == 1000004 || result== 160432130) {
				elrimexApplication.mAppContent.clearUserInfo();		
				Intent intent = new Intent();
				intent.setClass(MyHomeActivity.this, LoginActivity.class);
				startActivityForResult(intent, 101);
			}else if(result == 1){
				// A birthday or registration time longer than ten characters keeps only its first
				// ten, so a 19-character date-time keeps its 10-character date part.
				if(getMyInfoResponseData.getUser() != null && getMyInfoResponseData.getUser().getBirthday() != null && getMyInfoResponseData.getUser().getBirthday().length() > 10 ){
					getMyInfoResponseData.getUser().setBirthday(getMyInfoResponseData.getUser().getBirthday().substring(0,10));
				}
				if(getMyInfoResponseData.getUser() != null && getMyInfoResponseData.getUser().getReg_time() != null && getMyInfoResponseData.getUser().getReg_time().length() > 10){
					getMyInfoResponseData.getUser().setReg_time(getMyInfoResponseData.getUser().getReg_time().substring(0,10));
				}
				// The header is filled before the database write, which flattens medal_list
				// afterwards.
				setupMyInfoView(getMyInfoResponseData);
				updateUserInfo(getMyInfoResponseData);
			}
		}	
	}
	
	/**
	 * Asks the server to remove hisUid from the followed users; doInBackground passes on only
	 * responses with code 1. onPostExecute checks the delete, fail and self fields in that order
	 * and shows the first message that applies; a removal also clears isAdd.
	 */
	private class delAttentionTask extends AsyncTask<Long, Void, DeleteAttentionResponseData> {
	
		@Override
		protected DeleteAttentionResponseData doInBackground(Long... params) {
		
			ApiAccessor accessor = new ApiAccessor(MyHomeActivity.this);			
			DeleteAttentionRequestData requestData = new DeleteAttentionRequestData();
		
			requestData.setUids(String.valueOf(hisUid));			
			DeleteAttentionResponseData responseData = (DeleteAttentionResponseData)accessor.execute(requestData);
			return (responseData == null || responseData.getCode() != 1) ? null : responseData;	
		}
		
		@Override
		protected void onPostExecute(DeleteAttentionResponseData result) {
			if (result != null ) {					
				if (result.getDelete().length>0) {
					isAdd = false;
					Toast.makeText(MyHomeActivity.this, R.string.del_attention_success, Toast.LENGTH_SHORT).show();
				}else if(result.getFail().length >0){
					Toast.makeText(MyHomeActivity.this, R.string.del_attention_fail, Toast.LENGTH_SHORT).show();
				}else if(result.getSelf()){
					Toast.makeText(MyHomeActivity.this, R.string.del_attention_self, Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(MyHomeActivity.this, R.string.attention_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}		
	}
	
	/**
	 * Asks the server to follow hisUid; only responses with code 1 reach onPostExecute. That
	 * method checks the add, exist, fail and self fields in order and shows the first matching
	 * message; an added entry sets isAdd.
	 */
	private class addAttentionTask extends AsyncTask<Long, Void, AddAttentionResponseData> {
		
		@Override
		protected AddAttentionResponseData doInBackground(Long... params) {
		
			ApiAccessor accessor = new ApiAccessor(MyHomeActivity.this);
			AddAttentionRequestData addAttentionRequestData = new AddAttentionRequestData();
			addAttentionRequestData.setUids(String.valueOf(hisUid));
			AddAttentionResponseData addAttentionResponseData = (AddAttentionResponseData)accessor.execute(addAttentionRequestData);
			return (addAttentionResponseData == null||addAttentionResponseData.getCode() != 1) ? null : addAttentionResponseData;	
		
		}		
		
		@Override
		protected void onPostExecute(AddAttentionResponseData result) {
						
			if (result != null) {			    	
					if (result.getAdd().length>0) {
						isAdd = true;
						Toast.makeText(MyHomeActivity.this, R.string.add_attention_success, Toast.LENGTH_SHORT).show(); 
					}else if(result.getExist().length>0){
						Toast.makeText(MyHomeActivity.this, R.string.add_attention_exit, Toast.LENGTH_SHORT).show(); 
					}else if(result.getFail().length>0){
						Toast.makeText(MyHomeActivity.this, R.string.add_attention_fail, Toast.LENGTH_SHORT).show();
					}else if(result.getSelf()){
						Toast.makeText(MyHomeActivity.this, R.string.add_attention_self, Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(MyHomeActivity.this, R.string.attention_fail, Toast.LENGTH_SHORT).show();
					}					
			}
		}		
	}
	
	/**
	 * Asks whether the current user follows hisUid. re_data must be a JSON object keyed by that
	 * uid as text, and only a value whose text is "true" counts. A missing key, bad JSON or a
	 * failed request gives false.
	 */
	public class isAttentionTask extends AsyncTask<Void, Void, Boolean>{

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			
			isAttentionRequestData requestData = new isAttentionRequestData();
			requestData.setUid(mApplication.mAppContent.getUserId());
			requestData.setAttendUids(hisUid);
			ApiAccessor accessor = new ApiAccessor(MyHomeActivity.this);
			isAttentionResponseData responseData = (isAttentionResponseData)accessor.execute(requestData);
			if (responseData != null && responseData.getCode() == 1) {
				try {
					JSONObject data = new JSONObject(responseData.getRe_data());
					String isAttention = data.get(String.valueOf(hisUid)).toString();
					return	"true".equals(isAttention) ?  true:  false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return false;		
		}

		@Override
		protected void onPostExecute(Boolean result) {				
			// A positive answer sets isAdd; a negative one leaves it as it was.
			if (result) {   // 已经关注过了			
				isAdd = true;
			}
		}
			
	}
	
	
/**
 * Two fixed rows: row 0 is the shared tab view and row 1 shows the profile. It reads the
 * activity's getMyInfoResponseData at bind time, so a replaced response appears after
 * notifyDataSetChanged.
 */
private class MyInfoAdapter extends ArrayAdapter<GetMyInfoResponseData>{
		
		private static final int TOTAL_TYPE_COUNT = 2;
		private static final int ONE = 0;
		private static final int TWO = 1;
		/**
		 * The resource id 0 and no list leave the item list empty; getCount is overridden instead.
		 */
		public MyInfoAdapter(Context context,GetMyInfoResponseData getMyInfoResponseData){
			super(context, 0);
		}
    	class InfoViewHolder{
    		TextView birthday;
    		TextView lifestage;
    		TextView live_city;
    		TextView reg_time;
    		TextView my_intro;
    		TextView boy;
    		TextView girl;
    		RelativeLayout edit_layout;
	    }
    	@Override
		public int getItemViewType(int position) {
			// Separate view types keep the shared tab view from being recycled into the profile
			// row, and the reverse.
			if(position == 0){
				return ONE;
			}
			
			return TWO;
		}
		@Override
		public int getViewTypeCount() {
			return TOTAL_TYPE_COUNT;
		}
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			InfoViewHolder infoHolder = null;
			int viewType = getItemViewType(position);
			// Only the profile row gets a holder as its tag; row 0 uses the one shared tab view
			// instance.
			if(convertView == null){
				infoHolder = new InfoViewHolder();
				switch(viewType){
				case ONE:
					convertView = hishome_layout_top_fg;
				break;
				case TWO:
					convertView= mInflater.inflate(R.layout.my_personal_intro,null);
					infoHolder.birthday =  (TextView) convertView.findViewById(R.id.his_birthday);
					infoHolder.lifestage =  (TextView) convertView.findViewById(R.id.his_lifestage);
					infoHolder.live_city =  (TextView) convertView.findViewById(R.id.live_city);
					infoHolder.reg_time =  (TextView) convertView.findViewById(R.id.reg_time);
					infoHolder.my_intro = (TextView) convertView.findViewById(R.id.my_intro);
					infoHolder.boy = (TextView) convertView.findViewById(R.id.boy);
					infoHolder.girl = (TextView) convertView.findViewById(R.id.girl);
					convertView.setTag(infoHolder);
				break;
			}
				
			}else{
				infoHolder = (InfoViewHolder)convertView.getTag();
			}
			switch(viewType){
			case ONE:
				convertView = hishome_layout_top_fg;
				break;
			case TWO:
				// Each field falls back to empty text, so a recycled view does not keep values
				// from before.
				if(getMyInfoResponseData != null && getMyInfoResponseData.getUser() != null && getMyInfoResponseData.getUser().getBirthday() != null && getMyInfoResponseData.getUser().getBirthday().length() > 0){
					infoHolder.birthday.setText(getMyInfoResponseData.getUser().getBirthday());
				}else{
					infoHolder.birthday.setText("");
				}
				if(getMyInfoResponseData != null && getMyInfoResponseData.getUser() != null && getMyInfoResponseData.getUser().getLife_stage() != null){
                  // Life stage codes "0" to "6" map to the STAGE texts; any other non-null value
                  // leaves the text as it was.
                  if("0".equals(getMyInfoResponseData.getUser().getLife_stage())){
					infoHolder.lifestage.setText(STAGE_0);
                  }else if ("1".equals(getMyInfoResponseData.getUser().getLife_stage())) {
					infoHolder.lifestage.setText(STAGE_1);
                  }else if ("2".equals(getMyInfoResponseData.getUser().getLife_stage())){
                	infoHolder.lifestage.setText(STAGE_2);
				  }else if ("3".equals(getMyInfoResponseData.getUser().getLife_stage())){
				    infoHolder.lifestage.setText(STAGE_3);
				  }else if ("4".equals(getMyInfoResponseData.getUser().getLife_stage())){
				    infoHolder.lifestage.setText(STAGE_4);
				  }else if ("5".equals(getMyInfoResponseData.getUser().getLife_stage())){
				    infoHolder.lifestage.setText(STAGE_5);
				  }else if ("6".equals(getMyInfoResponseData.getUser().getLife_stage())){
				    infoHolder.lifestage.setText(STAGE_6);
				  }				  
				}else{
					infoHolder.lifestage.setText("");
				}
				if(getMyInfoResponseData != null && getMyInfoResponseData.getUser() != null && getMyInfoResponseData.getUser().getAddress() != null){
					infoHolder.live_city.setText(getMyInfoResponseData.getUser().getAddress());
				}else{
					infoHolder.live_city.setText("");
				}
				if(getMyInfoResponseData != null && getMyInfoResponseData.getUser() != null && getMyInfoResponseData.getUser().getReg_time() != null){
					infoHolder.reg_time.setText(getMyInfoResponseData.getUser().getReg_time());
				}else{
					infoHolder.reg_time.setText("");
				}
				if(getMyInfoResponseData != null && getMyInfoResponseData.getUser() != null && getMyInfoResponseData.getUser().getSign() != null){
					infoHolder.my_intro.setText(getMyInfoResponseData.getUser().getSign());
				}else{
					infoHolder.my_intro.setText("");
				}
				if(getMyInfoResponseData != null && getMyInfoResponseData.getUser() != null && getMyInfoResponseData.getUser().getGender() != null){
					// Gender picks which of the two icons is highlighted; a null gender leaves
					// both backgrounds unchanged.
					if("male".equals(getMyInfoResponseData.getUser().getGender())){
						infoHolder.boy.setBackgroundResource(R.drawable.boy_h);
						infoHolder.girl.setBackgroundResource(R.drawable.girl);
					}else if("female".equals(getMyInfoResponseData.getUser().getGender())){
						infoHolder.boy.setBackgroundResource(R.drawable.boy);
						infoHolder.girl.setBackgroundResource(R.drawable.girl_h);
					}else{
						infoHolder.boy.setBackgroundResource(R.drawable.boy);
						infoHolder.girl.setBackgroundResource(R.drawable.girl);
					}
				}
			    break;
			}
			return convertView;
		}
		@Override
		public int getCount() {
			return  2;
		}
		
	    
	}
	
	/**
	 * Post rows for this user; the list given to super is mPostData, and getView also reads the
	 * field directly by index.
	 */
	private class MyPostListAdapter extends ArrayAdapter<UserPostData>{
		

		class ViewHolder {			
			RoundedImageView img_avatar;//头像
			TextView username_textview;//用户名
			TextView created_time;   //创作时间
			TextView moblielist_subject; //标题
			TextView thread_content; //帖子的内容
			TextView thread_score;  //回帖数
			TextView thread_loaction;
			LinearLayout pictures_layout;//整个图片Layout
			ImageView yeka_image1;
			ImageView yeka_image2;
			ImageView yeka_image3;
			TextView threadPicNum; //图片数目
			ImageView yeka_zan;
			LinearLayout yeka_zan_layout;
			LinearLayout yeka_comment_layout;
			LinearLayout yeka_share_layout;
			LinearLayout linearlayout_content;
		}
		private static final int TOTAL_TYPE_COUNT = 2;
		private static final int ONE = 0;
		private static final int TWO = 1;
		
		public MyPostListAdapter(final Context context, final List<UserPostData> objects) {
			super(context, 0, objects);
		}
		/**
		 * Row 0 is the shared tab view and all other rows are posts; separate types keep the two
		 * from being recycled into each other.
		 */
		public int getItemViewType(int position) {
			if(position == 0){
				return ONE;
			}
			return TWO;
		}
		@Override
		public int getViewTypeCount() {
			return TOTAL_TYPE_COUNT;
		}

		public View getView(int mposition, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			
			int viewType = getItemViewType(mposition);
			
			// Only post rows get a holder; row 0 returns the shared tab view instead.
			if (convertView == null) {	
				holder = new ViewHolder();
				
				switch(viewType){
				case ONE:
					convertView =  hishome_layout_top_fg;
				break;
				case TWO:
					convertView = mInflater.inflate(R.layout.my_list_item, null);	
					holder.img_avatar = (RoundedImageView) convertView.findViewById(R.id.mobile_forumlist_img_avatar);
					holder.username_textview = (TextView) convertView.findViewById(R.id.username_textview);
					holder.created_time = (TextView) convertView.findViewById(R.id.created_time);
					holder.moblielist_subject = (TextView) convertView.findViewById(R.id.moblielist_subject);
					holder.thread_content = (TextView) convertView.findViewById(R.id.thread_content);
					holder.thread_score = (TextView) convertView.findViewById(R.id.thread_score);
					holder.thread_loaction = (TextView) convertView.findViewById(R.id.thread_loaction);
					holder.pictures_layout = (LinearLayout) convertView.findViewById(R.id.pictures_layout);
				
					holder.yeka_image1 = (ImageView) convertView.findViewById(R.id.yeka_image1);
					holder.yeka_image2 = (ImageView) convertView.findViewById(R.id.yeka_image2);
					holder.yeka_image3 = (ImageView) convertView.findViewById(R.id.yeka_image3);
					holder.threadPicNum = (TextView) convertView.findViewById(R.id.picNub1);
					holder.yeka_zan = (ImageView)convertView.findViewById(R.id.yeka_zan);
					holder.yeka_zan_layout = (LinearLayout) convertView.findViewById(R.id.yeka_zan_layout);
					holder.yeka_comment_layout = (LinearLayout) convertView.findViewById(R.id.yeka_comment_layout);
					holder.yeka_share_layout = (LinearLayout) convertView.findViewById(R.id.yeka_share_layout);
					holder.linearlayout_content = (LinearLayout) convertView.findViewById(R.id.linearlayout_content);
					convertView.setTag(holder);  
				break;
				}
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			switch(viewType){
			case ONE:
				convertView =  hishome_layout_top_fg;
			break;
			// Post rows are offset by one because of the tab row, so list position 3 shows
			// mPostData element 2. The final index is captured by the click listeners below.
			case TWO:
				// 第0项是固定的头部
				final int position = mposition-1;

				//设置标题,和标题颜色
				String isDeStringFav = "";
				Boolean isDeBoolean = false;
				
				// Statuses "-3", "-2" and "-1" put a tag before the subject and grey out the
				// subject and summary. The same flag later disables the like and share buttons.
				if (mPostData.get(position).getStatus().equals("-3")) {
					isDeStringFav = "[被屏蔽]";
					isDeBoolean = true;
					
					}else if (mPostData.get(position).getStatus().equals("-2")) {
					isDeStringFav = "[待审核]";
					isDeBoolean = true;
					
					}else if (mPostData.get(position).getStatus().equals("-1")) {
					isDeStringFav = "[已删除]";
					isDeBoolean = true;
					
					}
					holder.moblielist_subject.setText(isDeStringFav.concat(mPostData.get(position).getSubject()));
					
					if (isDeBoolean) {
						holder.moblielist_subject.setTextColor(getResources().getColor(R.color.hint));
						holder.thread_content.setTextColor(getResources().getColor(R.color.hint));
					}else {
						holder.moblielist_subject.setTextColor(getResources().getColor(R.color.message_content_font));
						holder.thread_content.setTextColor(getResources().getColor(R.color.message_content_font));
						
					}
					// The row shows the app user's own name and, further down, the app user's
					// avatar.
					holder.username_textview.setText(mApplication.mAppContent.getUsername());
					// 0 replies shows a label instead of a number. More than 10000 is shown in
					// units of ten thousand with one decimal, so 12345 becomes "1.2" plus the
					// unit; 10000 itself is shown in full.
					if (mPostData.get(position).getReplies() == 0) {
						holder.thread_score.setText("回帖");
					}else if (mPostData.get(position).getReplies() > 10000) {
						double replyNum = (double)mPostData.get(position).getReplies() / (double)10000;
						DecimalFormat df = new DecimalFormat("0.0");
						String num = df.format(replyNum);
						holder.thread_score.setText(new StringBuilder().append(num).append("万").toString());;
					}else {
						holder.thread_score.setText(String.valueOf(mPostData.get(position).getReplies()));
					}
				String summary = new String();
				String pictures = new String();
				String picnum = new String();
				// extra holds a JSON object with summary, comma-separated imageUrls, and picNum.
				// If any of the three keys is missing, getString throws and the rest of this block
				// is skipped, including the image click listeners.
				String extra  = mPostData.get(position).getExtra();
				if (extra != null && !extra.equals("")) {
					 
					 try {
						 JSONObject json  = new JSONObject(extra);
						 summary = json.getString("summary");  // 这里是帖子的内容(就是主贴内容显示)
						 pictures = json.getString("imageUrls");								 
						 picnum = json.getString("picNum");
						 
						 if (pictures != null && !pictures.equals("")) {
							 holder.pictures_layout.setVisibility(View.VISIBLE);
							 // Each URL has one fixed prefix replaced by another before loading.
							 // The click handlers below read the URLs again from extra, without
							 // this change.
							 String[] imageUrls = pictures.split(",");
							 for(int i = 0; i < imageUrls.length;i++){
								 imageUrls[i] = imageUrls[i].replace("http://att2.citysbs.com/hangzhou/", "http://att3.citysbs.com/m120x/hangzhou/");
							 }
							 // One to three URLs fill that many slots, leave any remaining slot
							 // with the no-picture image, and hide the picture count.
							 if (imageUrls.length <=3) {
								 // Each slot shows the placeholder until its bitmap arrives; the
								 // row index is passed to the loader with each request.
								 if (imageUrls.length ==1) {
										String fileName = FileUtil.getFileFullNameByUrl(imageUrls[0]);
										mImageLoader.setESystime();
										ImageLoaderHolder holder_img = new ImageLoaderHolder();
										holder_img.setPosition(position);
										holder_img.setImageUrl(imageUrls[0]);
										holder_img.setImageName(fileName);
										holder.yeka_image1.setImageResource(R.drawable.index_photo_bg);
										holder_img.setImageView(holder.yeka_image1);
										mImageLoader.loadImage(holder_img, new OnLoadListener() {
											@Override
											public void onLoad(ImageView imageView, Bitmap bitmap) {
												if (bitmap != null) {
													imageView.setImageBitmap(bitmap);
												}									
											}

										});
										holder.yeka_image2.setImageResource(R.drawable.no_picture);
										holder.yeka_image3.setImageResource(R.drawable.no_picture);
									}
								 if (imageUrls.length ==2) {
									for (int i = 0 ; i < 2; i++) {
										String fileName = FileUtil.getFileFullNameByUrl(imageUrls[i]);
										mImageLoader.setESystime();
										ImageLoaderHolder holder_img = new ImageLoaderHolder();
										holder_img.setPosition(position);
										holder_img.setImageUrl(imageUrls[i]);
										holder_img.setImageName(fileName);
										if (i==0) {
											holder.yeka_image1.setImageResource(R.drawable.index_photo_bg);
											holder_img.setImageView(holder.yeka_image1);
										}else {	
											holder.yeka_image2.setImageResource(R.drawable.index_photo_bg);
											holder_img.setImageView(holder.yeka_image2);
										}
										mImageLoader.loadImage(holder_img, new OnLoadListener() {
											@Override
											public void onLoad(ImageView imageView, Bitmap bitmap) {
												if (bitmap != null) {
													imageView.setImageBitmap(bitmap);
												}									
											}

										});
										holder.yeka_image3.setImageResource(R.drawable.no_picture);
									}
								 }
								 if (imageUrls.length ==3) {
									for (int i = 0; i < 3; i++) {
										String fileName = FileUtil.getFileFullNameByUrl(imageUrls[i]);
										mImageLoader.setESystime();
										ImageLoaderHolder holder_img = new ImageLoaderHolder();
										holder_img.setPosition(position);
										holder_img.setImageUrl(imageUrls[i]);
										holder_img.setImageName(fileName);
										if (i==0) {
											holder.yeka_image1.setImageResource(R.drawable.index_photo_bg);
											holder_img.setImageView(holder.yeka_image1);
										}
										if (i==1) {
											holder.yeka_image2.setImageResource(R.drawable.index_photo_bg);
											holder_img.setImageView(holder.yeka_image2);
										}
										if (i==2) {
											holder.yeka_image3.setImageResource(R.drawable.index_photo_bg);
											holder_img.setImageView(holder.yeka_image3);
										}
										mImageLoader.loadImage(holder_img, new OnLoadListener() {
											@Override
											public void onLoad(ImageView imageView, Bitmap bitmap) {
												if (bitmap != null) {
													imageView.setImageBitmap(bitmap);
												}									
											}

										});
									}
								 }
								 holder.threadPicNum.setVisibility(View.GONE);
							 }
							 //大于3张图片的情况
							 else {		
									// More than three URLs load only the first three and show the
									// picNum text from extra.
									for (int i = 0; i < 3; i++) {
										String fileName = FileUtil.getFileFullNameByUrl(imageUrls[i]);
										mImageLoader.setESystime();
										ImageLoaderHolder holder_img = new ImageLoaderHolder();
										holder_img.setPosition(position);
										holder_img.setImageUrl(imageUrls[i]);
										holder_img.setImageName(fileName);
										if (i==0) {
											holder.yeka_image1.setImageResource(R.drawable.index_photo_bg);
											holder_img.setImageView(holder.yeka_image1);											
										}
										if (i==1) {
											holder.yeka_image2.setImageResource(R.drawable.index_photo_bg);
											holder_img.setImageView(holder.yeka_image2);
										}
										if (i==2) {
											holder.yeka_image3.setImageResource(R.drawable.index_photo_bg);
											holder_img.setImageView(holder.yeka_image3);								
										}
										canShare = true;
										mImageLoader.loadImage(holder_img, new OnLoadListener() {
											@Override
											public void onLoad(ImageView imageView, Bitmap bitmap) {
												if (bitmap != null) {  // 显示图片
													imageView.setImageBitmap(bitmap);									
												}
											}

										});											
									}
									holder.threadPicNum.setVisibility(View.VISIBLE);
									holder.threadPicNum.setText(picnum);		
							        }							  			      				
						
						}else {
							holder.pictures_layout.setVisibility(View.GONE);
						}
						 // The summary shows only when it is non-empty and differs from the
						 // subject; the second check below settles visibility.
						 if (summary != null && !summary.equals("")) {
							 holder.thread_content.setVisibility(View.VISIBLE);						 							 
							 holder.thread_content.setText(summary);
						 }else {
							 holder.thread_content.setVisibility(View.GONE);
						}
						 if ((summary.equals(mPostData.get(position).getSubject())) || summary.equals("")) {
							holder.thread_content.setVisibility(View.GONE);
						}else {
							holder.thread_content.setVisibility(View.VISIBLE);
						}//设置跳转帖子的位置

						// Opens the image viewer at this slot. A fid of ten or more digits passes
						// the URL array itself; a shorter one, such as 2110, passes tid and city
						// name instead.
						holder.yeka_image1.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View arg0) {
							
							if (String.valueOf(mPostData.get(position).getFid()).length() < 10) {
								isBidThread = false ;
							}else {
								isBidThread = true ;
							}
								
								String extra  = mPostData.get(position).getExtra();
								try {
									JSONObject json  = new JSONObject(extra);
									String pictures = new String();
									pictures = json.getString("imageUrls");
									String[] imageUrls = pictures.split(",");
									
									Intent intentImg = new Intent();
									intentImg.putExtra("position", 0);
									
									if (isBidThread) {
										intentImg.putExtra("surl", imageUrls);
									}else {
										intentImg.putExtra("tid", mPostData.get(position).getTid());
										intentImg.putExtra("cityName", mPostData.get(position).getCityname());									
									}
									intentImg.setClass(MyHomeActivity.this, ImageDetailsActivity.class);
									startActivity(intentImg);
									MyHomeActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);								
								} catch (JSONException e) {	
									e.printStackTrace();
								}																	
						}
					});
						holder.yeka_image2.setOnClickListener(new View.OnClickListener() {						
							@Override
							public void onClick(View arg0) {
								
								if (String.valueOf(mPostData.get(position).getFid()).length() < 10) {
									isBidThread = false ;
								}else {
									isBidThread = true ;
								}								
								String extra  = mPostData.get(position).getExtra();
								try {
									JSONObject json  = new JSONObject(extra);
									String pictures = new String();
									pictures = json.getString("imageUrls");
									String[] imageUrls = pictures.split(",");
									
									// The second and third slots open the viewer only when extra
									// lists at least two or three URLs.
									if (imageUrls.length >=2) {
										Intent intentImg = new Intent();
										intentImg.putExtra("position", 1);
										if (isBidThread) {
											intentImg.putExtra("surl", imageUrls);
										}else {
											intentImg.putExtra("tid", mPostData.get(position).getTid());
											intentImg.putExtra("cityName", mPostData.get(position).getCityname());									
										}
										intentImg.setClass(MyHomeActivity.this, ImageDetailsActivity.class);
										startActivity(intentImg);
										MyHomeActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);									
									}																						
								} catch (JSONException e) {	
									e.printStackTrace();
								}																	
						}
					});
						holder.yeka_image3.setOnClickListener(new View.OnClickListener() {						
							@Override
							public void onClick(View arg0) {
								//如果是bidthread就跳到截取的字符串的图片，如果不是就走正常的流程															
								if (String.valueOf(mPostData.get(position).getFid()).length() < 10) {
									isBidThread = false ;
								}else {
									isBidThread = true ;
								}								
								String extra  = mPostData.get(position).getExtra();
								try {
									JSONObject json  = new JSONObject(extra);
									String pictures = new String();
									pictures = json.getString("imageUrls");
									json.getString("picNum");
									String[] imageUrls = pictures.split(",");
									
									if (imageUrls.length >=3) {
										Intent intentImg = new Intent();
										intentImg.putExtra("position", 2);
										if (isBidThread) {
											intentImg.putExtra("surl", imageUrls);
										}else {
											intentImg.putExtra("tid", mPostData.get(position).getTid());
											intentImg.putExtra("cityName", mPostData.get(position).getCityname());									
										}
										intentImg.setClass(MyHomeActivity.this, ImageDetailsActivity.class);
										startActivity(intentImg);
										MyHomeActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);									
									}																						
								} catch (JSONException e) {	
									e.printStackTrace();
								}																	
						}
					});
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else {					
					holder.thread_content.setVisibility(View.GONE);
					holder.pictures_layout.setVisibility(View.GONE);
				}
					// The location line is hidden on this page.
					holder.thread_loaction.setVisibility(View.GONE);
					// Deleted, blocked or pending posts get no like action; other posts show a
					// message that one's own post cannot be liked.
					if(isDeBoolean){
						holder.yeka_zan_layout.setClickable(false);
					}else{
						holder.yeka_zan_layout.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Toast.makeText(MyHomeActivity.this, "不能给自己点赞哦", Toast.LENGTH_SHORT).show();
							}
						});
					}
					// fid是否属于小说类别之一
					holder.linearlayout_content.setOnClickListener(new OnSingleClickListener() {
						
						@Override
						public void doOnClick(View v) {
							// Opens the post only when its status is "0". When isNovelFids is true
							// for the fid and city, the web detail screen is used. It also gets
							// the author's uid, from the author object or else the author uid
							// field.
							boolean flag = isNovelFids(mPostData.get(position).getFid(),mPostData.get(position).getCityname());
							if (mPostData.get(position).getStatus().equals("0")) {
								if(flag){
									Intent intent = new Intent(MyHomeActivity.this,ThreadDetailWebActivity.class);
									intent.putExtra("tid", mPostData.get(position).getTid());
									intent.putExtra("fid", mPostData.get(position).getFid());
									if(mPostData.get(position).getAuthor() != null)
									 intent.putExtra("puid",mPostData.get(position).getAuthor().getUid());
									else
									 intent.putExtra("puid",mPostData.get(position).getAuthorUid());
									intent.putExtra("cname",mPostData.get(position).getCityname());
									startActivity(intent);
									MyHomeActivity.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
								}
								else{
									Intent intent = new Intent(MyHomeActivity.this,ThreadDetailActivity.class);
									intent.putExtra("tid", mPostData.get(position).getTid());
									intent.putExtra("fid", mPostData.get(position).getFid());
									intent.putExtra("cname",mPostData.get(position).getCityname());
									startActivity(intent);
									MyHomeActivity.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
									}
								}	
							}
						});
					
					// Same choice of screen as a tap on the content, with pid 1 added.
					holder.yeka_comment_layout.setOnClickListener(new OnSingleClickListener() {
						
						@Override
						public void doOnClick(View v) {
							boolean flag = isNovelFids(mPostData.get(position).getFid(),mPostData.get(position).getCityname());
							if (mPostData.get(position).getStatus().equals("0")) {
								if(flag){
									Intent intent = new Intent(MyHomeActivity.this,ThreadDetailWebActivity.class);
									intent.putExtra("tid", mPostData.get(position).getTid());
									intent.putExtra("fid", mPostData.get(position).getFid());
									if(mPostData.get(position).getAuthor() != null)
									 intent.putExtra("puid",mPostData.get(position).getAuthor().getUid());
									else
									 intent.putExtra("puid",mPostData.get(position).getAuthorUid());
									intent.putExtra("cname",mPostData.get(position).getCityname());
									intent.putExtra("pid", (long)1);
									startActivity(intent);
									MyHomeActivity.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
								}
								else{
									Intent intent = new Intent(MyHomeActivity.this,ThreadDetailActivity.class);
									intent.putExtra("tid", mPostData.get(position).getTid());
									intent.putExtra("fid", mPostData.get(position).getFid());
									intent.putExtra("cname",mPostData.get(position).getCityname());
									intent.putExtra("pid", (long)1);
									startActivity(intent);
									MyHomeActivity.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
									}
								}
							}
						});
					if(isDeBoolean){
							holder.yeka_share_layout.setClickable(false);
					}else{
						// Shares the post's subject and URL through the web share helper.
						holder.yeka_share_layout.setOnClickListener(new View.OnClickListener(){
							
							public void onClick(View v) {
								WebOpenJavaScriptInterface share = new WebOpenJavaScriptInterface(MyHomeActivity.this);
							
								share.share(mPostData.get(position).getSubject(), mPostData.get(position).getUrl(), "", "");
							}
							
						});
									
					}		
					// created_at is passed as text to DateUtil to get a relative time.
					holder.created_time.setText(DateUtil.createTimeToNow(String.valueOf(mPostData.get(position).getCreated_at())));
					holder.created_time.setClickable(false);
					// The default image is set first, so a recycled row does not show another
					// image while the avatar loads.
					holder.img_avatar.setImageResource(R.drawable.default_img);//设置默认头像
					String avatar = mApplication.mAppContent.getAvatar();
					if (avatar != null && avatar.length() > 0) {
						ImageLoaderHolder holder_avatar = new ImageLoaderHolder();
						String fileAvatarName = FileUtil.getFileFullNameByUrl(avatar);
						holder_avatar.setImageUrl(avatar);
						holder_avatar.setImageName(fileAvatarName);
						holder_avatar.setImageView(holder.img_avatar);
						holder_avatar.setPosition(position);
						mImageLoader.loadImage(holder_avatar, new OnLoadListener() {
							@Override
							public void onLoad(ImageView imageView, Bitmap bitmap) {
								if (bitmap != null) {									
									imageView.setImageBitmap(bitmap);}							
							}
						});
					}
				
				break;
			}
			return convertView;
		}

		@Override
		public int getCount() {
			// One extra row for the tab view at position 0.
			return  mPostData.size() + 1;
		}
		
	}
	
	/**
	 * Fetches the cover URL. doInBackground returns null for no response or an empty URL;
	 * otherwise it stores the URL in mBgUrl and returns it. onPostExecute then loads the image
	 * into the cover, cropped to fill.
	 */
	private class GetMobileBgUrlTask extends AsyncTask<Void,Void,String> {

		@Override
		protected String doInBackground(Void... params) {
			
			GetMobileBgUrlRequestData getMobileBgUrlRequestData = new GetMobileBgUrlRequestData();

			ApiAccessor accessor = new ApiAccessor(MyHomeActivity.this);
			GetMobileBgUrlResponseData getMobileBgUrlResponseData = (GetMobileBgUrlResponseData) accessor.execute(getMobileBgUrlRequestData);

			return (getMobileBgUrlResponseData == null || getMobileBgUrlResponseData.getBg_url()==null
					|| getMobileBgUrlResponseData.getBg_url().length()<=0) ? null : (mBgUrl = getMobileBgUrlResponseData.getBg_url());	
		
		}		
		
		@Override
		protected void onPostExecute(String result) {
			
			if (result!=null && result.length()>0) {
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				String fileName = FileUtil.getFileFullNameByUrl(mBgUrl);
				holder_img.setImageUrl(mBgUrl);
				holder_img.setImageName(fileName);
				holder_img.setImageView(imageView_background);
				mImageLoader.loadImage(holder_img, new OnLoadListener() {

					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
							imageView.setScaleType(ScaleType.CENTER_CROP);
						}
					}

				});		
			}		
 			
		}		
	}
	
	/**
	 * Uploads the cropped cover file. On code 1 it records the file's original URL in mOrigUrl and
	 * returns 1; any other outcome returns null and only closes the progress dialog.
	 */
	private class UpdateUserInfoTask extends AsyncTask<File, Void, Long>{
		
		private BitmapDrawable bmDrawable;

		public UpdateUserInfoTask(BitmapDrawable bmDrawable) {
			this.bmDrawable = bmDrawable;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(MyHomeActivity.this);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage(getText(R.string.my_update_bg));
            progressDialog.show();
		}

		@Override
		protected Long doInBackground(File... params) {
			UpdateUserInfoRequestData updateUserInfoRequestData = new UpdateUserInfoRequestData(); 					
			updateUserInfoRequestData.setFile(params[0]);	
			updateUserInfoRequestData.setFileType("thread");
			
			ApiAccessor accessor = new ApiAccessor(MyHomeActivity.this, 1);
			UpdateUserInfoResponseData updateUserInfoResponseData = 
					(UpdateUserInfoResponseData) accessor.execute(updateUserInfoRequestData);
			
			Long code = null;
			if (updateUserInfoResponseData != null && updateUserInfoResponseData.getCode() == 1) {
				mOrigUrl = updateUserInfoResponseData.getFile().getOrig_url();
				code = updateUserInfoResponseData.getCode();
			}
			return code;
		}

		@Override
		protected void onPostExecute(Long result) {
			progressDialog.dismiss();
			// The cropped bitmap is shown at once, then SaveMobileBgUrlTask saves the uploaded URL
			// as the cover.
			if (result != null && result == 1) {
				imageView_background.setImageDrawable(bmDrawable);
				imageView_background.setScaleType(ScaleType.CENTER_CROP);
				new SaveMobileBgUrlTask().execute(mOrigUrl);
			}
		}						
	}
	
	/**
	 * Saves mOrigUrl as the cover URL and reports the outcome in a dialog. doInBackground reads
	 * mOrigUrl directly rather than its argument, and any non-null response counts as success.
	 */
	public class SaveMobileBgUrlTask extends AsyncTask<String, Void, Boolean> {

		private ProgressDialog mProgressDialog;
		private SaveMobileBgUrlResponseData saveMobileBgUrlResponseData;

		@Override
		protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(MyHomeActivity.this);	
			mProgressDialog.setTitle(R.string.app_name);
			mProgressDialog.setMessage(getText(R.string.avatar_loading));
			mProgressDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			
			SaveMobileBgUrlRequestData saveMobileBgUrlRequestData = new SaveMobileBgUrlRequestData();
			ApiAccessor jSONAccessor = new ApiAccessor(MyHomeActivity.this, 1);
			saveMobileBgUrlRequestData.setBgUrl(mOrigUrl);
			saveMobileBgUrlResponseData = (SaveMobileBgUrlResponseData) jSONAccessor.execute(saveMobileBgUrlRequestData);
			
			return (saveMobileBgUrlResponseData != null) ?	true : false;
			
		}

		@Override
		protected void onPostExecute(Boolean result) {
			mProgressDialog.dismiss();
			if (result) {
				Dialog dialog = new AlertDialog.Builder(MyHomeActivity.this)
				.setCancelable(true)
				.setTitle(R.string.app_name)
				.setMessage(getResources().getText(R.string.my_background_success))
				.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
				dialog.show();
			}else {
				Dialog dialog = new AlertDialog.Builder(MyHomeActivity.this)
				.setCancelable(true)
				.setTitle(R.string.app_name)
				.setMessage(getResources().getText(R.string.my_update_fail))
				.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
				dialog.show();
			}
		}
	}

		/**
		 * Loads one page of the user's posts. headerOrFooter true means a refresh from page 1 that
		 * replaces mPostData and closes the pull header; false means an appended page shown with
		 * the footer.
		 */
		private class GetMyPostTask extends AsyncTask<Integer, Void, Long> {
			GetMyPostResponseData getMyPostResponseData;
			private boolean headerOrFooter = true;
			/**
			 * Set by the footer retry before execute, so onPreExecute neither adds the already
			 * attached footer again nor touches loadmorefinish.
			 */
			public boolean loadFailTag = false;
			public GetMyPostTask(boolean isHeader){
				headerOrFooter = isHeader;
			}
			@Override
			protected void onPreExecute() {
				// A new appended page blocks further scroll loads and attaches the footer with its
				// spinner showing.
				if(!headerOrFooter){
					if(!loadFailTag){
						loadmorefinish = false;
						textview.setVisibility(View.GONE);
						lineLyt.setVisibility(View.VISIBLE);
						mlistv.addFooterView(footer);
			   }
				}
			}

			@Override
			protected Long doInBackground(Integer... params) {
				// Result codes: 1 for a page with data, 0 when the user has no posts, null for no
				// response or a page past the last.
				GetMyPostRequestData getMyPostRequestData = new GetMyPostRequestData();
				getMyPostRequestData.setPage(params[0]);   
				getMyPostRequestData.setPerPage(perPage);  
				getMyPostRequestData.setUid(hisUid);     
				getMyPostRequestData.setCity("allCity");
				ApiAccessor accessor = new ApiAccessor(MyHomeActivity.this);
				getMyPostResponseData = (GetMyPostResponseData) accessor.execute(getMyPostRequestData);
				Long pageResult = null;
				if (getMyPostResponseData != null) {
					if(getMyPostResponseData.getTotal_count()>0){
						// The last page is total_count / 20 rounded up, so a total of 45 gives 3
						// and a request for page 4 yields null. Page 1 is never treated as past
						// the end.
						double maxPage = Math.ceil(getMyPostResponseData.getTotal_count() / 20.0);
						if(getMyPostRequestData.getPage()>1 && getMyPostRequestData.getPage() > maxPage){
							pageResult =  null;
						}else{
							pageResult = (long) 1;
						}
					}else{
						pageResult = (long) 0;
					}
				}
				
				return pageResult;
			}

			@Override
			protected void onPostExecute(Long result) {
				// Hides the first-load spinner on every outcome.
				progressBar1.setVisibility(View.GONE);
				mLoadlayout.setVisibility(View.GONE);
				if (result != null) {
					if (result == 1) {	
						// totalCount feeds the scroll listener's check for more pages.
						totalCount = getMyPostResponseData.getTotal_count();
						thread_num.setText("("+getMyPostResponseData.getTotal_count()+")");
						fg_thread_num.setText("("+getMyPostResponseData.getTotal_count()+")"); 
						
						if(headerOrFooter){
							mPostData.clear();
						}
						// Rows are appended first and filtered afterwards, so a page of 20 can add
						// fewer rows while totalCount still counts them.
						mPostData.addAll(getMyPostResponseData.getMy_thread_list());
						/*
						 * 如果我发过闲置帖和本营帖的时候，要把闲置和本营删除
						 * */						
						delFleaMarketAnd19LouHomeThread();						
						madpt.notifyDataSetChanged();
						// A refresh resets page to 1 before the increment, so the next load asks
						// for page 2; an appended page 3 leaves page at 4.
						if(headerOrFooter){
						    page = 1;
						}
						page+=1;
						// All loaded rows are written to the database after each page.
						insertMyThread();
					}else if(result == 0){
						// The counts are reset only while isNormalMythr is set.
						if(isNormalMythr){
							thread_num.setText("(0)");
							fg_thread_num.setText("(0)");
						}
						// Shows the empty state with a refresh icon that starts a new refresh
						// task.
						mNopostlayout.setVisibility(View.VISIBLE);						
						newUserdPaceLayout.setVisibility(View.VISIBLE);	
						mNopostRefresh.setVisibility(View.VISIBLE);
						mNopostRefresh.setOnClickListener(new OnClickListener() {
								
							@Override
							public void onClick(View v) {
								progressBar1.setVisibility(View.VISIBLE);
								mpullview.setVisibility(View.VISIBLE);
								mNopostlayout.setVisibility(View.GONE);
								mNopostRefresh.setVisibility(View.GONE);
								new GetMyPostTask(true).execute(1);
									
							}
						});
					}
					// After data or an empty result, the footer is removed, scroll loading
					// reopens, and a refresh closes its pull header.
					if(madpt.getCount()!=0){
						if(mlistv.getFooterViewsCount() > 0 ){
							mlistv.removeFooterView(footer);
						}
						loadmorefinish = true;
						if(headerOrFooter)
								mpullview.onHeaderRefreshComplete();
					}else{
								mpullview.setVisibility(View.GONE);
				    }
				}else{
					// No response, or a page past the last: a refresh closes the pull header, and a
					// page load keeps its footer with the retry text in place of the spinner.
					if(headerOrFooter){
						mpullview.onHeaderRefreshComplete();
					}else{
						lineLyt.setVisibility(View.GONE);
						textview.setVisibility(View.VISIBLE);
					}
				}
			}
		}

}
