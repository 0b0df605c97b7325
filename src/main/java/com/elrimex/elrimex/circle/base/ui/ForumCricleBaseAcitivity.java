/*
 * Provides the shared base screen for forum and interest-circle thread lists: it builds the list,
 * header, footer, pull-to-refresh and optional right-side sliding menu, and it handles opening and
 * joining boards. onCreate runs fixed setup steps, and subclasses fill in extras, listeners,
 * refresh and content loading through the abstract hooks. A pull gesture goes to onRefreshStarted
 * and then to the subclass's refreshData. bindHotAdapter loads up to three unsubscribed "hot"
 * boards into hotThreadList and shows them through circleAdapter. Subscribe callbacks then flag
 * the matching entry and redraw both adapters.
 */
package com.elrimex.elrimex.circle.base.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.CircleHotAdapter;
import com.elrimex.elrimex.adapter.SimpleListAdapter;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.circle.ui.FindSearchActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListAcitivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.data.CircleBBsHotResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.task.HotListTask;
import com.elrimex.elrimex.task.JoinBoardTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.view.BizSlidingTabView;
import com.elrimex.elrimex.view.PullHeaderTransformer;
import com.elrimex.elrimex.view.SlidingMenu;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public abstract class ForumCricleBaseAcitivity extends BbsThreadListBaseActivity implements View.OnClickListener, OnRefreshListener  {
	 protected View shareButton;
   	protected TextView forumTitleText;
   	protected View replySelectedView;
	protected TextView orderByReplyText;
	protected TextView orderByPostText;
	protected View  postSelectedView;
	protected ImageLoader imageLoader;
	protected RelativeLayout orderByPostLayout;
	protected RelativeLayout orderByReplyLayout;
	protected PullToRefreshLayout pullToRefreshLayout;
	protected ListView listView;
	protected SlidingMenu slidingMenu;
	protected View footView;
	protected View headerView; 
	protected SimpleListAdapter listAdapter;
	protected LinearLayout footLineLayout;
	protected Screen	screen;
	protected final int requestCode = 4097;
	protected TextView footText;
	public TextView typeNameView;
	public TextView forumNameView;
	public TextView postCountView;
	public TextView memberCountView;
	public ImageView sendTieButton;
	public ImageView forumAvatarView;
	public ImageView authenticationView;
	public ImageView joinView;
	protected LinearLayout leftButtonLayout;
	protected View sideMenuButton;
	public TextView descView;
	public TextView adminContactView;
	public TextView userNameView;
	public RelativeLayout userLayout;
	public LinearLayout infoLayout;
	public LinearLayout orderLayout;
	public BizSlidingTabView slidingTabView;
	public BizSlidingTabView diaryTabView;
	protected FrameLayout contentLayout;
	public Dialog dialog;
	
	/**
	 * These paging flags are not read in this class and are left for subclasses to manage.
	 */
	protected boolean loadingMore = false;
	protected boolean hasMoreData = false;
	
    private RelativeLayout footRootLayout;
	
	protected TextView titleLeftText;
	
	protected TextView emptyTextView;
	
	protected TextView emptySubTextView;
	
	protected TextView errorTextView;
	
	protected TextView loadingTextView;
	
	private PullHeaderTransformer headerTransformer;
	
	protected LinearLayout noDataLayout;
	
	protected TextView noDataText;
	
	protected ImageView noDataImage;

    protected BbsCircleDao circleDao;
    
    protected MyInfoResponseDataDao  myInfoDao;
    
    protected Activity activity;
    
    /**
     * Filled only by loadHotThreads with boards the user has not joined, and indexed by
     * onSubscribeResult, so list positions in the hot adapter must match indexes here.
     */
    protected List<CircleBBsItemResponseData> hotThreadList = new ArrayList<CircleBBsItemResponseData>();
		
	protected boolean isDataLoaded = false;
	
	/**
	 * Chooses the header layout in initHeaderView, so a subclass must set it before that call, for
	 * example in initExtra.
	 */
	protected boolean isDiaryForum = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interest_threadlist_layout);
		isDataLoaded = false;
		// If creating either DAO throws, the stack trace is printed and the setup continues with
		// that DAO left null.
		try {
            circleDao = new BbsCircleDao(application.getDatabaseHelper());
            myInfoDao = new MyInfoResponseDataDao(getHelper());
        } catch (SQLException e) {
            e.printStackTrace();
        }
		imageLoader = ImageLoader.getInstance();
		screen =  CommonUtils2.getScreen(this);
		
		// The order matters: initExtra runs first so subclasses can set flags such as
		// isDiaryForum, and initViews must come before initHeaderView and initPullToRefresh
		// because those use listView and pullToRefreshLayout.
		initExtra();
		initViews();
		initHeaderView();
		initFootView();
		initPullToRefresh();
		initListeners();
	}
	
	
	/**
	 * Shows a cancelable alert titled with the app name; pressing the positive button records a
	 * statistics key and then closes the dialog.
	 */
	protected void showConfirmDialog(String content, String hint) {
		new AlertDialog.Builder(this).setCancelable(true).setTitle(getString(R.string.app_name)).setMessage(content)
        .setPositiveButton(hint, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                setStatistics("400708");
                dialog.dismiss();
            }
        }).create().show();
	}


	
	/**
	 * Left empty so subclasses can override it for the views they register with this listener.
	 */
	@Override
	public void onClick(View v) {
		
	}
	
    
    /**
     * Records a statistics key that ends in the numeric board id, then opens the search screen and
     * passes the caller's view id, the board id and the city name as extras.
     */
    protected void openFindSearch(String forumId, long fid, String cityName) { 
            setStatistics("400818_"+fid);
            Intent i=new Intent(this,FindSearchActivity.class);	
            i.putExtra("fromView", forumId);
            i.putExtra("fromid", fid);
            i.putExtra("cityName", cityName);
            startActivity(i);
    }
		
	/**
	 * Inflates one of two header layouts and attaches it above the list rows. The diary layout
	 * binds only its tab view, and the other layout binds the sort-order controls, so the fields
	 * of the branch not taken stay null. The views looked up after the branch are bound in both
	 * cases, so both layouts must contain those ids.
	 */
	public void initHeaderView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		if(isDiaryForum){
			headerView = inflater.inflate(R.layout.forum_diary_info_item, null);
			diaryTabView = (BizSlidingTabView) headerView.findViewById(R.id.sliding_tab);
		}else{
			headerView = inflater.inflate(R.layout.interest_info_item, null);
			adminContactView = (TextView) headerView.findViewById(R.id.admin_contact);
			orderLayout = (LinearLayout) headerView.findViewById(R.id.order_layout);
			orderByPostLayout = (RelativeLayout) headerView.findViewById(R.id.orderby_post);
			orderByReplyLayout = (RelativeLayout) headerView.findViewById(R.id.orderby_reply);
			replySelectedView  = (View) headerView.findViewById(R.id.reply_isselected);
			postSelectedView  = (View) headerView.findViewById(R.id.post_isselected);
			orderByPostText = (TextView) headerView.findViewById(R.id.orderby_posttv);
			orderByReplyText = (TextView) headerView.findViewById(R.id.orderby_replytv);
			
			
		}
		typeNameView = (TextView) headerView.findViewById(R.id.type_name);
		forumNameView	= (TextView) headerView.findViewById(R.id.interest_forum_name);
		forumAvatarView = (ImageView) headerView.findViewById(R.id.interest_forum_avater);
		// Shows a placeholder drawable until a subclass loads the real board avatar.
		forumAvatarView.setImageResource(R.drawable.draft_icon);
		authenticationView = (ImageView)headerView.findViewById(R.id.authentication);
		postCountView = (TextView) headerView.findViewById(R.id.interest_tiezishu);
		memberCountView = (TextView) headerView.findViewById(R.id.interest_chenyuanshu);
		joinView = (ImageView) headerView.findViewById(R.id.interest_join);
		infoLayout = (LinearLayout) headerView .findViewById(R.id.interest_info_linear);
		userNameView = (TextView) headerView .findViewById(R.id.user_name);
		userLayout = (RelativeLayout) headerView .findViewById(R.id.user_layout);
		descView = (TextView)headerView.findViewById(R.id.desc);
		// The header is added here, before any adapter is set in loadHotThreads, which older
		// ListView versions require.
		listView.addHeaderView(headerView);
	}
	


	/**
	 * Sets up a 44dp pull header with the title text colour for both its text and its progress
	 * bar. All children of the layout are made pullable, and this activity is registered as the
	 * refresh listener.
	 */
	private void initPullToRefresh(){
		headerTransformer = new PullHeaderTransformer();
		headerTransformer.setTextColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setProgressBarColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setHeaderHeight(DensityUtil.dip2px(this,(float)44) );
		Options options = Options.create().headerTransformer(headerTransformer)
				.build();
		ActionBarPullToRefresh.from(this).options(options)
				.allChildrenArePullable().listener(this).setup(pullToRefreshLayout);
		headerTransformer.setBackgroundColor(Color.WHITE);
		// Starts in the refreshing state so the spinner shows during the first load;
		// loadHotThreads calls setRefreshComplete when its results arrive.
		pullToRefreshLayout.setRefreshing(true);
	}
	
	/**
	 * Inflates the footer and keeps references to its parts, but this class never attaches it to
	 * the list.
	 */
	private void initFootView(){
		footView = LayoutInflater.from(this).inflate(R.layout.footview, null);
		footRootLayout =(RelativeLayout) footView.findViewById(R.id.reLyt);
		footText  = (TextView) footView.findViewById(R.id.textView2);
		footLineLayout = (LinearLayout) footView.findViewById(R.id.lineLyt);
		
	}
	
	private void initViews() { 
		shareButton = findViewById(R.id.share_btn);
		pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.interest_pullToRefreshLayout);
		listView = (ListView) findViewById(R.id.list1);
		sideMenuButton = findViewById(R.id.side_menu_btn);
		forumTitleText = (TextView) findViewById(R.id.forum_title_text1);
		leftButtonLayout = (LinearLayout) findViewById(R.id.forum_left_btn_layout1);
		titleLeftText = (TextView) findViewById(R.id.title_left_text1);
		noDataLayout = (LinearLayout) findViewById(R.id.nodata);
		noDataImage = (ImageView) findViewById(R.id.no_data_img);
		noDataText = (TextView) findViewById(R.id.no_data_tv);
		sendTieButton = (ImageView) findViewById(R.id.btn_send_tie);
		contentLayout = (FrameLayout) findViewById(R.id.content_layout);
		slidingTabView = (BizSlidingTabView) findViewById(R.id.sliding_tab);
	}
   
	
	/**
	 * Creates a right-side sliding menu. The behind offset is the screen width minus 240dp, so
	 * about 240dp of menu shows when it is open. For example, a 1080px-wide screen where 240dp
	 * converts to 720px gives an offset of 360px. Full-screen touch mode lets a swipe anywhere
	 * open the menu.
	 */
	protected void setupSlidingMenu(int resourceId){
		// The screen size is read again here, so this method does not rely on onCreate having run
		// first.
		screen =  CommonUtils2.getScreen(this);
		int menuWidth = screen.s_width-CommonUtils2.dip2px(this, 240);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffset(menuWidth);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(resourceId);
	}
	
    protected void initExtra() {
		
	}
	
    protected abstract void initBottomBar();
    
	protected abstract void loadContent();
	
    protected abstract void refreshData(View onRefreshView);
	
    protected abstract void initListeners();

	@Override
	public void onRefreshStarted(View view) {
		refreshData(view);
		
	}
	
	/**
	 * Reads the board data and its list position from the tags on the clicked view. Once
	 * checkLogin passes, a board the user has already joined is simply opened. Otherwise a join
	 * task runs, by numeric bid when it is non-empty and positive, or else by fid plus city name.
	 * The boolean result goes to onSubscribeResult with the same position.
	 */
	protected void handleSubscribeClick(View view){			 
		final CircleBBsItemResponseData responseData = (CircleBBsItemResponseData) view.getTag(R.id.tag_first);
		final int position = (Integer) view.getTag(R.id.tag_second);
		if (checkLogin(11)) {				 
			if (responseData.isSubscribe()){
				openThreadFromView(view);
			}else{
				if (!"".equals(responseData.getBid())&& Long.parseLong(responseData.getBid())>0){
					new JoinBoardTask(Long.parseLong(responseData.getBid()),new ResultCallback() {
						
						@Override
						public void onResult(Object result) {
							onSubscribeResult((Boolean)result,position);							
						}
					}).execute();
				}else if (!"".equals(responseData.getFid())&& responseData.getFid()>0){
					new JoinBoardTask(responseData.getFid(),responseData.getCity_name(),new ResultCallback() {
						
						@Override
						public void onResult(Object result) {
							onSubscribeResult((Boolean)result,position);							
						}
					}).execute();
				}		
				// Hot entries also log a key made of the city and the fid, using the bid when fid
				// is 0. For example, an empty city, fid 0 and bid "12" give "400960_hangzhou_12".
				if (responseData.isHot()){
					String cityName = responseData.getCity_name();
					if (CommonUtils2.isEmpty(responseData.getCity_name())){
						cityName  = "hangzhou";
					}
					String aaid = "400960_"+cityName+"_"+(responseData.getFid()==0?responseData.getBid():responseData.getFid());
					setStatistics(aaid);
				}
				
			}
		}
		
	}

	/**
	 * Expects the same two tags as handleSubscribeClick: the board data under tag_first and an
	 * Integer position under tag_second.
	 */
	protected void openThreadFromView(View view){
		final CircleBBsItemResponseData responseData = (CircleBBsItemResponseData) view.getTag(R.id.tag_first);
		final int position = (Integer) view.getTag(R.id.tag_second);
		openThread(responseData,position);		
	}
	
	/**
	 * Logs statistics and then picks the destination. Board type 8 opens the business-group list.
	 * A bid that is neither empty nor "0" opens the interest-group list. Otherwise fid 164 opens a
	 * fixed web page, and any other fid opens the forum thread list with fid, city and position. A
	 * null responseData does nothing.
	 */
	protected void openThread(CircleBBsItemResponseData responseData,int position){
		if (responseData!=null){
			String cityName = responseData.getCity_name();
			if (CommonUtils2.isEmpty(responseData.getCity_name())){
				cityName  = "hangzhou";
			}
			if (responseData.isHot()){
				String aaid = "400959_"+cityName+"_"+(responseData.getFid()==0?responseData.getBid():responseData.getFid());
				setStatistics(aaid);
				
			}else{
                String aaid = "400973_"+cityName+"_"+(responseData.getFid()==0?responseData.getBid():responseData.getFid());
				setStatistics(aaid);
				// The position is logged one-based, so the first row (position 0) yields a key
				// ending in "_1".
				String bbid = "400825_"+cityName+"_"+(position+1);
				setStatistics(bbid);			
			}
			if(responseData.getBoard_type()==8){
				Intent i = new Intent(this, BusinessGroupThreadListActivity.class);
				i.putExtra("bid", Long.parseLong(responseData.getBid()));
				i.putExtra("position", position);
				startActivity(i);
			}
			else if (!"".equals(responseData.getBid())&& !"0".equals(responseData.getBid())){
				Intent i = new Intent(this, InterestGroupThreadListActivity.class);
				i.putExtra("bid", Long.parseLong(responseData.getBid()));
				i.putExtra("position", position);
				startActivity(i);		
			}else{
			    if (164 == responseData.getFid()){
			        UrlOpener.openUrl(this, "https://www.forum.example/wap/love/list-164-1.html");
			    }else{                                
                    Intent i = new Intent(this, ForumThreadsListAcitivity.class);
                    i.putExtra("fid", responseData.getFid());
                    i.putExtra("cityName", responseData.getCity_name());
                    i.putExtra("position", position);
                    startActivity(i);
			    }       
				
			}
		}
	}
	
	/**
	 * Only a true result has any effect: it marks subscriptions as changed app-wide, flags the hot
	 * entry at pos as joined, and redraws both adapters so the joined state shows. pos must be a
	 * valid index into hotThreadList.
	 */
	protected void onSubscribeResult(Boolean result,int pos){
		if (result){
			application.mAppContent.setSubscriptionChanged(true);
			final CircleBBsItemResponseData responseData = hotThreadList.get(pos);
			responseData.setSubscribe(true);
			if (listAdapter!=null){
				listAdapter.notifyDataSetChanged();
			}			
			if(circleAdapter!=null){
				circleAdapter.notifyDataSetChanged();
			}
		}
	}
	
	
	/**
	 * Fetches the hot-board list asynchronously. A null result leaves the old list in place, but
	 * the callback still resets the adapter and ends the refresh. The callback needs circleAdapter
	 * from bindHotAdapter and slidingMenu from setupSlidingMenu to exist before it runs.
	 */
	protected void loadHotThreads(){
		new HotListTask(new ResultCallback() {
			
			@Override
			public void onResult(Object result) {
				if (result != null){
					// Cleared only after a non-null result, so a failed fetch keeps showing the
					// previous entries.
					hotThreadList.clear();
					CircleBBsHotResponseData rd = (CircleBBsHotResponseData) result;
					if (rd.getReturn_list()!=null&& rd.getReturn_list().size()>0){
					    // keep at most three boards the user has not subscribed to
					    for (CircleBBsItemResponseData data:rd.getReturn_list()){ 
					    	if (!data.isSubscribe()){
					    		data.setHot(true);
					    		hotThreadList.add(data);
					    		String  cityName = data.getCity_name();
								if (CommonUtils2.isEmpty(data.getCity_name())){
									cityName  = "hangzhou";
								}
								// Each hot board shown logs a view key of city and fid, or bid
								// when fid is 0, with an empty city replaced by the default.
								String aaid =   "400958_" +cityName+"_"+(data.getFid()==0?data.getBid():data.getFid());
								setStatistics(aaid);
					    	}
						    // The size check runs after every item, including joined ones that
						    // were skipped. With five unjoined boards, the third add makes the
						    // size 3 and the loop stops.
						    if (hotThreadList.size()>2){
							    break;
							}		
					}	    										
					}
				}
				circleAdapter.setData(hotThreadList);
				listView.setAdapter(circleAdapter);
			    slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
				pullToRefreshLayout.setRefreshComplete();				
			}
		}).execute();		
	}
	
	/**
	 * Shared by loadHotThreads and onSubscribeResult; it is created lazily in bindHotAdapter and
	 * is null until then.
	 */
	protected CircleHotAdapter  circleAdapter; 
	
	/**
	 * Reuses the existing adapter across calls, so repeated binds only update the access state and
	 * reload the hot list.
	 */
	protected void bindHotAdapter(CircleHotAdapter.AccessState accessState){				
		if (circleAdapter==null){
			circleAdapter = new CircleHotAdapter(this,this);
		}
		
		circleAdapter.setAccessState(accessState);	
		loadHotThreads();
	}
	
}
