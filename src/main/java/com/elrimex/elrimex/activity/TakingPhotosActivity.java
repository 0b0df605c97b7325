/*
 * Shows a screen of recommended photo threads under a header of up to six stage tiles, with an
 * optional notice banner above the list. Data comes either from the response cached on
 * mApplication or from GetInfoTask, which fetches one page on a background thread and fills
 * recommendThreadList on the UI thread. The adapter holds that same list, so every change is
 * followed by notifyDataSetChanged. A pull-down refresh runs GetInfoTask(true) with page 1 and
 * replaces the rows; a pull-up runs GetInfoTask(false) with the current page and appends. The
 * islistrefresh flag keeps footer loads and timer-driven refreshes from starting while a task
 * runs.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListRequestData;
import com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListResponseData;
import com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListResponseData.RecommendThreadListResponseData;
import com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListResponseData.StageListResponseData;
import com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListResponseData.TopAdvResponseData;
import com.elrimex.elrimex.view.MessageListener;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.PullToRefreshView.OnFooterRefreshListener;
import com.elrimex.elrimex.view.PullToRefreshView.OnHeaderRefreshListener;
import com.elrimex.statisticssdk.core.LoadData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the listener for both pull directions of the PullToRefreshView and for MessageListener
 * callbacks. The three data lists are shared by onCreate, GetInfoTask and the click handlers.
 */
public class TakingPhotosActivity extends BaseFragmentActivity implements 
		OnHeaderRefreshListener,OnFooterRefreshListener,MessageListener{

	public GestureDetector detector;
	/**
	 * Built over recommendThreadList itself rather than a copy, so any change to that list must be
	 * followed by notifyDataSetChanged on the UI thread.
	 */
	private CustListAdpte adpt;

	private String from="";
	/**
	 * The window's content frame; showDerectPic adds its full-screen overlay here so it covers the
	 * whole layout.
	 */
	private FrameLayout hiswindow;

	public View topadvView,listdibuView;
	private LinearLayout takingphoto_head;
	private RelativeLayout takephoto_back_layout;
	private TextView takephoto_back,takephoto_back_text,inotaking_btn,hot_1,hot_2,hot_3,hot_4,hot_5,hot_6,hot_tui_1,hot_tui_2,hot_tui_3,hot_tui_4,hot_tui_5,hot_tui_6;
	private ImageView title_btn,takingphotos_title_notice;
	public ImageView img_01,img_02,img_03,img_04,img_05,img_06;
	private ListView listv;
	private PullToRefreshView listview;
	private RelativeLayout relativeLayout_notice,takingphotos_title_cancel;
	/**
	 * One loader serves both the banner image and every list row; its flags select asynchronous
	 * loading with auto-recycling and the cache turned off.
	 */
	private ImageLoader mImageLoader=new ImageLoader(this,ImageLoader.Asynchronism.ON,ImageLoader.AutoRecycled.OFF,ImageCache.CacheType.OFF); 
	private RelativeLayout title_relativeLayout,inotaking_layout;
    /**
     * Rows shown by the adapter; row i appears at ListView position i+1 because topadvView is
     * added as a header.
     */
    private List<RecommendThreadListResponseData> recommendThreadList = new ArrayList<RecommendThreadListResponseData>();

    /**
     * Stage entries; indexes 0 to 5 feed tiles img_01 to img_06, and GetInfoTask replaces the
     * whole list rather than appending to it.
     */
    private List<StageListResponseData> StageList = new ArrayList<StageListResponseData>();
    
    /**
     * Only element 0 is ever read, by setTitleAdv.
     */
    private List<TopAdvResponseData> topAdv = new ArrayList<TopAdvResponseData>();
	/**
	 * Next page for a footer load; it becomes 2 once cached data is used or a header refresh
	 * succeeds, and each successful load adds one.
	 */
	private int page = 1;
	/**
	 * Set true in onPreExecute and false in onPostExecute; onFooterRefresh and onMessageListener
	 * check it before starting more work.
	 */
	public boolean islistrefresh = false;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.takingphotos_layout);
		hiswindow = (FrameLayout) this.getWindow().findViewById(
				android.R.id.content);
		// Read before initView because initView writes this value into the back label.
		from=getIntent().getStringExtra("fromAddress");
		// initView must run before setListeners, because the listeners attach to views that
		// initView looks up.
		initView();
		setListeners();
		// Reuses the last header-refresh response kept on mApplication: the lists are filled, the
		// header is drawn, and page 1 counts as loaded, so the next footer load asks for page 2.
		if (mApplication.takingRecommendThreadList != null) {
			// The list from the cached response is assigned here, not copied into topAdv.
			topAdv = mApplication.takingRecommendThreadList.getTopAdv();
			recommendThreadList.addAll(mApplication.takingRecommendThreadList
					.getReturnList());
			StageList.addAll(mApplication.takingRecommendThreadList
					.getStageList());
			setTitleAdv();
			setTopAdvImg();
			adpt.notifyDataSetChanged();
			page++;
		} else {
			// With no cached data, the list starts in its header-refreshing state instead of
			// drawing anything.
			listview.showheaderRefreshing();
		}
	}

	public void initView(){
		title_relativeLayout=(RelativeLayout) findViewById(R.id.title_relativeLayout);
		takephoto_back=(TextView) findViewById(R.id.takephoto_back);
		takephoto_back_text=(TextView) findViewById(R.id.takephoto_back_text);
		takephoto_back_text.setText(from);
		title_btn = (ImageView) findViewById(R.id.title_btn);
		takingphotos_title_notice=(ImageView) findViewById(R.id.takingphotos_title_notice);
		takingphotos_title_cancel=(RelativeLayout) findViewById(R.id.takingphotos_title_cancel);
		relativeLayout_notice=(RelativeLayout) findViewById(R.id.relativeLayout_notice);
		inotaking_layout=(RelativeLayout) findViewById(R.id.inotaking_layout);
		inotaking_btn=(TextView) findViewById(R.id.inotaking_btn);
		takephoto_back_layout=(RelativeLayout) findViewById(R.id.takephoto_back_layout);
		
		// Inflated with no parent; the ListView supplies the layout params once it is added as a
		// header.
		topadvView = getLayoutInflater().inflate(R.layout.takingphotos_list_item_01, null);
		takingphoto_head=(LinearLayout) topadvView.findViewById(R.id.takingphoto_head);
		// Kept hidden until setTopAdvImg finds at least one stage.
		takingphoto_head.setVisibility(View.GONE);
		img_01=(ImageView) topadvView.findViewById(R.id.img_01);
		hot_1=(TextView) topadvView.findViewById(R.id.hot_1);
		hot_tui_1=(TextView) topadvView.findViewById(R.id.hot_tui_1);
		img_02=(ImageView) topadvView.findViewById(R.id.img_02);
		hot_2=(TextView) topadvView.findViewById(R.id.hot_2);
		hot_tui_2=(TextView) topadvView.findViewById(R.id.hot_tui_2);
		img_03=(ImageView) topadvView.findViewById(R.id.img_03);
		hot_3=(TextView) topadvView.findViewById(R.id.hot_3);
		hot_tui_3=(TextView) topadvView.findViewById(R.id.hot_tui_3);
		img_04=(ImageView) topadvView.findViewById(R.id.img_04);
		hot_4=(TextView) topadvView.findViewById(R.id.hot_4);
		hot_tui_4=(TextView) topadvView.findViewById(R.id.hot_tui_4);
		img_05=(ImageView) topadvView.findViewById(R.id.img_05);
		hot_5=(TextView) topadvView.findViewById(R.id.hot_5);
		hot_tui_5=(TextView) topadvView.findViewById(R.id.hot_tui_5);
		img_06=(ImageView) topadvView.findViewById(R.id.img_06);
		hot_6=(TextView) topadvView.findViewById(R.id.hot_6);
		hot_tui_6=(TextView) topadvView.findViewById(R.id.hot_tui_6);
		
		// Inflated once and reused; onPostExecute adds it as a footer or removes it, depending on
		// whether every row has been loaded.
		listdibuView = getLayoutInflater().inflate(R.layout.takingphotos_list_item_02, null);
		
		listview = (PullToRefreshView) findViewById(R.id.ListViewTakingPhotos);
		listv = (ListView) findViewById(R.id.takingphotos_list);
		listview.setOnHeaderRefreshListener(this);
		listview.setOnFooterRefreshListener(this);
		
		// The header is added before setAdapter, which older Android versions require for
		// addHeaderView.
		listv.addHeaderView(topadvView);
		adpt = new CustListAdpte(this, recommendThreadList);
		listv.setAdapter(adpt);
	}
	
	public void setListeners(){
		takephoto_back.setOnClickListener(new OnClickListener() {
			@Override
				public void onClick(View v) {
 				// Both back controls return RESULT_OK before closing.
 				TakingPhotosActivity.this.setResult(RESULT_OK);
 				finish();
 			}
 		});
		takephoto_back_layout.setOnClickListener(new OnClickListener() {
			@Override
				public void onClick(View v) {
					TakingPhotosActivity.this.setResult(RESULT_OK);
					finish();
			}
		});
		
		title_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A user id of 0 sends the user to LoginActivity for a result; any other id opens
				// the upload screen directly with fixed extras.
				if(mApplication.mAppContent.getUserId()==0){
					Intent intent = new Intent();
					intent.setClass(TakingPhotosActivity.this, LoginActivity.class);
					intent.putExtra("Activity", "takingPhotosActivity");
					startActivityForResult(intent, RESULT_FIRST_USER);
				}else{
				Intent intent = new Intent(TakingPhotosActivity.this,TakingPhotosUploadActivity.class);
				intent.putExtra("taking_flag", 0);
				intent.putExtra("domain", "www.forum.example");
				intent.putExtra("isMain", true);
				startActivity(intent);
				}
			}
		});
		
		inotaking_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Scrolls to the top, hides the prompt layout and starts a header refresh, which
				// replaces the rows.
				listv.setSelection(0);
				inotaking_layout.setVisibility(View.GONE);
				listview.showheaderRefreshing();
			}
		});
		
		takingphotos_title_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The saved cancel flag keeps the banner hidden in later setTitleAdv calls until a
				// response carries a different push time.
				relativeLayout_notice.setVisibility(View.GONE);
				mApplication.mAppContent.setSuishoupai_isAdvCancel(true);
			}
		});
		
		img_01.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The first tile opens MoblieForumPhotoActivity rather than EasyCatchActivity. An
				// empty fid or domain falls back to fixed defaults, and the fid is sent as a long,
				// parsed with Long.parseLong.
				if(StageList.size()>0 && StageList.get(0)!=null){
					String fidfid="";
					if("".equals(StageList.get(0).getFid()))fidfid="464787";
					else fidfid=StageList.get(0).getFid();
					// statistics comes from the base activity; its content is set to a prefix plus
					// the fid, then it is reported through LoadData.
					statistics.content = "801201_"+fidfid;
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent i = new Intent();
					i.putExtra("fromAddress", "返回");
					i.setClass(TakingPhotosActivity.this, MoblieForumPhotoActivity.class);
					i.putExtra("cityName", CommonUtil.getDominToCity(TakingPhotosActivity.this, ""
							.equals(StageList.get(0).getDomain())?"hangzhou":StageList.get(0).getDomain()));
					i.putExtra("fid", Long.parseLong(""
							.equals(StageList.get(0).getFid())?"464787":StageList.get(0).getFid()));
					i.putExtra("forumName", StageList.get(0).getStagename());
					startActivity(i);
				}
			}
		});
		
		img_02.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tiles two to six each check that the list reaches their index first, so a tile
				// with no stage behind it does nothing when tapped.
				if(StageList.size()>1 && StageList.get(1)!=null){
					statistics.content = "801201_"+StageList.get(1).getFid();
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(
							TakingPhotosActivity.this,
							EasyCatchActivity.class);
					intent.putExtra("fromAddress","返回");
					intent.putExtra("fid", StageList.get(1).getFid());
					intent.putExtra("domain", StageList.get(1).getDomain());
					intent.putExtra("stagename", StageList.get(1).getStagename());
					intent.putExtra("isFid", true);
					startActivityForResult(intent, RESULT_FIRST_USER);
				}
			}
		});
		
		img_03.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(StageList.size()>2 && StageList.get(2)!=null){
					statistics.content = "801201_"+StageList.get(2).getFid();
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(
							TakingPhotosActivity.this,
							EasyCatchActivity.class);
					intent.putExtra("fromAddress","返回");
					intent.putExtra("fid", StageList.get(2).getFid());
					intent.putExtra("domain", StageList.get(2).getDomain());
					intent.putExtra("stagename", StageList.get(2).getStagename());
					intent.putExtra("isFid", true);
					startActivityForResult(intent, RESULT_FIRST_USER);
				}
			}
		});
		
		img_04.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(StageList.size()>3 && StageList.get(3)!=null){
					statistics.content = "801201_"+StageList.get(3).getFid();
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(
							TakingPhotosActivity.this,
							EasyCatchActivity.class);
					intent.putExtra("fromAddress","返回");
					// Of the six tiles, only this one also sends isShowHome.
					intent.putExtra("isShowHome", true);
					intent.putExtra("fid", StageList.get(3).getFid());
					intent.putExtra("domain", StageList.get(3).getDomain());
					intent.putExtra("stagename", StageList.get(3).getStagename());
					intent.putExtra("isFid", true);
					startActivityForResult(intent, RESULT_FIRST_USER);
				}
			}
		});
		
		img_05.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(StageList.size()>4 && StageList.get(4)!=null){
					statistics.content = "801201_"+StageList.get(4).getFid();
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(
							TakingPhotosActivity.this,
							EasyCatchActivity.class);
					intent.putExtra("fromAddress","返回");
					intent.putExtra("fid", StageList.get(4).getFid());
					intent.putExtra("domain", StageList.get(4).getDomain());
					intent.putExtra("stagename", StageList.get(4).getStagename());
					intent.putExtra("isFid", true);
					startActivityForResult(intent, RESULT_FIRST_USER);
				}
			}
		});
		
		img_06.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(StageList.size()>5 && StageList.get(5)!=null){
					statistics.content = "801201_"+StageList.get(5).getFid();
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(
							TakingPhotosActivity.this,
							EasyCatchActivity.class);
					intent.putExtra("fromAddress","返回");
					intent.putExtra("fid", StageList.get(5).getFid());
					intent.putExtra("domain", StageList.get(5).getDomain());
					intent.putExtra("stagename", StageList.get(5).getStagename());
					intent.putExtra("isFid", true);
					startActivityForResult(intent, RESULT_FIRST_USER);
				}
			}
		});

		listv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position 0 is the header view
				if (position>0 && position-1 < recommendThreadList.size() && recommendThreadList.get(position-1) != null) {

					// A row opens EasyCatchActivity for that thread's tid, picture count, content
					// and domain; isFid false separates it from the stage-tile launches, which
					// pass a fid.
					Intent intent = new Intent(
							TakingPhotosActivity.this,
							EasyCatchActivity.class);
					intent.putExtra("tid",
							recommendThreadList.get(position-1).getTid());
					intent.putExtra("count",recommendThreadList.get(position-1).getPicNum());
					intent.putExtra("content",recommendThreadList.get(position-1).getContent());
					intent.putExtra("domain",recommendThreadList.get(position-1).getDomain());
					intent.putExtra("isFid", false);
					intent.putExtra("fromAddress", "返回");
					startActivityForResult(intent, RESULT_FIRST_USER);

				}
			}
		});
	}
	
	/**
	 * Covers the content frame with a full-screen layout that holds one hint image. picNumb 2
	 * selects one drawable, and any other value selects the camera drawable. With picNumb 1 the
	 * image is pulled up by 5% of the display height, so h=1920 gives a top margin of -96. Any
	 * other value places the image below the title bar, inset by 2% of the width, so w=1080 gives
	 * 21.
	 */
	private void showDerectPic(int picNumb){
		Rect r = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		params.gravity = Gravity.CENTER_HORIZONTAL;
		int h=this.getWindowManager().getDefaultDisplay().getHeight();
		int w=this.getWindowManager().getDefaultDisplay().getWidth();
		
		final RelativeLayout relativeLayout = new RelativeLayout(TakingPhotosActivity.this);
		hiswindow.addView(relativeLayout, params);
		
		RelativeLayout.LayoutParams paramsimage = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if(picNumb==1){
			paramsimage.topMargin=(int) (-0.05*h);
		}else {
			// The cast assumes the title bar sits in a LinearLayout, and its layout height is used
			// directly as the top margin.
			LinearLayout.LayoutParams paramstitle=(LinearLayout.LayoutParams) title_relativeLayout.getLayoutParams();
			paramsimage.topMargin=paramstitle.height;
			paramsimage.leftMargin=(int) (0.02*w);
		}
		final ImageView imageView = new ImageView(TakingPhotosActivity.this);
		if(picNumb==2) imageView.setBackgroundResource(R.drawable.suishoupai_inside_02);
		else imageView.setBackgroundResource(R.drawable.wecatch_show_camera);
		imageView.setScaleType(ScaleType.CENTER_INSIDE);
		imageView.setLayoutParams(paramsimage);
		relativeLayout.addView(imageView);
		
		// The listener is on the covering layout, not the image, so a tap anywhere removes the
		// overlay.
		relativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hiswindow.removeView(relativeLayout);

			}
		});

	}
	
	
	/**
	 * Returns true only when both strings pass DateUtil.isTimeLegal and the current time is
	 * strictly after start and strictly before end. A time equal to either bound, or an illegal
	 * string, gives false.
	 */
	private boolean isSetAdv(String start,String end) {
		boolean isSetAdv = false;
		if (DateUtil.isTimeLegal(start)
				&& DateUtil.isTimeLegal(end)) {
			Date nowDate = new Date(System.currentTimeMillis());
			Date nowTimeDate = nowDate;
			Date startTime = DateUtil.strToDate(start);
			Date startTimeDate = startTime;
			Date endTime = DateUtil.strToDate(end);
			Date endTimeDate = endTime;
			isSetAdv = nowTimeDate.after(startTimeDate) && nowTimeDate.before(endTimeDate);
		}
		return isSetAdv;
	}
	
	
/**
 * When the first ad's push time differs from the stored one, the cancel flag is reset and the new
 * push and end times are stored. The banner is shown only if it is not cancelled, the stored
 * window contains now, and a photo URL is present. For example, stored push time A and a response
 * with B make the banner visible again even if the user closed it during A.
 */
private void setTitleAdv(){
	if (topAdv != null && topAdv.size()>0) {
		if (!topAdv.get(0).getAdv_push_time().equals(mApplication.mAppContent.getSuishoupai_adv_push_time())) {
			mApplication.mAppContent.setSuishoupai_isAdvCancel(false);
			mApplication.mAppContent.setSuishoupai_adv_push_time(topAdv.get(0).getAdv_push_time());
			mApplication.mAppContent.setSuishoupai_adv_end_time(topAdv.get(0).getAdv_end_time());
		}
		if (!mApplication.mAppContent.isSuishoupai_isAdvCancel() && isSetAdv(mApplication.mAppContent.getSuishoupai_adv_push_time(),mApplication.mAppContent.getSuishoupai_adv_end_time())) {
			if (topAdv.get(0).getAdv_photo_url() != null && topAdv.get(0).getAdv_photo_url().length()>0) {
				relativeLayout_notice.setVisibility(View.VISIBLE);
				ImageLoaderHolder holder00 = new ImageLoaderHolder();
				String fileAvatarName = UrlUtils.getFileName(topAdv.get(0).getAdv_photo_url());
				holder00.setImageUrl(topAdv.get(0).getAdv_photo_url());
				holder00.setImageName(fileAvatarName);
				holder00.setImageView(takingphotos_title_notice);
				// A null bitmap leaves the ImageView as it was.
				mImageLoader.loadImage(holder00, new OnLoadListener() {

					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}else {
				relativeLayout_notice.setVisibility(View.GONE);
			}
		}else {
			relativeLayout_notice.setVisibility(View.GONE);
		}
	}else {
		relativeLayout_notice.setVisibility(View.GONE);
	}
}

	/**
	 * Sizes the header and its tiles from the display width, then sets each tile's hot badge and
	 * recommendation text from the stage at the same index. For example, w=1080 with 7-pixel side
	 * margins gives ww=1042, a tile height of (int)(1042/4.95)=210, and a header height of
	 * (1080-14)*264/620=453 by integer division.
	 */
	private void setTopAdvImg(){
		if (StageList != null && StageList.size()>0) {
			takingphoto_head.setVisibility(View.VISIBLE);
			int w=this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
			android.widget.FrameLayout.LayoutParams paramslayout=(android.widget.FrameLayout.LayoutParams) takingphoto_head.getLayoutParams();
			 RelativeLayout.LayoutParams params01 = (RelativeLayout.LayoutParams) img_01.getLayoutParams();
			 RelativeLayout.LayoutParams params02 = (RelativeLayout.LayoutParams) img_02.getLayoutParams();
			 RelativeLayout.LayoutParams params03 = (RelativeLayout.LayoutParams) img_03.getLayoutParams();
			// ww is computed before the margins are set to 7, so the first call uses the margins
			// from the layout file and later calls use 7 and 7.
			int ww=w-paramslayout.leftMargin-paramslayout.rightMargin-24;
			paramslayout.gravity=Gravity.CENTER_HORIZONTAL;
			paramslayout.leftMargin=7;
			paramslayout.topMargin=7;
			paramslayout.rightMargin=7;
			params01.leftMargin=6;
			params01.rightMargin=2;
			params02.leftMargin=4;
			params02.rightMargin=4;
			params03.leftMargin=2;
			params03.rightMargin=6;
			params01.height=(int) (ww/4.95);
			params02.height=(int) (ww/4.95);
			params03.height=(int) (ww/4.95);
			// Unlike ww, this uses the margins just set to 7.
			paramslayout.height=(w-paramslayout.leftMargin-paramslayout.rightMargin)*264/620;
			takingphoto_head.setLayoutParams(paramslayout);
			img_01.setLayoutParams(params01);
			img_02.setLayoutParams(params02);
			img_03.setLayoutParams(params03);
			// Tiles 4 to 6 reuse the same LayoutParams objects as tiles 1 to 3, so both rows
			// always share sizes and margins.
			img_04.setLayoutParams(params01);
			img_05.setLayoutParams(params02);
			img_06.setLayoutParams(params03);
			
			// Only stages with a non-empty ishot update their labels, and indexes past 5 match no
			// case. An ishot of "1" shows the hot badge, and a non-empty desc shows and sets the
			// recommendation text.
			for (int i = 0; i < StageList.size(); i++) {
				if (StageList.get(i).getIshot() != null && StageList.get(i).getIshot().length()>0) {
					switch (i) {
					case 0:
						if ("1".equals(StageList.get(i).getIshot())) {
							hot_1.setVisibility(View.VISIBLE);
						}else {
							hot_1.setVisibility(View.GONE);
						}
						if (!"".equals(StageList.get(i).getDesc())) {
							hot_tui_1.setVisibility(View.VISIBLE);
							hot_tui_1.setText(StageList.get(i).getDesc());
						}else {
							hot_tui_1.setVisibility(View.GONE);
						}
						break;
					case 1:
						if ("1".equals(StageList.get(i).getIshot())) {
							hot_2.setVisibility(View.VISIBLE);
						}else {
							hot_2.setVisibility(View.GONE);
						}
						if (!"".equals(StageList.get(i).getDesc())) {
							hot_tui_2.setVisibility(View.VISIBLE);
							hot_tui_2.setText(StageList.get(i).getDesc());
						}else {
							hot_tui_2.setVisibility(View.GONE);
						}
						break;
					case 2:
						if ("1".equals(StageList.get(i).getIshot())) {
							hot_3.setVisibility(View.VISIBLE);
						}else {
							hot_3.setVisibility(View.GONE);
						}
						if (!"".equals(StageList.get(i).getDesc())) {
							hot_tui_3.setVisibility(View.VISIBLE);
							hot_tui_3.setText(StageList.get(i).getDesc());
						}else {
							hot_tui_3.setVisibility(View.GONE);
						}
						break;
					case 3:
						if ("1".equals(StageList.get(i).getIshot())) {
							hot_4.setVisibility(View.VISIBLE);
						}else {
							hot_4.setVisibility(View.GONE);
						}
						if (!"".equals(StageList.get(i).getDesc())) {
							hot_tui_4.setVisibility(View.VISIBLE);
							hot_tui_4.setText(StageList.get(i).getDesc());
						}else {
							hot_tui_4.setVisibility(View.GONE);
						}
						break;
					case 4:
						if ("1".equals(StageList.get(i).getIshot())) {
							hot_5.setVisibility(View.VISIBLE);
						}else {
							hot_5.setVisibility(View.GONE);
						}
						if (!"".equals(StageList.get(i).getDesc())) {
							hot_tui_5.setVisibility(View.VISIBLE);
							hot_tui_5.setText(StageList.get(i).getDesc());
						}else {
							hot_tui_5.setVisibility(View.GONE);
						}
						break;
					case 5:
						if ("1".equals(StageList.get(i).getIshot())) {
							hot_6.setVisibility(View.VISIBLE);
						}else {
							hot_6.setVisibility(View.GONE);
						}
						if (!"".equals(StageList.get(i).getDesc())) {
							hot_tui_6.setVisibility(View.VISIBLE);
							hot_tui_6.setText(StageList.get(i).getDesc());
						}else {
							hot_tui_6.setVisibility(View.GONE);
						}
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void onResume() {
		mImageLoader.setESystime();
		super.onResume();
	}
	
	/**
	 * The resource id passed to super is 0 because getView inflates its own row layout.
	 */
	public class CustListAdpte extends ArrayAdapter<RecommendThreadListResponseData> {

		public CustListAdpte(Context context,
				List<RecommendThreadListResponseData> recommendThreadList) {
			super(context, 0, recommendThreadList);

		}

		@Override
		public View getView(final int position, View convertView,
                            ViewGroup parent) {

			RecommendThreadListResponseData entity = getItem(position);

			final ViewHolder holder;
			// A new row stores its views in a ViewHolder tag; a recycled row reads them back,
			// avoiding findViewById on every bind.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.takingphotos_list_item, parent, false);

				holder.img = (ImageView) convertView.findViewById(R.id.img_big);
				holder.img_num = (TextView) convertView
						.findViewById(R.id.img_num);
				holder.img_kuang=(RelativeLayout) convertView.findViewById(R.id.img_kuang);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
				// Row heights are recomputed on every bind from the display width. At w=1080 the
				// frame is (int)(1066/2.3222)=459 and the image is (int)(1060/2.3222)=456.
				int w=getWindow().getWindowManager().getDefaultDisplay().getWidth();
				FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) holder.img_kuang.getLayoutParams();
				params.height=(int) ((w-14)/2.3222);
				holder.img_kuang.setLayoutParams(params);
				android.widget.RelativeLayout.LayoutParams paramsimg = (android.widget.RelativeLayout.LayoutParams) holder.img.getLayoutParams();
				paramsimg.height = (int) ((w-20)/2.3222);
				holder.img.setLayoutParams(paramsimg);
				// Appends a suffix to the picture count string with concat.
				holder.img_num.setText(entity.getPicNum().concat("张"));
				holder.img.setTag(position);

				
				if (entity.getPhoto_url() != null && entity.getPhoto_url().length()>0) {
					ImageLoaderHolder holder02 = new ImageLoaderHolder();
					
					String imgName = UrlUtils.getFileName(entity.getPhoto_url());
	
					holder02.setImageUrl(entity.getPhoto_url());
					holder02.setImageName(imgName);
					holder02.setImageView(holder.img);
					holder02.setPosition(position);
					
					// A placeholder colour is set before the asynchronous load, so a recycled row
					// does not keep showing the previous row's bitmap.
					holder.img.setImageResource(R.color.color_imgbackground);
					mImageLoader.loadImage(holder02, new OnLoadListener() {
	
						@Override
						public void onLoad(ImageView imageView, Bitmap bitmap) {
							if (bitmap != null) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				}
			
			return convertView;
		}

		class ViewHolder {
			public ImageView img;
			public TextView img_num;
			public RelativeLayout img_kuang;

		}

	} 
	
	/**
	 * headerOrFooter true means a header refresh, which replaces the rows and stage data; false
	 * means a footer load, which appends. The single execute argument is the page number.
	 */
	private class GetInfoTask extends
			AsyncTask<Integer, Void, Long> {
		private boolean headerOrFooter = false;
		private List<RecommendThreadListResponseData> rows;

		public GetInfoTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		protected void onPreExecute() {
			// Runs on the UI thread before the request starts, so islistrefresh is already true
			// when onFooterRefresh next checks it.
			islistrefresh = true;
		}

		/**
		 * Runs on a background thread. StageList, topAdv and mApplication fields are assigned
		 * here, while the rows are only held in rows until onPostExecute.
		 */
		protected Long doInBackground(
				Integer... params) {
			// 请求参数
			GetTakingRecommendThreadListRequestData getRequestData = new GetTakingRecommendThreadListRequestData();
			getRequestData.setPage(params[0]);
			ApiAccessor accessor = new ApiAccessor(
					TakingPhotosActivity.this, 1);
			GetTakingRecommendThreadListResponseData getInfoResponseData = (GetTakingRecommendThreadListResponseData) accessor
					.execute(getRequestData);
			Long count = null;
			// A null response leaves rows and count null, so onPostExecute only ends the refresh
			// animation.
			if (getInfoResponseData != null){
				if (headerOrFooter) {
					// A header refresh stores the whole response on mApplication for the next
					// onCreate, and turns a missing or empty stage list into an empty one.
					StageList = (getInfoResponseData.getStageList() != null && getInfoResponseData.getStageList().size()>0) ? getInfoResponseData.getStageList() : new ArrayList<StageListResponseData>();
					topAdv = getInfoResponseData.getTopAdv();
					mApplication.takingRecommendThreadList = getInfoResponseData;
				}
				// Any response with stages, header or footer, replaces StageList and saves the
				// stages as one string: each stage name followed by a marker, its fid and a second
				// marker.
				if (getInfoResponseData.getStageList() != null && getInfoResponseData.getStageList().size()>0) {
					StageList = getInfoResponseData.getStageList();
					String stageListString = "";
					for (int i = 0; i < StageList.size(); i++) {
						String mString = StageList.get(i).getStagename().concat("<@19lou_fid>").concat(StageList.get(i).getFid())
								.concat("<@19lou_name>");
						stageListString = stageListString.concat(mString);
					}
					mApplication.mAppContent.setSuishoupai_stageList(stageListString);
				}
				// The list's rows change in onPostExecute, on the UI thread: the ListView must not see
				// its adapter's content change before notifyDataSetChanged.
				rows = getInfoResponseData.getReturnList();
				
				// The total thread count from the server; onPostExecute compares it with the rows
				// loaded so far.
				count = getInfoResponseData.getCount();
			}
			return count;
		}

		protected void onPostExecute(Long result) {
			islistrefresh = false;
			if (rows != null) {
				if (headerOrFooter) {
					// A header refresh clears the old rows first, so the list holds only page 1.
					recommendThreadList.clear();
				}
				recommendThreadList.addAll(rows);
				adpt.notifyDataSetChanged();
			}
			// Redrawing the header, switching the footer view and moving page forward all require
			// a positive total count.
			if (result != null && result > 0) {
				if (headerOrFooter) {
					setTitleAdv();
					setTopAdvImg();
					
					// The camera hint overlay is shown once; the saved flag stops it from
					// appearing on later refreshes.
					if (mApplication.mAppContent.isFirstShowCamera) {
						showDerectPic(1);
						mApplication.mAppContent.setIsFirstShowCamera(false);
					} else if (mApplication.mAppContent.getUserId()!=0&&mApplication.mAppContent.isFirstShowPhoto) {
						mApplication.mAppContent.setIsFirstShowPhoto(false);
					}
				}
				// The footer view appears once every row is loaded. With count 25, it is added at
				// 25 rows and removed at 20.
				if (result <= recommendThreadList.size()) {
					if(listv.getFooterViewsCount() == 0){
						listv.addFooterView(listdibuView);
					}
				} else {
					if (listv.getFooterViewsCount() > 0) {
						listv.removeFooterView(listdibuView);
					}
				}
				adpt.notifyDataSetChanged();
				
				if (headerOrFooter) {
					// Resetting to 1 before the increment leaves page at 2 after every successful
					// header refresh.
					page = 1;
				}
				page++;// 加一页给下一页用。
			}
			if (headerOrFooter) {

				// The header completion label gets the current time formatted to seconds.
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String ly_time = sdf.format(new Date());
				listview.onHeaderRefreshComplete("更新于:" + ly_time);
			} else {
				// setPosition is given the adapter count before the footer animation ends.
				listview.setPosition(listv,adpt.getCount());
				listview.onFooterRefreshComplete();
			}

		}
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Always asks for page 1; onPostExecute then replaces the rows and resets page.
		new GetInfoTask(true).execute(1);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Skipped while any task runs, so a second pull-up during a load sends no duplicate
		// request for the same page.
		if (!islistrefresh) {
			new GetInfoTask(false).execute(page);
		}
	}
	
	/**
	 * Runs on the Timer's own thread, so it only posts a message and lets the handler touch the
	 * views.
	 */
	private class refreshTask extends TimerTask {
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			msg.arg1 = 1;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there and can
	 * start the header refresh safely.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			listview.showheaderRefreshing(); // 下拉刷新
		}
	};

	@Override
	public void onMessageListener(int range) {
		// Every call scrolls to the top; only range 2 with no task running also refreshes.
		listv.setSelection(0);
		if(range == 2){
			if(!islistrefresh){
				// refreshTask runs after 1 ms and a second task cancels the timer after 2 ms,
				// which ends the Timer thread once the refresh message is posted.
				final Timer timer = new Timer();
				timer.schedule(new refreshTask(), 1);
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						timer.cancel();
					}
				}, 2);
			}
		}
		
	}
}
