/*
 * Shows a photo stream as a two-column waterfall in one of two lists: the main list, and a second
 * list that holds either the current user's own photos or the alternate tab of a show-home stage.
 * Which list is active is decided by isAll && showhometype, and every load, refresh and click
 * handler reads that same expression. LoadThisPageTask fetches a page into the active list. After
 * each non-empty page, LoadNextPageTask prefetches the following page into a buffer so the next
 * load-more can use it without a request. Switching tabs swaps the page cursor and total count
 * between the live fields and the saved fields. Tapping a photo copies the active list into the
 * static commonPhotosList for the detail screen.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetLifePhotoListRequestData;
import com.elrimex.elrimex.communication.data.GetLifePhotoListResponseData;
import com.elrimex.elrimex.communication.data.GetPhotoListRequestData;
import com.elrimex.elrimex.communication.data.GetPhotoListResponseData;
import com.elrimex.elrimex.communication.data.GetPhotoListResponseData.PhotoResponseData;
import com.elrimex.elrimex.view.AbMultiColumnListView;
import com.elrimex.elrimex.view.AbOnListViewListener;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Registered as the AbOnListViewListener of both lists, so pulling down on either list calls
 * onRefresh and pulling up calls onLoadMore.
 */
public class EasyCatchActivity extends BaseUploadActivity implements AbOnListViewListener{
	private static final String TAG = EasyCatchActivity.class.getSimpleName();
	private static final String ACTIVITY = "com.elrimex.elrimex.activity.EasyCatchActivity";
	
	/**
	 * Snapshot of the active list that the photo detail screen reads. A new one is built on each
	 * photo tap, and onResume and onDestroy empty it and set it back to null.
	 */
	public static List<PhotoResponseData> commonPhotosList = null;
	private TextView easycatch_typename;
	private WaterfallAdapter adapter;
	private WaterfallAdapter adapter_other;
	private RelativeLayout easycatch_select;
	private View waterfall_activity;
	private LinearLayout easycatch_activity;
	private AbMultiColumnListView waterfall_ListView;
	private AbMultiColumnListView waterfall_ListView_other;
	private Button easycatch_all;
	private Button easycatch_my;
	private Button easycatch_up;
	private ImageView easycatch_noimg_my;
	private Button easycatch_back;
	private TextView easycatch_back_blank;
	private TextView easycatch_back_text;
	private Display display;
	/**
	 * Saved page cursors and totals for whichever list is not active. The tab handlers swap them
	 * with pageoffset and mTotalCount, so each list resumes paging where it stopped.
	 */
	private int savePage      = 1;
	private int savePage_other= 1;
	private int saveTotalCount = 0;
	private int saveTotalCount_other = 0;
	
	/**
	 * True when the second list, its adapter and its data list are created. While it is false,
	 * commonPhotosListInfo_other and adapter_other stay null.
	 */
	private boolean isTwo = false;
	private boolean isAll = true;
	private RelativeLayout window;
	/**
	 * Next page number to request for the active list. It is reset to 1 on refresh and incremented
	 * after each non-empty page, so it sits one past the last page shown.
	 */
	private int pageoffset = 1;
	private String domain = "";
	/**
	 * The value "0" means the request is sent without a tid or fid filter.
	 */
	private String tid = "0";
	private String fid = "0";
	private String stagename = "";
	/**
	 * Page number held by the prefetch buffers. When it equals pageoffset, LoadThisPageTask
	 * returns the buffer instead of calling the server.
	 */
	private int nextPage = 0;
	public List<PhotoResponseData> commonPhotosListInfo = null;
	public List<PhotoResponseData> commonPhotosListInfo_other = null;
	private List<PhotoResponseData> nextPhotosList = new ArrayList<PhotoResponseData>();
	private List<PhotoResponseData> nextPhotosList_other = new ArrayList<PhotoResponseData>();
	private ImageLoader mImageLoader;
	/**
	 * Width in pixels of one column image, set in InitLayout and used by the adapter to scale item
	 * heights.
	 */
	private int imgwidth = 0;
    private final int DISPLAY_COLUMNS = 2; // 一行显示几列
    private boolean isFirst = true;
    private TextView easycatch_activity_text;
    /**
     * Picture count the server reported for the active list. It decides whether pull-to-load stays
     * enabled and is passed to the detail screen.
     */
    private int mTotalCount = 0;
    private int nextTotalCount = 0;
    /**
     * Inside a show-home stage, true selects the main list and false selects the second list.
     * Outside a show-home stage it stays true, so only isAll picks the list.
     */
    private boolean showhometype = true;
    /**
     * Counts consecutive empty pages while fewer items than mTotalCount are loaded. Both lists
     * share this counter.
     */
    private int nullNum = 0;
    /**
     * Parallel lists filled by stageList: the fid at index i belongs to the stage name at index i.
     */
    private List<String> fids=new ArrayList<String>();
	private List<String> stagenames = new ArrayList<String>();
    private LinearLayout showhome_layout;
    private TextView showhome_tuku;
    private TextView showhome_wangyou;
    private boolean isPersonalStage = false;
    private boolean isShowHome = false;
    private String from = "";
    
	/**
	 * The image loader is built with the activity as its context before onCreate runs, so every
	 * adapter view can use it.
	 */
	public EasyCatchActivity(){
		mImageLoader = new ImageLoader(this);
	}
	
	/**
	 * The order matters. Views must exist before initView configures them, and initView decides
	 * isTwo and creates the data lists before InitLayout binds the adapters and starts the first
	 * refresh.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.easycatch_layout);
		findViewsById();
		initView();
		InitLayout();
		setOnClickListener();
	}
	
	private void findViewsById(){
		easycatch_back_text = (TextView)findViewById(R.id.easycatch_back_text);
		easycatch_noimg_my = (ImageView)findViewById(R.id.easycatch_noimg_my);
		easycatch_back = (Button)findViewById(R.id.easycatch_back);
		easycatch_all = (Button) findViewById(R.id.easycatch_all);
		easycatch_my = (Button)findViewById(R.id.easycatch_my);
		easycatch_up = (Button)findViewById(R.id.easycatch_up);
		easycatch_back_blank = (TextView)findViewById(R.id.easycatch_back_blank);
		easycatch_typename = (TextView)findViewById(R.id.easycatch_typename);
		easycatch_select = (RelativeLayout)findViewById(R.id.easycatch_select);
		waterfall_ListView = (AbMultiColumnListView) findViewById(R.id.waterfall_ListView);
		waterfall_ListView_other = (AbMultiColumnListView) findViewById(R.id.waterfall_ListView_other);
		waterfall_activity = getLayoutInflater().inflate(R.layout.easycatch_activity_layout,null);
		easycatch_activity = (LinearLayout)waterfall_activity.findViewById(R.id.waterfall_activity_LinearLayout);
		easycatch_activity_text = (TextView)waterfall_activity.findViewById(R.id.waterfall_activity_text);
		window = (RelativeLayout)findViewById(R.id.easycatch_linearLayout);
		showhome_layout = (LinearLayout)findViewById(R.id.showhome_layout);
		showhome_tuku = (TextView) findViewById(R.id.showhome_tuku);
		showhome_wangyou = (TextView) findViewById(R.id.showhome_wangyou);
	}
	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initView(){
		// stageList must run first because the showType branch below looks up the incoming fid in
		// fids.
		stageList();
		from = getIntent().getStringExtra("fromAddress");
		easycatch_back_text.setText(from);
		// There are three entry modes. showType resolves a stage by matching the fid extra, isFid
		// takes the stage directly from the extras, and the remaining case shows a topic feed with
		// All and My tabs.
		if (getIntent().getBooleanExtra("showType", false)) {
			String rid = getIntent().getStringExtra("fid");
			// If no fid matches, isPersonalStage stays false and none of the stage views change.
			// Loading then follows the topic-feed path with the default tid.
			for (int i = 0; i < fids.size(); i++) {
				if (fids.get(i).equals(rid)) {
					isPersonalStage = true;
					fid = fids.get(i);
					stagename = stagenames.get(i);
					break;
				}
			}
			if (isPersonalStage) {
				easycatch_typename.setVisibility(View.VISIBLE);
				easycatch_select.setVisibility(View.INVISIBLE);
				easycatch_typename.setText(stagename);
				easycatch_activity.setVisibility(View.GONE);
				// Only this stage name gets the second list (isTwo) and the tab bar, with the main
				// tab highlighted first.
				if ("秀家".equals(stagename)) {
			        isShowHome = true;
			        isTwo = true;
			        showhome_layout.setVisibility(View.VISIBLE);
			        showhome_wangyou.setBackgroundResource(R.drawable.wangyou2);
			        // The hint overlay appears only after the stage's first-time guide has been
			        // dismissed. showXiuJia stores count + 1 on dismissal, so a count of 2 leads
			        // to one more hint at 3, and then 4 matches neither branch.
			        if (!mApplication.mAppContent.isFirstXiuJia()) {
			        	if (mApplication.mAppContent.getIsToXiuJiaCount() == 2) {
			        		showXiuJia(2);
			        	}else if (mApplication.mAppContent.getIsToXiuJiaCount() == 3) {
			        		showXiuJia(3);
			        	}
			        }
				}else {
					showhome_layout.setVisibility(View.GONE);
				}
			}
		}else {
			isPersonalStage = getIntent().getBooleanExtra("isFid", false);
			if (getIntent().getBooleanExtra("isFid", false)) {
				easycatch_typename.setVisibility(View.VISIBLE);
				easycatch_select.setVisibility(View.INVISIBLE);
				// An empty-string extra leaves the default value in place.
				if (!"".equals(getIntent().getStringExtra("fid"))) {
					fid = getIntent().getStringExtra("fid");
				}
				if (!"".equals(getIntent().getStringExtra("stagename"))) {
					stagename = getIntent().getStringExtra("stagename");
					easycatch_typename.setText(stagename);
				}
				easycatch_activity.setVisibility(View.GONE);
				// In this mode the show-home layout comes from the isShowHome extra, not from the
				// stage name.
				isShowHome = getIntent().getBooleanExtra("isShowHome", false);
				if (isShowHome) {
			        isTwo = true;
			        showhome_layout.setVisibility(View.VISIBLE);
			        showhome_wangyou.setBackgroundResource(R.drawable.wangyou2);
			        if (!mApplication.mAppContent.isFirstXiuJia()) {
			        	if (mApplication.mAppContent.getIsToXiuJiaCount() == 2) {
			        		showXiuJia(2);
			        	}else if (mApplication.mAppContent.getIsToXiuJiaCount() == 3) {
			        		showXiuJia(3);
			        	}
			        }
				}else {
					showhome_layout.setVisibility(View.GONE);
				}
			}else {
				// The topic feed always has both tabs, so the second list is always created here.
				isTwo = true;
				showhome_layout.setVisibility(View.GONE);
				easycatch_typename.setVisibility(View.INVISIBLE);
				easycatch_select.setVisibility(View.VISIBLE);
				if (!"".equals(getIntent().getStringExtra("tid"))) {
					tid = getIntent().getStringExtra("tid");
				}
				// The activity banner is added as a header of the main list only when non-empty
				// content text was passed. Otherwise the banner view is hidden.
				if (getIntent().getStringExtra("content")!=null&&!"".equals(getIntent().getStringExtra("content"))) {
					waterfall_ListView.addHeaderView(waterfall_activity);
					waterfall_activity.setVisibility(View.VISIBLE);
					easycatch_activity_text.setText(getIntent().getStringExtra("content")+" 点击查看活动详情>>");
				}else {
					waterfall_activity.setVisibility(View.GONE);
				}
				// The isMy extra opens the page on the My tab instead of All.
				if (getIntent().getBooleanExtra("isMy", false)) {
					isAll = false;
				}else {
					isAll = true;
				}
				if (isAll) {
					waterfall_ListView.setVisibility(View.VISIBLE);
					waterfall_ListView_other.setVisibility(View.GONE);
					easycatch_all.setBackgroundResource(R.drawable.easycatch_all_h);
					easycatch_my.setBackgroundResource(R.drawable.easycatch_my_selector);
				}else {
					waterfall_ListView.setVisibility(View.GONE);
					waterfall_ListView_other.setVisibility(View.VISIBLE);
					easycatch_all.setBackgroundResource(R.drawable.easycatch_all_selector);
					easycatch_my.setBackgroundResource(R.drawable.easycatch_my_h);
				}
			}
		}
		RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)easycatch_noimg_my.getLayoutParams();
		int h = getWindowManager().getDefaultDisplay().getHeight();
		// Vertically places the no-image icon from the screen height and density. For example, h =
		// 1280 and density 2 gives 1280/2 = 640, then 640/2.0 = 320.0, then 320 − 88 + 0.5 =
		// 232.5, which truncates to 232.
		layoutParam.topMargin = (int) (h/2/getResources().getDisplayMetrics().density-88+0.5f);
		easycatch_noimg_my.setLayoutParams(layoutParam);
		// The main data list is always created. The second list exists only when isTwo is true,
		// matching the adapter setup in InitLayout.
		commonPhotosListInfo = new ArrayList<PhotoResponseData>();
		if (isTwo) {
			commonPhotosListInfo_other = new ArrayList<PhotoResponseData>();
		}
		if (!"".equals(getIntent().getStringExtra("domain"))) {
			domain = getIntent().getStringExtra("domain");
		}
	}
	/**
	 * Shows the loading header on whichever list is active. It also clears displayedImages so
	 * reloaded images fade in again, then starts a page-1 load through onRefresh.
	 */
	private void listViewOnRefresh(){
		if(isAll&&showhometype){
			waterfall_ListView.showLoadHeader();
		}else{
			waterfall_ListView_other.showLoadHeader();
		}
		displayedImages.clear();
		onRefresh();
	}
	private void setOnClickListener(){
		// Both back controls finish the page with RESULT_OK, the same result the back key and
		// onback return.
		easycatch_back.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				
		          setResult(RESULT_OK);
		          finish();
			}
			
		});
		easycatch_back_blank.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				setResult(RESULT_OK);
				finish();
			}
			
		});
		easycatch_all.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Ignored until the first load has finished (isFirst) and unless the page is
				// currently on the My tab.
				if((!isAll)&&(!isFirst)){
					isAll = true;
					waterfall_activity.setVisibility(View.VISIBLE);
					easycatch_noimg_my.setVisibility(View.GONE);
					easycatch_all.setBackgroundResource(R.drawable.easycatch_all_h);
					easycatch_my.setBackgroundResource(R.drawable.easycatch_my_selector);
					// Saves the My cursor and restores the All cursor. Setting nextPage to
					// pageoffset + 1 makes sure the prefetch buffer, filled for the other list,
					// cannot match on the next load.
					savePage_other = pageoffset;
					pageoffset = savePage;
					nextPage = pageoffset + 1;
					waterfall_ListView.setVisibility(View.VISIBLE);
					waterfall_ListView_other.setVisibility(View.GONE);
					saveTotalCount_other = mTotalCount;
					mTotalCount = saveTotalCount;
					// A list that already holds items keeps them. Only an empty list triggers a
					// fresh load.
					if (commonPhotosListInfo != null && commonPhotosListInfo.size() == 0) {
						listViewOnRefresh();
					}
				}
			}
		});
		easycatch_my.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if ((isAll)&&(!isFirst)) {
					// A user id of 0 means nobody is logged in, so the tap opens the login screen
					// instead of switching tabs.
					if (mApplication.mAppContent.getUserId() != 0) {
						isAll = false;
						waterfall_activity.setVisibility(View.GONE);
						easycatch_all.setBackgroundResource(R.drawable.easycatch_all_selector);
						easycatch_my.setBackgroundResource(R.drawable.easycatch_my_h);
						savePage = pageoffset;
						pageoffset = savePage_other;
						nextPage = pageoffset + 1;
						waterfall_ListView.setVisibility(View.GONE);
						waterfall_ListView_other.setVisibility(View.VISIBLE);
						saveTotalCount = mTotalCount;
						mTotalCount = saveTotalCount_other;
						if (commonPhotosListInfo_other != null && commonPhotosListInfo_other.size() == 0) {
							listViewOnRefresh();
						}
					}else {
						// Reuses this activity's own intent so its extras reach the login screen
						// together with the return target and tab flag.
						Intent intent = getIntent();
						intent.setClass(EasyCatchActivity.this, LoginActivity.class);
						intent.putExtra("INTENT_DEST_ACTIVITY", ACTIVITY);
						intent.putExtra("easyCatch_my", true);
						startActivity(intent);
					}
				}
			}
		});
		easycatch_up.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if (mApplication.mAppContent.getUserId() != 0) {
					// A personal stage uploads with fid and stage name and taking_flag 0. The
					// topic feed uploads with tid and taking_flag 1.
					if (isPersonalStage) {
						Intent intent=new Intent(EasyCatchActivity.this, TakingPhotosUploadActivity.class);
						intent.putExtra("fid", fid);
						intent.putExtra("domain", domain);
						intent.putExtra("stagename", stagename);
						intent.putExtra("taking_flag",  0);
						intent.putExtra("isEasyCatchActivity", true);
						startActivity(intent);
					}else {
						Intent intent=new Intent(EasyCatchActivity.this, TakingPhotosUploadActivity.class);
						intent.putExtra("tid", tid);
						intent.putExtra("domain", domain);
				        intent.putExtra("taking_flag",  1);
						intent.putExtra("isEasyCatchActivity", false);
						startActivity(intent);
					}
		        }
				else{
					Intent intent = getIntent();
					intent.setClass(EasyCatchActivity.this, LoginActivity.class);
					intent.putExtra("INTENT_DEST_ACTIVITY", ACTIVITY);
					intent.putExtra("easyCatch_my", false);
					intent.putExtra("Activity","easyCatchActivity");
					startActivity(intent);
				}
			}
		});
		easycatch_activity.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent intent = getIntent();
				intent.setClass(EasyCatchActivity.this, TakePhotoIntroActivity.class);
				intent.putExtra("tid", tid);
				intent.putExtra("domain", domain);
				startActivity(intent);
			}
		});
		// Performs the same cursor and total swap as the My tab, but moves to the second list of a
		// show-home stage and needs no login.
		showhome_tuku.setOnClickListener(new OnSingleClickListener() {
		    public void doOnClick(View v) {
		        if (showhometype && (!isFirst)) {
		            showhome_tuku.setBackgroundResource(R.drawable.tuku2);
		            showhome_wangyou.setBackgroundResource(R.drawable.wangyou_selector);
		            showhometype = false;
		            savePage = pageoffset;
		            pageoffset = savePage_other;
		            nextPage = pageoffset + 1;
		            waterfall_ListView.setVisibility(View.GONE);
		            waterfall_ListView_other.setVisibility(View.VISIBLE);
		            saveTotalCount = mTotalCount;
		            mTotalCount = saveTotalCount_other;
		            if (commonPhotosListInfo_other != null && commonPhotosListInfo_other.size() == 0) {
		            	listViewOnRefresh();
		            }
		        }
		    }
		});
		showhome_wangyou.setOnClickListener(new OnSingleClickListener() {
		    public void doOnClick(View v) {
		        if (!showhometype && (!isFirst)) {
		            showhome_tuku.setBackgroundResource(R.drawable.tuku_selector);
		            showhome_wangyou.setBackgroundResource(R.drawable.wangyou2);
		            showhometype = true;
		            savePage_other = pageoffset;
		            pageoffset = savePage;
		            nextPage = pageoffset + 1;
		            waterfall_ListView.setVisibility(View.VISIBLE);
		            waterfall_ListView_other.setVisibility(View.GONE);
		            saveTotalCount_other = mTotalCount;
		            mTotalCount = saveTotalCount;
		            if (commonPhotosListInfo != null && commonPhotosListInfo.size() == 0) {
		                listViewOnRefresh();
		            }
		        }
		    }
		});
	}
	@Override
	public void onAttachedToWindow() {
	}
	@Override
	public void onPause() {
		super.onPause();
		
	}

	@Override
	public void onResume() {
    	// Coming back from the detail screen empties and drops the static snapshot built when a
    	// photo was tapped.
    	mImageLoader.setESystime();
		if (commonPhotosList != null && commonPhotosList.size() > 0) {
			commonPhotosList.clear();
			commonPhotosList = null;
		}
		super.onResume();
	}
	
	@Override
	public void onLoadData(int requestCode, boolean type, Intent intent) {
		if (requestCode == 1) {
			if (!isPersonalStage) {
				commonPhotosListInfo.clear();
				if (commonPhotosListInfo_other != null) {
					commonPhotosListInfo_other.clear();
				}
			} else {
				if (isShowHome && (!showhometype)) {
					savePage_other = pageoffset;
					saveTotalCount_other = mTotalCount;
					showhome_tuku.setBackgroundResource(R.drawable.tuku_selector);
		            showhome_wangyou.setBackgroundResource(R.drawable.wangyou2);
		            showhometype = true;
				}
			}
			if (isAll&&showhometype) {
				waterfall_ListView.invalidateViews();
				waterfall_ListView.setVisibility(View.VISIBLE);
				waterfall_ListView_other.setVisibility(View.GONE);
				waterfall_ListView_other.scrollTo(0, 0);
			} else {
				waterfall_ListView_other.invalidateViews();
				waterfall_ListView_other.setVisibility(View.VISIBLE);
				waterfall_ListView.setVisibility(View.GONE);
				waterfall_ListView_other.scrollTo(0, 0);
			}
			listViewOnRefresh();
		}
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (commonPhotosList != null && commonPhotosList.size() > 0) {
			commonPhotosList.clear();
			commonPhotosList = null;
		}
	}
	
	@SuppressWarnings("deprecation")
	private void InitLayout()
	{
		display = getWindowManager().getDefaultDisplay();
		waterfall_ListView.setPullLoadEnable(true);
		waterfall_ListView.setPullRefreshEnable(true);
		waterfall_ListView.setAbOnListViewListener(this);
		// Splits the screen width, less an 18-pixel margin, between two columns. For example, a
		// 720-pixel screen gives (720 − 18) / 2 = 351.
		imgwidth = (display.getWidth()-18)/2;
		adapter = new WaterfallAdapter(commonPhotosListInfo, EasyCatchActivity.this);
		waterfall_ListView.setAdapter(adapter);
		if (isTwo) {
			waterfall_ListView_other.setPullLoadEnable(true);
			waterfall_ListView_other.setPullRefreshEnable(true);
			waterfall_ListView_other.setAbOnListViewListener(this);
			// The second list gets the same listener and its own adapter over
			// commonPhotosListInfo_other. Tasks append to that list and then notify this adapter.
			adapter_other = new WaterfallAdapter(commonPhotosListInfo_other, EasyCatchActivity.this);
			waterfall_ListView_other.setAdapter(adapter_other);
		}
		// Runs the first load. The tab buttons stay locked until it completes and clears isFirst.
		listViewOnRefresh();
	}
	
	@Override
	public void onRefresh()
	{
		// true clears the active list and restarts at page 1. false (onLoadMore) appends the page
		// at pageoffset.
		new LoadThisPageTask(true).execute();
	}
	@Override
	public void onLoadMore()
	{
		new LoadThisPageTask(false).execute();
	}
	
    /**
     * Keeps a reference to the activity's data list rather than a copy, so items the load tasks
     * add appear after notifyDataSetChanged.
     */
    public class WaterfallAdapter extends BaseAdapter {
    	List<PhotoResponseData> list;
    	Context context;
    	
        public WaterfallAdapter(List<PhotoResponseData> list,Context context) {
        	this.list = list;
        	this.context = context;
        }

        @Override
        public int getCount() {
        	if(list == null)
    		{
    			return 0;
    		}
    		else
    		{
    			return list.size();
    		}
        }

        @Override
        public Object getItem(int position) {
    		return list.get(position);
        }

        @Override
        public long getItemId(int position) {
        	return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
        	Holder holder;
    		//获得我们之前给convertView填充的布局。这里当convertView=null这个if 会执行。就是我们当前的页面没有滚动的时候，这时候我们需要重新去填充
    		if (convertView == null) {
    			holder = new Holder();
    			convertView = LayoutInflater.from(context).inflate(R.layout.easycatch_item_layout, null);
    			holder.ivIcon = (ImageView) convertView.findViewById(R.id.icon);
    			//设置 tag 为holder 就是我想存啥存啥内容咯
    			convertView.setTag(holder);
    		} else {
    			holder = (Holder) convertView.getTag();
    		}
    		
    		// Scales the server's picture size to the column width and caps the height at twice
    		// the width. With imgwidth 351, a 300×600 picture gives 351·600/300 = 702, which
    		// equals the cap, and 100×400 gives 1404, which is cut to 702. A zero dimension falls
    		// back to a 351×351 square.
    		int imageHeight = list.get(position).getPicHeight();
    		int imageWidth = list.get(position).getPicwidth();
    		
    		if (imageWidth!=0&&imageHeight!=0) {
    			imageHeight = imgwidth*imageHeight/imageWidth;
    			imageWidth = imgwidth;
    		}else {
    			imageWidth = imgwidth;
    			imageHeight = imgwidth;
    		}
    		if (imageHeight > 2*imageWidth) {
    			imageHeight = 2*imageWidth; 
    		}
    		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
    				ViewGroup.LayoutParams.FILL_PARENT, imageHeight);
    		 //设置背景图为固定大小
    		holder.ivIcon.setLayoutParams(layoutParams);
    		// Shows a placeholder color until the loader delivers the bitmap, so a recycled view
    		// does not keep the previous item's picture.
    		holder.ivIcon.setImageResource(R.color.waterfall_default);
    		holder.ivIcon.setTag(position);
    	    ImageLoaderHolder holder_img = new ImageLoaderHolder();
    	    String fileName = FileUtil.getFileFullNameByUrl(list.get(position).getSmall_picUrl());
		    holder_img.setPosition(position);
		    holder_img.setImageUrl(list.get(position).getSmall_picUrl());
		    holder_img.setImageName(fileName); 
		    holder_img.setImageView(holder.ivIcon);
	        
	        mImageLoader.loadImage(holder_img,new ImageLoader.OnLoadListener(){

				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					// The callback may run after a refresh has shrunk the list, so position is
					// checked against the current size before the URL is read.
					if(bitmap != null)
					{
						imageView.setImageBitmap(bitmap);
						boolean firstDisplay = false;
						if (list!=null&&list.size()>position) {
							// Fades in only the first time a URL is shown since the last refresh,
							// so scrolling back does not animate again.
							if(!displayedImages.contains(list.get(position).getSmall_picUrl())){
								firstDisplay = true;
							}else{
								firstDisplay = false;
							}
						}
				        if (firstDisplay) {
				            imageAnimate(imageView, 500); // 浮现效果
				            displayedImages.add(list.get(position).getSmall_picUrl());
				        }
						
					}
					
				}
	        	
	        });
	        
        	holder.ivIcon.setOnClickListener(new OnClickListener(){
    			@Override
    			public void onClick(View arg0) {
    				Intent intent = new Intent(EasyCatchActivity.this, WeCatchPhotoDetail.class);
        			intent.putExtra("position", position);
        			intent.putExtra("fromAddress", "返回");
        			// When no total is known, 1000 is passed as the count.
        			if (mTotalCount==0) {
    					intent.putExtra("Counts", 1000);
    				}else {
    					intent.putExtra("Counts", mTotalCount);
    				}
        			if (isShowHome) {
        				intent.putExtra("showhometype", showhometype);
        			}
        			intent.putExtra("mDomain", domain);
        			// pageoffset was already incremented past the last loaded page, so pageoffset
        			// − 1 is the page the shown items end on.
        			intent.putExtra("requestPage", pageoffset-1);
        			// A new list is built on each tap, so the detail screen gets the active list's
        			// items at that moment.
        			commonPhotosList = new ArrayList<PhotoResponseData>();
        			if (isAll&&showhometype) {
        				commonPhotosList.addAll(commonPhotosListInfo);
        			} else {
        				commonPhotosList.addAll(commonPhotosListInfo_other);
        			}
        			// Only the main tab of a personal stage passes fromTag 1 with its fid. Every
        			// other case passes fromTag 0.
        			if (isPersonalStage) {
        				if (showhometype) {
        					intent.putExtra("fromTag", 1);
            				intent.putExtra("fid", fid);
        				}else {
        					intent.putExtra("fromTag", 0);
        				}
        			} else {
        				intent.putExtra("fromTag", 0);
        			}
    				startActivity(intent);
    			}
        	});
        	
            return convertView;
        }

		private class Holder {
			public ImageView ivIcon;
		}

    }
    /**
     * Lays a full-size layout over the page with the hint image at the top right, 88 dp down and 4
     * dp in from the edge. A tap anywhere removes it and stores count + 1 as the new hint count.
     */
    private void showXiuJia(int count)
    {
    	final int countL = count + 1;
    	 Rect frame = new Rect();   
         getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);        
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();   
         params.width = WindowManager.LayoutParams.FILL_PARENT;//当前Activity的宽度，全屏为：FILL_PARENT
         params.height = WindowManager.LayoutParams.FILL_PARENT;//当前Activity的高度
         params.gravity = Gravity.CENTER_HORIZONTAL;
         final RelativeLayout relativeLayout = new RelativeLayout(this);
         window.addView(relativeLayout, params);
         RelativeLayout.LayoutParams paramsimage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
        		 RelativeLayout.LayoutParams.WRAP_CONTENT);
         paramsimage.topMargin = DensityUtil.dp2px(this, 88);
         paramsimage.rightMargin = DensityUtil.dp2px(this, 4);
         paramsimage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         ImageView imageView = new ImageView(this);
         imageView.setBackgroundResource(R.drawable.xiujia_yindao);
         imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         imageView.setLayoutParams(paramsimage);
         relativeLayout.addView(imageView);
         relativeLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
            	 window.removeView(relativeLayout);
            	 mApplication.mAppContent.setIsToXiuJiaCount(countL);
             }
         });
    }
    /**
     * Shows the first-time guide for a stage. Numbers 1 to 6 follow the stage order checked in
     * LoadThisPageTask.onPostExecute. Tapping the overlay removes it and clears that stage's
     * first-time flag, so later refreshes do not show it again.
     */
    private void show(int position)
    {
    	final int mposition = position;
        Rect frame = new Rect();   
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);        
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();   
        params.width = WindowManager.LayoutParams.FILL_PARENT;//当前Activity的宽度，全屏为：FILL_PARENT
        params.height = WindowManager.LayoutParams.FILL_PARENT;//当前Activity的高度
        params.gravity = Gravity.CENTER_HORIZONTAL;
        final View view= getLayoutInflater().inflate(R.layout.easycatch_guide, null);
        ImageView image = (ImageView)view.findViewById(R.id.easycatch_guide_describe);
        switch (mposition) {
		case 1:
			image.setImageResource(R.drawable.easycatch_guide_zipai);
			break;
		case 2:
			image.setImageResource(R.drawable.easycatch_guide_jiehun);
			break;
		case 3:
			image.setImageResource(R.drawable.easycatch_guide_baobao);
			break;
		case 4:
			image.setImageResource(R.drawable.easycatch_guide_xiujia);
			break;
		case 5:
			image.setImageResource(R.drawable.easycatch_guide_meishi);
			break;
		case 6:
			image.setImageResource(R.drawable.easycatch_guide_suipai);
			break;
		}
        window.addView(view, params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	window.removeView(view);
        		switch (mposition) {
				case 1:
					mApplication.mAppContent.setFirstZiPai(false);
					break;
				case 2:
					mApplication.mAppContent.setFirstJieHun(false);
					break;
				case 3:
					mApplication.mAppContent.setFirstBaoBao(false);
					break;
				case 4:
					mApplication.mAppContent.setFirstXiuJia(false);
					break;
				case 5:
					mApplication.mAppContent.setFirstMeiShi(false);
					break;
				case 6:
					mApplication.mAppContent.setFirstSuiPai(false);
					break;
				}
            }
        });
    }
    /**
     * URLs already faded in since the last refresh. The list is wrapped as synchronized, and
     * listViewOnRefresh empties it.
     */
    List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
    /**
     * Fades the view from fully transparent to opaque, slowing toward the end.
     */
    public void imageAnimate(ImageView imageView, int durationMillis) {
        AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
        fadeImage.setDuration(durationMillis);
        fadeImage.setInterpolator(new DecelerateInterpolator());
        imageView.startAnimation(fadeImage);
    }
	/**
	 * Prefetches page nextPage with the same filters as the active list into that list's buffer
	 * and stores the server total in nextTotalCount. On a null response the buffer keeps the empty
	 * state set before launch, so the next load goes to the server.
	 */
	private class LoadNextPageTask extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... arg0) {
			ApiAccessor jsonAccessor = new ApiAccessor(EasyCatchActivity.this, 1);
			if (isPersonalStage) {
				GetLifePhotoListRequestData photoListLife;
				if (!showhometype) {
					// The request type argument is chosen by showhometype, the same way
					// LoadThisPageTask chooses it.
					photoListLife = new GetLifePhotoListRequestData(1);
				}else {
					photoListLife = new GetLifePhotoListRequestData(2);
				}
				photoListLife.setPage(nextPage);
				if (!"0".equals(fid)) {
					photoListLife.setFid(fid);
				}
				if (!"".equals(domain)) {
					photoListLife.setDomain(domain);
				}
				GetLifePhotoListResponseData responseDataLife = (GetLifePhotoListResponseData) jsonAccessor.execute(photoListLife);
				if (responseDataLife != null) {
					nextTotalCount = responseDataLife.getPicNum();
					List<PhotoResponseData> list = new ArrayList<PhotoResponseData>();
					for (int i = 0; i < responseDataLife.getReturnList().size(); i++) {
						// Life-photo entries are copied field by field into PhotoResponseData so
						// both feeds fill the same adapter item type. The inner class needs an
						// outer GetPhotoListResponseData instance to be created.
						PhotoResponseData data = new GetPhotoListResponseData().new PhotoResponseData();
						data.setAvatar(responseDataLife.getReturnList().get(i).getAvatar());
						data.setCreated_at(responseDataLife.getReturnList().get(i).getCreated_at());
						data.setDesc(responseDataLife.getReturnList().get(i).getDesc());
						data.setIsRate(responseDataLife.getReturnList().get(i).getIsRate());
						data.setMiddle_picUrl(responseDataLife.getReturnList().get(i).getMiddle_picUrl());
						data.setOrig_picHeight(responseDataLife.getReturnList().get(i).getOrig_picHeight());
						data.setOrig_picwidth(responseDataLife.getReturnList().get(i).getOrig_picwidth());
						data.setPicHeight(responseDataLife.getReturnList().get(i).getPicHeight());
						data.setPicwidth(responseDataLife.getReturnList().get(i).getPicwidth());
						data.setRateCount(responseDataLife.getReturnList().get(i).getRateCount());
						data.setSmall_picUrl(responseDataLife.getReturnList().get(i).getSmall_picUrl());
						data.setTid(responseDataLife.getReturnList().get(i).getTid());
						data.setUid(responseDataLife.getReturnList().get(i).getUid());
						data.setUserName(responseDataLife.getReturnList().get(i).getUserName());
						data.setPid(responseDataLife.getReturnList().get(i).getPid());
						list.add(data);
					}
					if (isAll&&showhometype) {
						nextPhotosList.clear();
						nextPhotosList.addAll(list);
					} else {
						nextPhotosList_other.clear();
						nextPhotosList_other.addAll(list);
					}
				}
			} else {
				GetPhotoListRequestData photoList = new GetPhotoListRequestData();
				photoList.setPage(nextPage); 
				// The My tab limits the topic request to the logged-in user's photos.
				if (!isAll) {
					photoList.setpUid(mApplication.mAppContent.getUserId());
				}
				if (!"0".equals(tid)) {
					photoList.setTid(tid);
				}
				if (!"".equals(domain)) {
					photoList.setDomain(domain);
				}
				GetPhotoListResponseData responseData = (GetPhotoListResponseData) jsonAccessor.execute(photoList);
				if (responseData != null) {
					nextTotalCount = responseData.getPicNum();
					if (isAll&&showhometype) {
						nextPhotosList.clear();
						nextPhotosList.addAll(responseData.getReturnList());
					} else {
						nextPhotosList_other.clear();
						nextPhotosList_other.addAll(responseData.getReturnList());
					}
				}
			}
			return null;
		}
		
	}
	private class LoadThisPageTask extends AsyncTask<Boolean, Void, List<PhotoResponseData>>
	{
		private boolean headerOrFooter; // true= header, false = footer
		/**
		 * The list that was active when the task started.
		 */
		private boolean forMain;
		
		public LoadThisPageTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}
		
		@Override
		protected void onPreExecute() {
			// Read on the UI thread before the background work, so onPostExecute can tell whether
			// the user switched lists during the request.
			forMain = isAll&&showhometype;
			if(headerOrFooter)
			{
				if (isAll&&showhometype) {
					commonPhotosListInfo.clear();
					nextPhotosList.clear();
				} else {
					commonPhotosListInfo_other.clear();
					nextPhotosList_other.clear();
				}
				// A refresh restarts at page 1, and the buffer clearing above keeps an old
				// prefetch from being returned for it.
				pageoffset = 1;
			}
		}
		
		@Override
		protected List<PhotoResponseData> doInBackground(Boolean... arg0)
		{
			boolean isHasData = false;
			// Reuses the prefetch when it holds the requested page. For example, after page 3
			// loads, pageoffset and nextPage are both 4. If the prefetch has filled the buffer,
			// the next load-more returns that buffer with no request. If the buffer is still
			// empty, the code falls through to a network request.
			if (pageoffset == nextPage) {
				if (isAll&&showhometype) {
					if (!nextPhotosList.isEmpty()) {
						mTotalCount = nextTotalCount;
						return nextPhotosList;
					}
				} else {
					if (!nextPhotosList_other.isEmpty()) {
						mTotalCount = nextTotalCount;
						return nextPhotosList_other;
					}
				}
			}
			if (!isHasData) {
				ApiAccessor jsonAccessor = new ApiAccessor(EasyCatchActivity.this, 1);
				if (isPersonalStage) {
					GetLifePhotoListRequestData photoListLife;
					if (!showhometype) {
						photoListLife = new GetLifePhotoListRequestData(1);
					}else {
						photoListLife = new GetLifePhotoListRequestData(2);
					}
					photoListLife.setPage(pageoffset);
					// The My filter is added here only when isAll is false.
					if (!isAll) {
						photoListLife.setpUid(mApplication.mAppContent.getUserId());
					}
					if (!"0".equals(fid)) {
						photoListLife.setFid(fid);
					}
					if (!"".equals(domain)) {
						photoListLife.setDomain(domain);
					}
					GetLifePhotoListResponseData responseDataLife = (GetLifePhotoListResponseData) jsonAccessor.execute(photoListLife);
					if (responseDataLife != null) {
						// A fresh response replaces the total, which onPostExecute then uses to
						// enable or disable load-more.
						mTotalCount = responseDataLife.getPicNum();
						List<PhotoResponseData> list = new ArrayList<PhotoResponseData>();
						for (int i = 0; i < responseDataLife.getReturnList().size(); i++) {
							PhotoResponseData data = new GetPhotoListResponseData().new PhotoResponseData();
							data.setAvatar(responseDataLife.getReturnList().get(i).getAvatar());
							data.setCreated_at(responseDataLife.getReturnList().get(i).getCreated_at());
							data.setDesc(responseDataLife.getReturnList().get(i).getDesc());
							data.setIsRate(responseDataLife.getReturnList().get(i).getIsRate());
							data.setMiddle_picUrl(responseDataLife.getReturnList().get(i).getMiddle_picUrl());
							data.setOrig_picHeight(responseDataLife.getReturnList().get(i).getOrig_picHeight());
							data.setOrig_picwidth(responseDataLife.getReturnList().get(i).getOrig_picwidth());
							data.setPicHeight(responseDataLife.getReturnList().get(i).getPicHeight());
							data.setPicwidth(responseDataLife.getReturnList().get(i).getPicwidth());
							data.setRateCount(responseDataLife.getReturnList().get(i).getRateCount());
							data.setSmall_picUrl(responseDataLife.getReturnList().get(i).getSmall_picUrl());
							data.setTid(responseDataLife.getReturnList().get(i).getTid());
							data.setUid(responseDataLife.getReturnList().get(i).getUid());
							data.setUserName(responseDataLife.getReturnList().get(i).getUserName());
							data.setPid(responseDataLife.getReturnList().get(i).getPid());
							list.add(data);
						}
						return list;
					}
				} else {
					GetPhotoListRequestData photoList = new GetPhotoListRequestData();
					photoList.setPage(pageoffset); 
					if (!isAll) {
						photoList.setpUid(mApplication.mAppContent.getUserId());
					}
					if (!"0".equals(tid)) {
						photoList.setTid(tid);
					}
					if (!"".equals(domain)) {
						photoList.setDomain(domain);
					}
					GetPhotoListResponseData responseData = (GetPhotoListResponseData) jsonAccessor.execute(photoList);
					if (responseData != null) {
						mTotalCount = responseData.getPicNum();
						return responseData.getReturnList();
					}
				}
			}
			// Reached when the server call returns null. onPostExecute treats that as a failed
			// load.
			return null;
		}
		
		@Override
		protected void onPostExecute(List<PhotoResponseData> result)
		{
			if (mApplication.mAppContent.isFirstEasyCatch()) {
			}
			// The stage guide is checked after each refresh, but it only appears while that stage's
			// first-time flag is still set.
			if (isPersonalStage && headerOrFooter) {
				// Stage names are matched against the same six names stageList falls back to. A
				// name outside that set shows no guide.
				if ("自拍".equals(stagename)) {
					if (mApplication.mAppContent.isFirstZiPai()) {
						show(1);
					}
				} else if ("结婚".equals(stagename)) {
					if (mApplication.mAppContent.isFirstJieHun()) {
						show(2);
					}
				} else if ("宝宝".equals(stagename)) {
					if (mApplication.mAppContent.isFirstBaoBao()) {
						show(3);
					}
				} else if ("秀家".equals(stagename)) {
					if (mApplication.mAppContent.isFirstXiuJia()) {
						show(4);
					}
				} else if ("美食".equals(stagename)) {
					if (mApplication.mAppContent.isFirstMeiShi()) {
						show(5);
					}
				} else if ("随拍".equals(stagename)) {
					if (mApplication.mAppContent.isFirstSuiPai()) {
						show(6);
					}
				}
			}
			// If the active list changed during the request, the result belongs to a hidden list.
			// Only that list's load and refresh indicators are stopped, and nothing is added or
			// paged.
			if (forMain != (isAll&&showhometype)) {
				AbMultiColumnListView stale = forMain ? waterfall_ListView : waterfall_ListView_other;
				stale.stopLoadMore(true);
				stale.stopRefresh();
				if (headerOrFooter) {
					stale.stopLoadHeader();
				}
				return;
			}
			if(result != null)
			{
				easycatch_noimg_my.setVisibility(View.GONE);
				if(result.size()>0){
					if (isAll&&showhometype) {
						// addAll must run before the buffer is cleared, because result may be that
						// same buffer object returned from the prefetch path.
						commonPhotosListInfo.addAll(result);
						nullNum = 0;
						pageoffset++;
						if (!nextPhotosList.isEmpty()) {
							nextPhotosList.clear();
						}
						// Points the prefetch at the page just past the loaded one and starts it.
						// The next load-more can take it if it arrives first.
						nextPage = pageoffset;
						new LoadNextPageTask().execute();
					} else {
						commonPhotosListInfo_other.addAll(result);
						nullNum = 0;
						pageoffset++;
						if (!nextPhotosList_other.isEmpty()) {
							nextPhotosList_other.clear();
						}
						nextPage = pageoffset;
						new LoadNextPageTask().execute();
					}
						
				}else{
					// While fewer items than the total are loaded, an empty page skips ahead.
					// Starting from an empty page 7, pages 8 to 12 are tried in turn as nullNum
					// goes from 1 to 5. The sixth empty page stops the chain and moves pageoffset
					// back five, to 7, never below 1.
					if (isAll&&showhometype) {
						if (commonPhotosListInfo.size()<mTotalCount) {
							nullNum++;
							if (nullNum<6) {
								pageoffset++;
								new LoadThisPageTask(false).execute();
							}
							if (nullNum>=6) {
								nullNum = 0;
								pageoffset = pageoffset-5>1?pageoffset-5:1;
							}
						}
					} else {
						if (commonPhotosListInfo_other.size()<mTotalCount) {
							nullNum++;
							if (nullNum<6) {
								pageoffset++;
								new LoadThisPageTask(false).execute();
							}
							if (nullNum>=6) {
								nullNum = 0;
								pageoffset = pageoffset-5>1?pageoffset-5:1;
							}
						}
					}
					// On the My tab, an empty result at page 1 shows the no-image icon.
					if (!isAll) {
						if (pageoffset == 1) {
							easycatch_noimg_my.setVisibility(View.VISIBLE);
						}
					}
				}
				// Load-more stays enabled only while the list holds fewer items than the server
				// total.
				if(isAll&&showhometype){
					adapter.notifyDataSetChanged();
					if(commonPhotosListInfo.size() >=mTotalCount){
						waterfall_ListView.setPullLoadEnable(false);
						waterfall_ListView.stopLoadMore(false);
					}else{
						waterfall_ListView.setPullLoadEnable(true);
						waterfall_ListView.stopLoadMore(true);
					}
				}else{
					adapter_other.notifyDataSetChanged();
					if(commonPhotosListInfo_other.size() >=mTotalCount){
						waterfall_ListView_other.setPullLoadEnable(false);
						waterfall_ListView_other.stopLoadMore(false);
					}else{
						waterfall_ListView_other.setPullLoadEnable(true);
						waterfall_ListView_other.stopLoadMore(true);
					}
				}
			}else{
				// A failed request ends any empty-page skipping chain and resets its counter.
				nullNum = 0;
				if(!isAll){
					if(pageoffset == 1){
						easycatch_noimg_my.setVisibility(View.VISIBLE);
					}
				}
			}
			if (isAll&&showhometype) {
				waterfall_ListView.stopRefresh();
			} else {
				waterfall_ListView_other.stopRefresh();
			}

			// The first completed load unlocks the tab and show-home buttons.
			if (isFirst) {
				isFirst = false;
			}
			// Only a refresh started with the loading header needs the header hidden again.
			if(headerOrFooter)
			{
				if (isAll&&showhometype) {
					waterfall_ListView.stopLoadHeader();
				} else {
					waterfall_ListView_other.stopLoadHeader();
				}
			}
		}
	}
	/**
	 * Splits the stored stage list on the name marker, then each piece on the fid marker. The part
	 * before the fid marker becomes the stage name and the part after becomes the fid. Pieces
	 * without the fid marker, such as an empty leading piece, are skipped.
	 */
	public void stageList(){
		if (mApplication.mAppContent.getSuishoupai_stageList()!=null
				&&mApplication.mAppContent.getSuishoupai_stageList()
				.length()>0) {
			if (mApplication.mAppContent.getSuishoupai_stageList()
					.indexOf("<@19lou_name>")!=-1) {
				String arrBbStrings[] = mApplication.mAppContent
						.getSuishoupai_stageList()
						.split("<@19lou_name>");
				for (int i = 0; i < arrBbStrings.length; i++) {
					if (arrBbStrings[i].indexOf("<@19lou_fid>")!=-1) {
						String nameAndFid[] = arrBbStrings[i].split("<@19lou_fid>");
						fids.add(nameAndFid[1]);
						stagenames.add(nameAndFid[0]);
					}
				}
			}
		}else {
			// When nothing is stored, six built-in fid and stage-name pairs are used, matched by
			// index.
			String mfids[] = {"464787","464789","464790","2248","2276","464782"};
			String mstagenames[]={"自拍","结婚","宝宝","秀家","美食","随拍"};
			for (int i = 0; i < mstagenames.length; i++) {
				fids.add(mfids[i]);
				stagenames.add(mstagenames[i]);
			}
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The back key finishes with RESULT_OK before the default handling runs.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			// Every exit path here returns RESULT_OK.
			setResult(RESULT_OK);
	        finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onback() {
		
		setResult(RESULT_OK);
        finish();
		
	}
}
