/*
 * Shows a paged list of the user's feedback threads, fetched through ApiAccessor, with
 * pull-to-refresh at the top and load-more at the bottom. onCreate builds the views and starts a
 * GetMyAdviceTask for page 1. A pull starts another page-1 load. Scrolling to the end, or tapping
 * the footer's retry text, loads the page held in `page`. Each task runs the request in the
 * background, then on the main thread replaces or appends rows in mPostData, which MemberAdapter
 * reads directly, and updates page, totalCount and the footer. Each path that starts a load first
 * cancels a running one, so only the task in `task` acts on the views.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetQuestionThreadListRequestData;
import com.elrimex.elrimex.communication.data.GetQuestionThreadListResponseData;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener;
import com.elrimex.elrimex.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class AdviceListActivity extends BaseFragmentActivity {
	/**
	 * The current load. Every start path replaces it after cancelling it if it is still running.
	 */
	private GetMyAdviceTask task;
	private TitleBar mTitleBar;
	/**
	 * The same list instance is handed to MemberAdapter, so changes made here appear after
	 * notifyDataSetChanged.
	 */
	private final List<GetQuestionThreadListResponseData.PageInfo.GetQuestionThreadListData> mPostData = new ArrayList<GetQuestionThreadListResponseData.PageInfo.GetQuestionThreadListData>();
	private MemberAdapter memberAdapter = null;
	private ListView mlistv;
	/**
	 * The next page to request. A successful refresh leaves it at 2, and each successful load-more
	 * adds one. For example, a refresh makes it 2, and loading page 2 then makes it 3.
	 */
	private int page = 1;
	/**
	 * The server's total as text, returned to the caller as "memberNum" when the title-bar back
	 * button is used.
	 */
	private String mCount = "0";
	private OnlyHeadPullToRefreshView mPullview;
	private RelativeLayout mNoMemberLayout;
	private ProgressBar mprogressbar;
	private long mBid = 0;
	/**
	 * Set to false while a load-more runs, from onPreExecute until the footer is removed. It stops
	 * ScrollListener from starting a second load.
	 */
	private boolean loadmorefinish = true;
	private TextView textview;
	private LinearLayout lineLyt;
	/**
	 * The server's total count. Scrolling loads more only while this exceeds the rows held.
	 */
	private long totalCount = 0;
	private final int perPage = 20;
	private View footer;
	private RelativeLayout reLyt;
	/**
	 * A result code from doInBackground. onPostExecute changes data only for 1, so this code
	 * leaves the list untouched.
	 */
	private final Long OUT_OF_MAX_PAGE = 2L;

	public static GetMyAdviceTask getTask(AdviceListActivity activity) {
		return activity.task;
	}

	public static TextView getTextview(AdviceListActivity activity) {
		return activity.textview;
	}

	public static long getTotalCount(AdviceListActivity activity) {
		return activity.totalCount;
	}

	public static void setLoadmorefinish(AdviceListActivity activity,
			boolean loadmorefinish) {
		activity.loadmorefinish = loadmorefinish;
	}

	public static void setCount(AdviceListActivity activity, String mCount) {
		activity.mCount = mCount;
	}

	public static void setPage(AdviceListActivity activity, int page) {
		activity.page = page;
	}

	public static void setTask(AdviceListActivity activity,
			GetMyAdviceTask task) {
		activity.task = task;
	}

	public static void setTotalCount(AdviceListActivity activity, long totalCount) {
		activity.totalCount = totalCount;
	}

	/**
	 * The footer holds a retry text (textview) and a progress row (lineLyt), and the code shows
	 * one of the two at a time.
	 */
	private void initFootView(LayoutInflater inflater) {
		footer = inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		// The retry text appears only after a load-more got no response. Tapping it requests the
		// same page again.
		textview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				if (task != null
						&& task.getStatus() == android.os.AsyncTask.Status.RUNNING) {
					if (task.isHeaderOrFooter()) {
						mPullview.onHeaderRefreshComplete();
					}
					task.cancel(true);
				}
				task = new GetMyAdviceTask(false);
				// The failed load returned before removing the footer, so it is still attached.
				// loadFailTag makes onPreExecute skip adding it a second time.
				task.loadFailTag = true;
				task.execute(page);
			}
		});
	}

	public static Long getOutOfMaxPage(AdviceListActivity activity) {
		return activity.OUT_OF_MAX_PAGE;
	}

	public static View getFooter(AdviceListActivity activity) {
		return activity.footer;
	}

	public static LinearLayout getLineLyt(AdviceListActivity activity) {
		return activity.lineLyt;
	}

	public static boolean isLoadmorefinish(AdviceListActivity activity) {
		return activity.loadmorefinish;
	}

	public static String getCount2(AdviceListActivity activity) {
		return activity.mCount;
	}

	public static RelativeLayout getNoMemberLayout(AdviceListActivity activity) {
		return activity.mNoMemberLayout;
	}

	public static List getPostData(AdviceListActivity activity) {
		return activity.mPostData;
	}

	public static OnlyHeadPullToRefreshView getPullview(
			AdviceListActivity activity) {
		return activity.mPullview;
	}

	public static MemberAdapter getMemberAdapter(AdviceListActivity activity) {
		return activity.memberAdapter;
	}

	public static ListView getListView(AdviceListActivity activity) {
		return activity.mlistv;
	}

	public static ProgressBar getProgressBar(AdviceListActivity activity) {
		return activity.mprogressbar;
	}

	public static int getPage(AdviceListActivity activity) {
		return activity.page;
	}

	/**
	 * Must run after setContentView, because it looks the views up in that layout.
	 */
	public void findViewById() {
		mBid = 905000171;
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mPullview = (OnlyHeadPullToRefreshView) findViewById(R.id.pullrefreshView);
		mlistv = (ListView) findViewById(R.id.list);
		mprogressbar = (ProgressBar) findViewById(R.id.progressBar1);
		mNoMemberLayout = (RelativeLayout) findViewById(R.id.my_no_member);
	}

	public void init() {
		mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				// Passes the current total back to the caller. The system back key in
				// onBackPressed finishes without setting this result.
				Intent intent = new Intent();
				intent.putExtra("memberNum", mCount);
				setResult(RESULT_OK, intent);
				finish();
			}
		}, "");
		mTitleBar.setTitleText("我的反馈记录");
	}

	public void setOnClickListener() {
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advicelist_layout);
		initFootView(LayoutInflater.from(this));
		findViewById();
		init();
		setOnClickListener();
		memberAdapter = new MemberAdapter(this, mPostData);
		// On older Android versions, ListView accepts addFooterView only before setAdapter. Adding
		// the footer here and removing it lets onPreExecute add it again later.
		mlistv.addFooterView(footer);
		mlistv.setAdapter(memberAdapter);
		mlistv.removeFooterView(footer);
		// The first load replaces the list, and headerRefreshing shows the pull header as busy
		// until it completes.
		task = new GetMyAdviceTask(true);
		task.execute(1);
		mPullview.headerRefreshing();
		mPullview
				.setOnMyHeaderRefreshListener(new OnMyHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(
							OnlyHeadPullToRefreshView view) {
						// A cancelled AsyncTask does not reach onPostExecute, so its cleanup
						// happens here. A header load gets its refresh animation ended. A
						// load-more has its footer removed, and loadmorefinish is reset so
						// scrolling can page again.
						if (task != null
								&& task.getStatus() == android.os.AsyncTask.Status.RUNNING) {
							if (task.isHeaderOrFooter()) {
								mPullview.onHeaderRefreshComplete();
							} else {
								if (mlistv.getFooterViewsCount() > 0) {
									mlistv.removeFooterView(footer);
								}
								loadmorefinish = true;
							}
							task.cancel(true);
						}
						task = new GetMyAdviceTask(true);
						task.execute(1);
					}
				});
		mlistv.setOnScrollListener(new ScrollListener());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * When headerOrFooter is true, the task loads page 1 and replaces the list. When it is false,
	 * the task loads the next page, appends it and uses the footer.
	 */
	public class GetMyAdviceTask extends
			AsyncTask<Integer, Void, Long> {
		/**
		 * Written in the background and read in onPostExecute. A null value means the request gave
		 * no answer.
		 */
		public GetQuestionThreadListResponseData response;
		private final boolean headerOrFooter;
		public boolean loadFailTag = false;

		private boolean isHeaderOrFooter() {
			return headerOrFooter;
		}

		public GetMyAdviceTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		// Returns 1 when a page was loaded, OUT_OF_MAX_PAGE when the page lies past the end, 0 otherwise.
		@Override
		public Long doInBackground(Integer... pages) {
			Long result = 0L;
			GetQuestionThreadListRequestData request = new GetQuestionThreadListRequestData();
			request.setPage(pages[0]);
			request.setPerPage(perPage);
			response = (GetQuestionThreadListResponseData) new ApiAccessor(
					AdviceListActivity.this).execute(request);
			if (response != null) {
				if (response.getPage_info().getCount() > 0) {
					// A page is past the end when the rows before it already exceed the count. For
					// example, with count 45 and 20 per page, page 4 gives 60 > 45 and returns
					// OUT_OF_MAX_PAGE. Page 3 gives 40 > 45, which is false, so it returns 1. A
					// count of 0 returns 0.
					if (request.getPage() > 1
							&& (request.getPage() - 1)
									* response.getPage_info().getPer_page() > response
									.getPage_info().getCount()) {
						result = OUT_OF_MAX_PAGE;
					} else {
						result = 1L;
					}
				}
			}
			return result;
		}

		@Override
		public void onPostExecute(Long result) {
			super.onPostExecute(result);
			mprogressbar.setVisibility(View.GONE);
			// Only result 1 changes mCount, totalCount, the rows and page.
			if (result.longValue() == 1) {
				mCount = String.valueOf(response.getPage_info().getCount());
				totalCount = response.getPage_info().getCount();
				if (headerOrFooter) {
					mPostData.clear();
				}
				mPostData.addAll(response.getPage_info().getItems());
				memberAdapter.notifyDataSetChanged();
				// A refresh resets page to 1 before the increment, so it ends at 2. A load-more
				// just adds one.
				if (headerOrFooter) {
					page = 1;
				}
				page++;
			}

			// When a load that got an answer leaves the list empty, the empty layout replaces the
			// list and the method returns here. It skips the footer removal and the refresh
			// completion that follow.
			if (memberAdapter.getCount() == 0 && response != null) {
				mPullview.setVisibility(View.GONE);
				mNoMemberLayout.setVisibility(View.VISIBLE);
				return;
			}
			// A load-more with no response shows the retry text and keeps the footer.
			// loadmorefinish stays false, so scrolling starts nothing until the user taps retry.
			if (!headerOrFooter && response == null) {
				textview.setVisibility(View.VISIBLE);
				lineLyt.setVisibility(View.GONE);
				return;
			}
			// Every other outcome removes the footer and re-enables load-more.
			if (mlistv.getFooterViewsCount() > 0) {
				mlistv.removeFooterView(footer);
			}
			loadmorefinish = true;

			if (headerOrFooter) {
				mPullview.onHeaderRefreshComplete();
			}
		}

		@Override
		public void onPreExecute() {
			// A retry skips this, because its click handler already switched the views and the
			// footer is still attached.
			if (!headerOrFooter && !loadFailTag) {
				loadmorefinish = false;
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				mlistv.addFooterView(footer);
			}
		}
	}

	/**
	 * Reads the activity's row list by reference and adds no rows of its own.
	 */
	public class MemberAdapter extends BaseAdapter {
		private final Context context;
		private final List<GetQuestionThreadListResponseData.PageInfo.GetQuestionThreadListData> mPostData;

		public MemberAdapter(
				Context mContext,
				List<GetQuestionThreadListResponseData.PageInfo.GetQuestionThreadListData> list) {
			context = mContext;
			mPostData = list;
		}

		@Override
		public int getCount() {
			return mPostData.size();
		}

		@Override
		public Object getItem(int position) {
			return mPostData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// Each new row is inflated once, and its text views are cached in a ViewHolder tag so
			// recycled rows skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.advicelist_layout_item, null);
				holder.advice_title = (TextView) convertView
						.findViewById(R.id.advice_title);
				holder.advice_time = (TextView) convertView
						.findViewById(R.id.advice_time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.advice_title.setSingleLine(true);
			// An is_handle of 0 gets the first label; any other value gets the second.
			if (mPostData.get(position).getIs_handle() == 0){
				holder.advice_title.setText("【待处理】"+ mPostData.get(position).getSubject());
			} else {
				holder.advice_title.setText("【已处理】"+ mPostData.get(position).getSubject());
			}
			holder.advice_title.setEllipsize(TruncateAt.valueOf("END"));
			holder.advice_time
					.setText(mPostData.get(position).getCreated_at());
			// The listener is set again on every bind, so a recycled row opens the thread at its
			// current position. The thread's tid, fid and city name go to ThreadDetailActivity
			// with request code 1.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AdviceListActivity.this,
							ThreadDetailActivity.class);
					intent.putExtra("tid", mPostData.get(position).getTid());
					intent.putExtra("fid", mPostData.get(position).getFid());
					intent.putExtra("cname", mPostData.get(position).getCity_name());
					startActivityForResult(intent, 1);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			});
			return convertView;
		}
	}

	public class ViewHolder {
		public TextView advice_title;
		public TextView advice_time;
	}

	public final class ScrollListener implements OnScrollListener {

		private ScrollListener() {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// totalItemCount counts the footer when it is attached. For example, with 20 rows, no
			// footer and totalCount 45, last visible position 19 gives 19 + 1 == 20 and requests
			// `page`. A running load-more keeps loadmorefinish false and blocks this.
			if (mlistv.getLastVisiblePosition() + 1 == totalItemCount
					&& totalItemCount > 0 && totalCount > mPostData.size()
					&& loadmorefinish) {
				// Uses the same cancel-and-clean-up steps as the pull refresh, because a cancelled
				// task skips onPostExecute.
				if (task != null
						&& task.getStatus() == android.os.AsyncTask.Status.RUNNING) {
					if (task.isHeaderOrFooter()) {
						mPullview.onHeaderRefreshComplete();
					} else {
						if (mlistv.getFooterViewsCount() > 0) {
							mlistv.removeFooterView(footer);
						}
						loadmorefinish = true;
					}
					task.cancel(true);
				}
				task = new GetMyAdviceTask(false);
				// Keeps loadFailTag false so onPreExecute attaches the footer and shows progress.
				task.loadFailTag = false;
				task.execute(page);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}
}
