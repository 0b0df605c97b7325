/*
 * Shows the user's history of viewed threads as a paged list with pull-to-refresh, bottom-of-list
 * paging and a clear-history action. A GetFootTask fetches one page of perPage threads for the
 * current city on a background thread. Its onPostExecute merges the page into mPostData, drops
 * threads from excluded city names, updates totalCount and advances page, which holds the next
 * page to request. Refresh tasks load page 1 and replace the list; load-more tasks append and show
 * a footer spinner that becomes a retry label on failure. The refresh handler, scroll listener and
 * footer retry share task, page, totalCount and loadmorefinish, and each cancels a running task
 * before starting its own.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CleanUserViewThreadResponseData;
import com.elrimex.elrimex.communication.data.GetUserViewThreadRequestData;
import com.elrimex.elrimex.communication.data.GetUserViewThreadResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.CleanUserViewTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的足记页面
 */
public class FootprintFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	
	public Statistics statistics;
	/**
	 * Page size sent with every request, and also the step the scroll listener uses to decide
	 * whether more pages remain.
	 */
	private final int perPage = 30;
	private LayoutInflater mInflater;
	private VerticalSwipeRefreshLayout mRefreshLayout;
	private View footer;
	private TextView textview;
	private LinearLayout lineLyt;
	private RelativeLayout reLyt;
	private ListView mlistv;
	/**
	 * Rows shown by the adapter, which holds this same list object, so it is only cleared and
	 * refilled in place, never replaced.
	 */
	private final List<UserPostData> mPostData = new ArrayList<UserPostData>();
	private final List<UserPostData> mTempPostData = new ArrayList<UserPostData>();
	public MyFootAdapter madpt = null;	
	private RelativeLayout mNopostlayout;  //无记录时显示
	private ImageView mNopostRefresh;
	/**
	 * Most recently started tracked task; headerOrFooter true means a page-1 refresh, false a
	 * load-more. Code that starts a new task cancels this one first if it is still running.
	 */
	private GetFootTask task;
	/**
	 * Last response written by doInBackground; it is set from the background thread.
	 */
	private GetUserViewThreadResponseData getViewResponseData;
	/**
	 * Next page to request: 1 before any successful load, then advanced by one after each
	 * successful page.
	 */
	private int page = 1;
	/**
	 * Total from the server response; the scroll listener compares it against pages already
	 * requested, not against rows kept after filtering.
	 */
	private long totalCount = 0;  //帖子总数
	private String decorator_group = "";//皇冠挂件图片
	private String show_decorator = "";//是否显示皇冠
	private BaseFragmentActivity mPubActivity = null;
	
	/**
	 * Threads whose city name equals either entry are removed after every page is merged.
	 */
	private final String[] needDelThreadCityName = {"support", "tiaozao"};//需要排除的城市名
	
	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseFragmentActivity or this cast throws ClassCastException; it
		// supplies the context for preferences, dialogs, toasts and intents.
		mPubActivity = (BaseFragmentActivity) activity;
	}
	
	/**
	 * 移除指定城市名下的帖子（跳蚤市场等）
	 */
	private List<UserPostData> delFleaMarketAnd19LouHomeThread() {
		// Matches are collected first and removed afterwards, because removing inside the for-each
		// loop would throw ConcurrentModificationException. The same mPostData list is returned,
		// filtered in place.
		final List<String> list = Arrays.asList(needDelThreadCityName);
		List<UserPostData> delList = new ArrayList<>();
		for (UserPostData post : mPostData) {
			if (list.contains(post.getCityname())) {
				delList.add(post);
			}
		}
		mPostData.removeAll(delList);
		return mPostData;
	}

	/**初始化获取listview footer*/
	private void initFootView(LayoutInflater inflater){
		 // The footer holds a spinner row (lineLyt) and a retry label (textView2), and the code
		 // keeps only one of them visible at a time.
		 footer = (View)inflater.inflate(R.layout.footview, null);
		 reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		 textview = (TextView) footer.findViewById(R.id.textView2);
		 lineLyt = (LinearLayout)footer.findViewById(R.id.lineLyt);
		 textview.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// Retry after a failed load-more: show the spinner again, cancel any running task,
				// then request the same page, since page advances only on success. loadFailTag is
				// set before execute, and execute runs onPreExecute synchronously, so the footer
				// already attached is not added a second time.
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				if(task != null && task.getStatus() == GetFootTask.Status.RUNNING){
					if(task.isHeaderOrFooter()){
						mRefreshLayout.setRefreshing(false);
					}
					task.cancel(true);
				}
				task = new GetFootTask(false);
				task.loadFailTag = true;
				task.execute(page);
		
			}
		});
	}
	
	/**初始化ListView、刷新控件*/
	private void initValue(){
		// Registered here and unregistered in onDestroyView, so each created view registers once;
		// EventBus throws if an already registered subscriber registers again.
		EventBus.getDefault().register(this);
		SharedPreferences mPrefs;
        mPrefs = mPubActivity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
		// Crown settings are read once per view creation; rows read them through the static
		// getters.
		decorator_group = mPrefs.getString("decorator_group", "");
		show_decorator = mPrefs.getString("show_decorator", "");
		
		madpt = new MyFootAdapter(mPubActivity, mPostData);
		// Adding and removing the footer around setAdapter makes ListView wrap the adapter in a
		// footer-capable one. Older platform versions need that wrapper before addFooterView can
		// be called after setAdapter.
		mlistv.addFooterView(footer);
		mlistv.setAdapter(madpt);
		mlistv.removeFooterView(footer);
		// Posted so the spinner and the first load start after the list is attached; the first
		// load is an ordinary refresh.
		mlistv.post(new Runnable() {
			@Override
			public void run() {
				mRefreshLayout.setRefreshing(true);
				onRefresh();
			}
		});
		mlistv.setOnScrollListener(new ScrollListener());
	}
	
	private void setListener(){
		
	}
	/**
	 * True when no load-more is in progress. A load-more's onPreExecute sets it false, and it
	 * returns to true only when that load ends or a refresh cancels it. A failed load-more leaves
	 * it false, so scrolling cannot start another until the footer retry succeeds.
	 */
	private boolean loadmorefinish = true;
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		statistics = new Statistics();
		View v = inflater.inflate(R.layout.myfoot_layout, null);
		mInflater = inflater;
		initFootView(inflater);
		mRefreshLayout = (VerticalSwipeRefreshLayout) v.findViewById(R.id.pullrefreshView);
		mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
		mRefreshLayout.setColorSchemeResources(R.color.bg_main);//设置刷新样式颜色
		mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);//设置刷新样式大小
		mRefreshLayout.setOnRefreshListener(this);//设置刷新监听器
		mlistv = (ListView)v.findViewById(R.id.list);
		mNopostlayout = (RelativeLayout) v.findViewById(R.id.my_no_post);
		mNopostRefresh = (ImageView) v.findViewById(R.id.my_post_Refresh);
		// initValue needs the footer, the list and the refresh layout, so it runs after they are
		// set up; it also starts the first load.
		initValue();
		setListener();
		return v;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRefresh() {
		// For a running refresh, only its spinner is reset. For a running load-more, its footer is
		// detached and loadmorefinish restored so paging can resume. Once a task is cancelled,
		// AsyncTask calls onCancelled instead of onPostExecute, so the stale task does not touch
		// the list.
		if(task != null && task.getStatus() == GetFootTask.Status.RUNNING){
			if(task.isHeaderOrFooter()){
				mRefreshLayout.setRefreshing(false);
			} else {
				if(mlistv.getFooterViewsCount() > 0){
					mlistv.removeFooterView(footer);
				}
				loadmorefinish = true;
			}
			task.cancel(true);
		}
		// Always restarts from page 1; onPostExecute then resets page and replaces the list.
		mRefreshLayout.setRefreshing(true);
		task = new GetFootTask(true);
		task.execute(1);
	}

	@Override
	public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
		super.onDestroyView();
	}
	
	/**
	 * The static getters and setters below give the inner task, adapter and listener access to
	 * private fields, each reading or writing one field; removeExcludedThreads instead runs the
	 * city-name filter.
	 */
	public static String getDecoratorGroup(FootprintFragment footprintFragment) {
	        return footprintFragment.decorator_group;
	        }

	public static View getFooter(FootprintFragment footprintFragment) {
		    return footprintFragment.footer;
	     }
	
	public static GetUserViewThreadResponseData getViewResponseData(FootprintFragment footprintFragment) {
	        return footprintFragment.getViewResponseData;
	        }

	public static LinearLayout getLineLyt(FootprintFragment footprintFragment) {
	     return footprintFragment.lineLyt;
     }
	
	public static boolean isLoadMoreFinish(FootprintFragment footprintFragment) {
				return footprintFragment.loadmorefinish;
				}
	
	public static LayoutInflater getInflater(FootprintFragment footprintFragment) {
	        return footprintFragment.mInflater;
	        }
	
	public static ImageView getNopostRefresh(FootprintFragment footprintFragment) {
	        return footprintFragment.mNopostRefresh;
	        }

	public static RelativeLayout getNopostLayout(FootprintFragment footprintFragment) {
	        return footprintFragment.mNopostlayout;
	        }

	public static List getPostData(FootprintFragment footprintFragment) {
	        return footprintFragment.mPostData;
	        }
	
	public static BaseFragmentActivity getActivity(FootprintFragment footprintFragment) {
	        return footprintFragment.mPubActivity;
	        }

	public static VerticalSwipeRefreshLayout getRefreshLayout(FootprintFragment footprintFragment) {
	     return footprintFragment.mRefreshLayout;
	        }
	
	public static List getTempPostData(FootprintFragment footprintFragment) {
	        return footprintFragment.mTempPostData;
	        }
	
	public static ListView getListView(FootprintFragment footprintFragment) {
	        return footprintFragment.mlistv;
	        }

	public static int getPage(FootprintFragment footprintFragment) {
	        return footprintFragment.page;
	        }

	public static String getShowDecorator(FootprintFragment footprintFragment) {
	     return footprintFragment.show_decorator;
	        }
	
	public static GetFootTask getTask(FootprintFragment footprintFragment) {
	        	return footprintFragment.task;
	        }
	
	public static TextView getTextView(FootprintFragment footprintFragment) {
	        	return footprintFragment.textview;
	        }

	public static List removeExcludedThreads(FootprintFragment footprintFragment) {
	        return footprintFragment.delFleaMarketAnd19LouHomeThread();
	        }
	public static long getTotalCount(FootprintFragment fragment) {
		return fragment.totalCount;
	}

	public static void setViewResponseData(FootprintFragment footprintFragment, GetUserViewThreadResponseData getUserViewThreadResponseData) {
	        footprintFragment.getViewResponseData = getUserViewThreadResponseData;
	        }

	public static void setLoadMoreFinish(FootprintFragment footprintFragment, boolean loadmorefinish) {
		footprintFragment.loadmorefinish = loadmorefinish;
				}
	
	public static void setPage(FootprintFragment footprintFragment, int page) {
			footprintFragment.page = page;
     }

	public static void setTask(FootprintFragment footprintFragment, GetFootTask getFootTask) {
	        	footprintFragment.task = getFootTask;
	        }

	public static void setTotalCount(FootprintFragment fragment, long totalCount) {
		fragment.totalCount = totalCount;
	}

    public void loadImage(String imageUrl, ImageView img) {
        // TextUtils.isEmpty covers both null and empty, and either one clears the image; otherwise
        // Glide loads the URL with a placeholder and automatic disk caching.
        if (TextUtils.isEmpty(imageUrl)) {
            img.setImageBitmap(null);
            return;
        }
        Glide.with(this).load(imageUrl).placeholder(R.drawable.default_img_wide).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(img);
    }

	/** Swaps the list for the no-post view, whose retry button shows the list and reloads page 1. */
	private void showNoPost() {
		getNopostLayout(this).setVisibility(View.VISIBLE);
		getNopostRefresh(this).setVisibility(View.VISIBLE);
		getRefreshLayout(this).setVisibility(View.GONE);
		getNopostRefresh(this).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				getRefreshLayout(FootprintFragment.this).setVisibility(View.VISIBLE);
				getNopostLayout(FootprintFragment.this).setVisibility(View.GONE);
				getNopostRefresh(FootprintFragment.this).setVisibility(View.GONE);
				// Starts a page-1 refresh directly; this task is kept in a local variable, not in
				// the task field.
				GetFootTask task = new GetFootTask(true);
				task.execute(1);
			}
		});
	}

	/**
	 * headerOrFooter true is a pull-to-refresh load of page 1 that replaces the list; false is a
	 * load-more that appends the page held in page. loadFailTag marks a load-more started from the
	 * footer retry.
	 */
	public class GetFootTask extends AsyncTask<Integer, Void, GetUserViewThreadResponseData>{
		
		private boolean headerOrFooter = false;
		public boolean loadFailTag = false;
		
		public GetFootTask(boolean headerOrFooter){
			this.headerOrFooter = headerOrFooter;
		}
		
		public boolean isHeaderOrFooter(){
			return headerOrFooter;
		}

		@Override
		public GetUserViewThreadResponseData doInBackground(Integer... arg) {
			// Runs on a background thread: builds a request for one page in the current city,
			// stores the accessor's response in the fragment, and returns it, or null when there
			// was no response.
			GetUserViewThreadRequestData requestData = new GetUserViewThreadRequestData();
			requestData.setPage(arg[0]);
			requestData.setPerPage(perPage);
			requestData.setDominCity(AppContent.getCityName());
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(getActivity(FootprintFragment.this));
			setViewResponseData(FootprintFragment.this, (GetUserViewThreadResponseData) accessor.execute(requestData));
			if (getViewResponseData(FootprintFragment.this) != null) {
				return getViewResponseData(FootprintFragment.this);
			}
			return null;
		}
		
		@Override
		public void onPostExecute(GetUserViewThreadResponseData result){
			// A missing response or thread list leaves the rows, page and total unchanged.
			if (result != null && result.getThread_list() != null) {
				setTotalCount(FootprintFragment.this, result.getTotal_count());
				if(headerOrFooter){
					// A refresh clears the rows first so the new page replaces them instead of
					// being appended.
					getPostData(FootprintFragment.this).clear();
					getTempPostData(FootprintFragment.this).clear();
				}
				getPostData(FootprintFragment.this).addAll(result.getThread_list());
				// The filter runs after merging, so a page can add fewer than perPage rows.
				removeExcludedThreads(FootprintFragment.this);
				madpt.notifyDataSetChanged();
				// After a refresh page ends as 2; after a load-more it is one more than the page
				// just loaded. Example: refresh gives 2, then loading page 2 gives 3.
				if(headerOrFooter){
					setPage(FootprintFragment.this, 1);
				}
				setPage(FootprintFragment.this, getPage(FootprintFragment.this) + 1);
			}
			
			// Checked even when the load failed, so a failed first load with no rows shows the
			// no-post panel.
			if (madpt.getCount() == 0) {
				showNoPost();
			} else {
				if(!headerOrFooter && (result == null || result.getThread_list() == null)){
					// A failed load-more keeps the footer and shows its retry text.
					getLineLyt(FootprintFragment.this).setVisibility(View.GONE);
					getTextView(FootprintFragment.this).setVisibility(View.VISIBLE);
				} else {
					// Reached on success, or when a refresh fails while rows remain; the footer is
					// detached if attached and paging is allowed again.
					if(getListView(FootprintFragment.this).getFooterViewsCount() > 0){
						getListView(FootprintFragment.this).removeFooterView(getFooter(FootprintFragment.this));
					}
					setLoadMoreFinish(FootprintFragment.this, true);
				}
				// Only refreshes stop the swipe spinner here; on an empty list showNoPost hides
				// the whole refresh layout instead.
				if(headerOrFooter){
					getRefreshLayout(FootprintFragment.this).setRefreshing(false);
				}
			}
		
		}
		@Override
		public void onPreExecute(){
			
			// First attempt of a load-more: block further paging, show the footer spinner and
			// attach the footer. Refreshes and footer retries skip this, and a retry's footer is
			// already attached.
			if(!headerOrFooter && !loadFailTag){
				setLoadMoreFinish(FootprintFragment.this, false);
				getTextView(FootprintFragment.this).setVisibility(View.GONE);
				getLineLyt(FootprintFragment.this).setVisibility(View.VISIBLE);
				getListView(FootprintFragment.this).addFooterView(getFooter(FootprintFragment.this));
			}
		}
	}
	
	/**
	 * 收到清空足迹事件时调用
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCleanFootEvent(MessageEvent messageEvent) {

	    // Only the cleanFootPrint message acts; with no rows it shows the finished toast and makes
	    // no server call.
	    if (null != messageEvent && messageEvent.getMessage().equals("cleanFootPrint")){
	    	if(mPostData == null || mPostData.size() == 0){
				ToastShow.show(mPubActivity, R.string.finish_clean);
	    	} else {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(mPubActivity);
				builder.setCancelable(true);
				builder.setMessage(R.string.dialog_clean);
				builder.setPositiveButton(R.string.clean, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, int which) {
						// Clearing runs on App.LIMITED_TASK_EXECUTOR for the current city. Rows
						// are emptied and the no-post panel shown only when the response reports
						// success; a null or unsuccessful response leaves them as they are.
						CleanUserViewTask task = new CleanUserViewTask(AppContent.getCityName(), new TaskCallBack() {

							@Override
							public void onTaskDataCallback(Object obj) {
								if(obj != null){
									if (((CleanUserViewThreadResponseData)obj).isSuccess()) {
										getPostData(FootprintFragment.this).clear();
										madpt.notifyDataSetChanged();
										showNoPost();
										dialog.dismiss();
									}
								}
							}
							
						});
						task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
					}
				});
				builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();

	    	}
	    }
	};

	/**
	 * getCount and getView read mPostData through the static getter, and getItem reads
	 * userPostData, which is that same list as passed in initValue.
	 */
	public class MyFootAdapter extends BaseAdapter {
		public Context context;
		public List<UserPostData> userPostData;

		public MyFootAdapter(Context mContext, List<UserPostData> m) {
			super();
			this.context = mContext;
			this.userPostData = m;
		}

		@Override
		public int getCount() {
			return getPostData(FootprintFragment.this).size();
		}

		@Override
		public UserPostData getItem(int position) {
			return userPostData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final UserPostData post = (UserPostData) getPostData(FootprintFragment.this).get(position);
			ViewHolder holder = null;

			// View-holder reuse: child views are looked up once per inflated row and kept in its
			// tag, and recycled rows take them from the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getInflater(FootprintFragment.this).inflate(
						R.layout.myfoot_item, null);
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.avatar);
				holder.username = (TextView) convertView
						.findViewById(R.id.username_textview);
				holder.forumName = (TextView)convertView.
				               findViewById(R.id.fname);
				holder.subject = (TextView) convertView
						.findViewById(R.id.moblielist_subject);
				holder.time = (TextView) convertView
						.findViewById(R.id.user_time);
				holder.viewNum = (TextView) convertView
						.findViewById(R.id.view_num);
				holder.avatarCrown = (ImageView) convertView
						.findViewById(R.id.avatar_crown);
				holder.medal = (MedalListItemView) convertView
						.findViewById(R.id.medal);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			//十年及以上用户在头像处显示皇冠
			if (post.getAuthor().is_ten_year()){
				// The crown shows for authors flagged ten-year. Its image loads only when
				// show_decorator is exactly "yes" and decorator_group is not empty.
				holder.avatarCrown.setVisibility(View.VISIBLE);
                if ("yes".equals(getShowDecorator(FootprintFragment.this))){
					if (!"".equals(getDecoratorGroup(FootprintFragment.this))){
						NearByHelper.loadImage(holder.avatarCrown, getDecoratorGroup(FootprintFragment.this));
					}
				}
			} else {
				holder.avatarCrown.setVisibility(View.GONE);
			}

			holder.medal.update(post.getAuthor().getMedals(), post.getAuthor().getUid());
			holder.viewNum.setText(String.valueOf(post.getViews()));
			holder.subject.setText(post.getSubject());
			holder.username.setText(post.getAuthor().getUser_name());
			// The visit time is shown relative to now, followed by the suffix meaning "viewed".
			holder.time.setText(DateUtil.createTimeToNow(post.getVisit_time()) + "看过");
			holder.forumName.setText(post.getFname());
			// The avatar URL is a fixed host prefix followed by the author's avatar path.
			final String avatarUrl = "https://avatar.example/m" + post.getAuthor().getAvatar();
			if (avatarUrl.length() > 0) {
				NearByHelper.loadAvatar(holder.avatar, avatarUrl);
			}
			holder.forumName.setOnClickListener(new OnSingleClickListener() {

				@Override
				public void doOnClick(View v) {
					Intent intent = new Intent();
					// CommonUtil.isBoard picks the target. Boards open the interest-group list
					// keyed by bid; other forums open the forum list keyed by fid, plus the post's
					// city name.
					if (CommonUtil.isBoard(post.getFid())) {
						intent.setClass(getActivity(getOuterFragment()), InterestGroupThreadListActivity.class);
						intent.putExtra("bid", post.getFid());
					} else {
						intent.setClass(getActivity(getOuterFragment()), ForumThreadsListActivity.class);
						intent.putExtra("fid", post.getFid());
						intent.putExtra("cityName", post.getCityname());
					}
					FootprintFragment.this.startActivity(intent);
				}
			});
			holder.username.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							// Tapping the username or the avatar opens the author's home page by
							// hisUid, with the same slide-up transition.
							intent.setClass(getActivity(FootprintFragment.this), HisHomeActivity.class);
							intent.putExtra("hisUid", post.getAuthor().getUid());
							FootprintFragment.this.startActivity(intent);
							getActivity(FootprintFragment.this).overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
								}
			});

			holder.avatar.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							
							Intent intent = new Intent();
							intent.setClass(getActivity(FootprintFragment.this), HisHomeActivity.class);
							intent.putExtra("hisUid", post.getAuthor().getUid());
							FootprintFragment.this.startActivity(intent);
							getActivity(FootprintFragment.this).overridePendingTransition(R.anim.post_push_up, R.anim.post_push);			
									}
			});

			convertView.setOnClickListener(new OnSingleClickListener() {

				@Override
				public void doOnClick(View v) {
					// Only posts with status "0" respond to taps. The shared statistics object
					// gets a fixed content code before each report.
					if (post.getStatus().equals("0")) {//可见贴
						statistics.content = "800301";
						LoadData.getInstance().statisticsDate(statistics, false);//数据接口统计
						if (post.getCategory() == 25) {//投票贴
							String votrUrl;
							if (CommonUtil.isElrimexPackage()) {
								// Category 25 opens a comment page built from fid and tid, on a
								// host chosen by CommonUtil.isElrimexPackage().
								votrUrl = "https://www.forum.example" + "/wap/" + "board-" + post.getFid() + "-comment-" + post.getTid() + "-1.html";
							} else {
								votrUrl = "https://go.cityforum.example" + "/wap/" + "board-" + post.getFid() + "-comment-" + post.getTid() + "-1.html";
							}
							WebviewLoadUtil.addWebviewLoadJS(getActivity(FootprintFragment.this), votrUrl);
						} else if (post.getFid() == 164){//爱情幸运号
							// Forum 164 opens the post's trimmed URL in a web page with a fixed
							// title, so getUrl must not be null here.
							String url = post.getUrl();
							WebOpenJavaScriptInterface wf = new WebOpenJavaScriptInterface(getActivity(FootprintFragment.this));
							wf.createWebPage("爱情幸运号", url.trim());
						} else {// 有url就在web里面打开
							// Other posts open their URL in a web view when there is one. Without
							// a URL, they open the native thread detail with tid, fid and city
							// name, started for result with request code 11.
							if (!TextUtils.isEmpty(post.getUrl())) {
								WebviewLoadUtil.addWebviewLoadJS(getActivity(FootprintFragment.this), post.getUrl());
							} else {// 不然就用正常的底贴来展示				
								Intent it = new Intent(getActivity(FootprintFragment.this), ThreadDetailActivity.class);
								it.putExtra("tid", post.getTid());
								it.putExtra("fid", post.getFid());
								// 城市名称加入到intent
								it.putExtra("cname", post.getCityname());
								startActivityForResult(it, 11); 
								getActivity(FootprintFragment.this).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						}// else
					}// if
				}
			});
			return convertView;
		}

		/**
		 * Lets the adapter's anonymous listeners refer to the enclosing fragment explicitly.
		 */
		FootprintFragment getOuterFragment() {
			return FootprintFragment.this;
		}

	}
	
    public final class ScrollListener implements AbsListView.OnScrollListener {
    		   private ScrollListener() {
    		   }

    		   @Override
    		   public void onScroll(AbsListView view, int firstVisibleItem,
    				int visibleItemCount, int totalItemCount) {
               
    			// Runs on every scroll callback, so four checks gate it: the last item (the footer
    			// too when attached) is visible, the list is not empty, more threads remain, and
    			// no load-more is in progress. Example with perPage 30 and totalCount 75: page 2
    			// loads since 75 > 30, page 3 since 75 > 60, and page 4 never loads because 75 >
    			// 90 fails.
    			if (getListView(FootprintFragment.this).getLastVisiblePosition() + 1 == totalItemCount
    					&& totalItemCount > 0
                        && getTotalCount(FootprintFragment.this) > (getPage(FootprintFragment.this) - 1) * perPage
    					&& isLoadMoreFinish(FootprintFragment.this)) {
    				// The same cleanup as in onRefresh before the running task is cancelled, so a
    				// refresh still running gives way to the load-more.
    				if (task != null
    						&& task.getStatus() == GetFootTask.Status.RUNNING) {
    					if (task.isHeaderOrFooter()) {
    						getRefreshLayout(FootprintFragment.this).setRefreshing(false);
    					} else {
    						if (getListView(FootprintFragment.this).getFooterViewsCount() > 0) {
    							getListView(FootprintFragment.this).removeFooterView(getFooter(FootprintFragment.this));
    						}
    						setLoadMoreFinish(FootprintFragment.this, true);
    					}
    					task.cancel(true);
    				}
    				// The new task is stored before loadFailTag is set and execute runs, so its
    				// onPreExecute treats it as a first attempt and attaches the footer.
    				setTask(FootprintFragment.this, new GetFootTask(false));
    				task.loadFailTag = false;
    				task.execute(getPage(FootprintFragment.this));

    			}
    		}

    		@Override
    		public void onScrollStateChanged(AbsListView view, int scrollState) {

    		}

    	}

	/**
	 * Child views of one row, created in getView and kept in that row's tag.
	 */
	public class ViewHolder {
		public ImageView avatar;
		public TextView username;
		public ImageView avatarCrown;//用户头上的王冠
		public TextView forumName;
		public TextView subject;
		public TextView viewNum;
		public TextView time;
		public MedalListItemView medal;
	}

}
