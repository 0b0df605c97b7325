/*
 * Shows the user's notices in a pull-to-refresh list, loading them 20 at a time from the server,
 * caching them in a local table and deleting one on long press after a confirm dialog.
 * GetNoticeListTask does every load: a header task (true) fetches page 1 and replaces the list,
 * while a footer task fetches the page in `page` and appends it. Pull-down, scrolling to the end
 * and clicking the footer text each cancel the running task held in `task` before starting a new
 * one. The listeners and the tasks' onPostExecute share noticeListData, page, totalCount,
 * loadmorefinish and the footer view. filterNoticeListData gives each fetched notice a type code
 * that NoticeAdapter uses to choose the row layout.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DeleteNoticeRequestData;
import com.elrimex.elrimex.communication.data.DeleteNoticeResponseData;
import com.elrimex.elrimex.communication.data.GetNoticeListRequestData;
import com.elrimex.elrimex.communication.data.GetNoticeListResponseData;
import com.elrimex.elrimex.database.dao.MyNoticeDao;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MyNoticeFragment extends BaseFragment {

	private ListView mlistv;
	/**
	 * Rows asked for per request; also the divisor that turns the server's total count into the
	 * last page number.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * The one list behind the adapter; the adapter's getCount reads it directly, and both tasks
	 * and all click handlers index into it by list position.
	 */
	private List<GetNoticeListResponseData> noticeListData = new ArrayList<GetNoticeListResponseData>();
	/**
	 * Next page to request: a header load sets it to 1 and then increments it to 2, and each
	 * appended page increments it again.
	 */
	private int page = 1;
	private GetNoticeListResponseData responseData;
	public NoticeAdapter noticeadpt;
	private GetNoticeListTask task;
	private MyNoticeDao dao;
	private LayoutInflater mInflater;
	/**
	 * Id of the notice being deleted, set in the background step and read in onPostExecute to
	 * remove the cached row.
	 */
	private long mDeleteId = 0;

	private ProgressBar mProgressBar;
	public ElrimexApplication mApplication;
	public OnlyHeadPullToRefreshView mPullview;
	private View footer;
	private RelativeLayout reLyt;
	private LinearLayout lineLyt;
	private TextView textview;
	/**
	 * False while a footer load is in flight, so the scroll listener does not start a second one
	 * for the same page.
	 */
	private boolean loadmorefinish = true;
	/**
	 * Total notice count from the latest server response; more pages are loaded only while this
	 * exceeds the list size.
	 */
	private long totalCount = 0;
	private RelativeLayout noticeNoMessage;
	private ImageView noticeRefresh;
	private BaseFragmentActivity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mApplication = (ElrimexApplication) getActivity()
				.getApplicationContext();
		mActivity = (BaseFragmentActivity) activity;
		try {
			dao = new MyNoticeDao(mApplication.getDatabaseHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mInflater = inflater;
		View view = inflater.inflate(R.layout.notic_layout, null);
		noticeNoMessage = (RelativeLayout) view
				.findViewById(R.id.my_no_message);
		initFootView(inflater);
		noticeRefresh = (ImageView) view.findViewById(R.id.my_message_Refresh);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		mlistv = (ListView) view.findViewById(R.id.list);
		mPullview = (OnlyHeadPullToRefreshView) view
				.findViewById(R.id.pullrefreshView);
		setListener();

		// Adding the footer before setAdapter makes the ListView accept footers that are added and
		// removed later, as onPreExecute and onPostExecute do; it is removed at once so it appears
		// only during a load.
		noticeadpt = new NoticeAdapter(getActivity(), noticeListData);
		mlistv.addFooterView(footer);
		mlistv.setAdapter(noticeadpt);
		mlistv.removeFooterView(footer);
		task = new GetNoticeListTask(true);
		task.execute(1);
		mPullview.headerRefreshing();

		// 下拉刷新
		mPullview
				.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
						// Closes the running task's indicator (header spinner or footer row) and
						// cancels it, so its result cannot land after the fresh page-1 load.
						if (task != null
								&& task.getStatus() == AsyncTask.Status.RUNNING) {
							if (task.headerOrFooter) {
								mPullview.onHeaderRefreshComplete();
							} else {
								if (mlistv.getFooterViewsCount() > 0) {
									mlistv.removeFooterView(footer);
								}
								loadmorefinish = true;
							}
							task.cancel(true);
						}
						task = new GetNoticeListTask(true);
						task.execute(1);
					}
				});

		mlistv.setOnScrollListener(new ScrollListener());
		return view;
	}

	/**
	 * 加载更多提示布局
	 * 
	 * */
	private void initFootView(LayoutInflater inflater) {
		footer = inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		textview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				if (task != null
						&& task.getStatus() == AsyncTask.Status.RUNNING) {
					if (task.headerOrFooter) {
						mPullview.onHeaderRefreshComplete();
					}

					task.cancel(true);
				}
				task = new GetNoticeListTask(false);
				task.loadFailTag = true;
				task.execute(page);
			}
		});
	}

	/**
	 * 滑动监听
	 */
	private final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Fires when the last visible position is the last adapter row. Example: 20 notices,
			// totalCount 45, last visible position 19, so 19 + 1 == 20 and page 2 is requested.
			// Once the list holds all 45, totalCount is no longer larger and loading stops.
			int lastItemid = mlistv.getLastVisiblePosition();
			if ((lastItemid + 1) == totalItemCount) {
				if (totalItemCount > 0 && totalCount > noticeListData.size()
						&& loadmorefinish) {
					if (task != null
							&& task.getStatus() == AsyncTask.Status.RUNNING) {
						if (task.headerOrFooter) {
							mPullview.onHeaderRefreshComplete();
						} else {
							if (mlistv.getFooterViewsCount() > 0) {
								mlistv.removeFooterView(footer);
							}
							loadmorefinish = true;
						}
						task.cancel(true);
					}
					task = new GetNoticeListTask(false);
					task.loadFailTag = false;
					task.execute(page);
				}
			}

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

	}

	/**
	 * 删除通知
	 */
	public class DeleteNoticeAysnc extends
			AsyncTask<Integer, Void, Integer> {

		@Override
		protected Integer doInBackground(Integer... params) {
			DeleteNoticeRequestData requestData = new DeleteNoticeRequestData();
			requestData.setNid(noticeListData.get(params[0]).getId());
			mDeleteId = noticeListData.get(params[0]).getId();
			ApiAccessor accessor = new ApiAccessor(getActivity());
			DeleteNoticeResponseData responseData = (DeleteNoticeResponseData) accessor
					.execute(requestData);
			if (responseData != null) {
				return params[0];
			} else {
				return -1;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			// The bounds check covers a list that shrank while the request was running.
			if (result != -1 && result < noticeListData.size()) {
				noticeListData.remove(result.intValue());
				try {
					MyNoticeDao dao = new MyNoticeDao(
							mApplication.getDatabaseHelper());
					dao.delTid(mDeleteId);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				if (mPullview != null) {
					// When the last notice is gone, the list is swapped for the empty panel, whose
					// refresh image starts a page-1 load.
					if (noticeListData.size() == 0) {
						mPullview.setVisibility(View.GONE);
						noticeNoMessage.setVisibility(View.VISIBLE);
						noticeRefresh
								.setBackgroundResource(R.drawable.my_notice1);
						noticeRefresh
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										noticeNoMessage.setVisibility(View.GONE);
										mPullview.setVisibility(View.VISIBLE);
										mProgressBar
												.setVisibility(View.VISIBLE);
										new GetNoticeListTask(true).execute(1);
									}
								});
					}
				}
				noticeadpt.notifyDataSetChanged();
			}

		}
	}

	/**
	 * A tap opens the notice's ourl in a web view only when the notice has url_info entries and a
	 * non-empty ourl. A long press asks for confirmation, then deletes that position.
	 */
	private void setListener() {
		mlistv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The load-more footer row comes after the last notice, at position size.
				if (noticeListData != null && noticeListData.size() > position) {
					if (noticeListData.get(position).getUrl_info() != null
							&& noticeListData.get(position).getUrl_info()
									.size() > 0) {
						if (noticeListData.get(position).getOurl() != null
								&& noticeListData.get(position).getOurl()
										.length() > 0) {
							// 打开webview
							WebviewLoadUtil.addWebviewLoadJS(getActivity(),
									noticeListData.get(position).getOurl());
						}
					}
				}
			}
		});
		mlistv
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id) {
						// Returning true after showing the dialog consumes the long press, so the
						// normal item click is not delivered as well.
						if (position >= noticeListData.size()) {
							return false; // the load-more footer row
						}
						new AlertDialog.Builder(getActivity()).setCancelable(
								true).setTitle(R.string.app_name).setMessage(
								R.string.dialog_del_notice_msg)
								.setPositiveButton(R.string.dialog_confirm,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												new DeleteNoticeAysnc()
														.execute(position);
											}
										})
								.setNegativeButton(R.string.dialog_cancel,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).show();
						return true;
					}
				});

	}

	/*
	 * 删除表中的数据
	 */
	private void delThread() {
		try {
			dao = new MyNoticeDao(mApplication.getDatabaseHelper());
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 101 is the request code GetNoticeListTask uses to open LoginActivity, so a login result
		// of 101 reloads page 1; request 100 reloads only on RESULT_OK.
		if (requestCode == 101 && resultCode == 101) {
			new GetNoticeListTask(true).execute(1);
		}

		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			new GetNoticeListTask(true).execute(1);
		}
	}

	/**
	 * 根据通知内容区分赋值noticeType（0、4 系统消息，1 粉丝列表）
	 * @param noticeListData
	 */
	private void filterNoticeListData(List<GetNoticeListResponseData> noticeListData){
		// The checks run in order and the first match wins: the phrase tests (type 3, then 1),
		// then a url that is not "" (4), then tid and username both not "" (2). A notice that
		// matches none keeps the "0" set before this call. It runs over the whole list after each
		// load, so earlier pages are checked again.
		for (GetNoticeListResponseData nDData : noticeListData) {
			if(nDData.getContent().contains("评分理由")||nDData.getContent().contains("私信回复TA")){
				nDData.setNoticeType("3");
			}else if(nDData.getContent().contains("粉丝列表")){
				nDData.setNoticeType("1");
			}else if(!"".equals(nDData.getUrl())){
				nDData.setNoticeType("4");
			}else if(!"".equals(nDData.getTid()) && !"".equals(nDData.getUsername())) {
				nDData.setNoticeType("2");
			}
		}
	}
	
	public void fristFreshMyNotic() {
		// Reloads only while page is still 1, which means no load has yet returned notices,
		// because the first such load moves page to 2.
		if (page == 1) {
			new GetNoticeListTask(true).execute(1);
		}
	}

	/**
	 * Always starts a page-1 load, without cancelling or recording the task in `task`.
	 */
	public void reFreshMyNotic() {
		new GetNoticeListTask(true).execute(1);
	}
	
	/*
	 * 获取通知列表数据
	 */
	public class GetNoticeListTask extends
			AsyncTask<Integer, Void, GetNoticeListResponseData> {

		/**
		 * True means a page-1 load that replaces the list and completes the header spinner; false
		 * means a next-page load that appends and uses the footer row.
		 */
		private boolean headerOrFooter = false; // true 头部 false底部
		public boolean loadFailTag = false;

		public GetNoticeListTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		@Override
		protected void onPreExecute() {
			// Only a scroll-triggered footer load shows the progress row and adds the footer;
			// header loads use the pull view's spinner instead.
			if (!headerOrFooter && !loadFailTag) {
				loadmorefinish = false;
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				mlistv.addFooterView(footer);
			}
			super.onPreExecute();
		}

		@Override
		protected GetNoticeListResponseData doInBackground(Integer... params) {
			ApiAccessor accessor = new ApiAccessor(getActivity());
			GetNoticeListRequestData requestData = new GetNoticeListRequestData();
			requestData.setPage(params[0].intValue());
			requestData.setPerPage(PAGE_SIZE);
			responseData = (GetNoticeListResponseData) accessor
					.execute(requestData);
			if (responseData != null) {
				// Example: a total of 45 gives ceil(45 / 20.0) = 3, so a request for page 4
				// returns null. Page 1 is never rejected, even when the total is 0.
				double maxPage = Math.ceil(responseData.getTotal_count()
						/ (double) PAGE_SIZE); // PAGE_SIZE每页显示20条
				if (requestData.getPage() > 1 && requestData.getPage() > maxPage) {
					return null;
				} else {
					return responseData;
				}
			} else {
				// A null result, from a failed request or a page past the end, sends onPostExecute
				// to the cached-data branch.
				return null;
			}
		}

		@Override
		protected void onPostExecute(GetNoticeListResponseData result) {
			if (result != null) {
				totalCount = result.getTotal_count();

				// These four response codes clear the stored user info and open LoginActivity with
				// request code 101; onActivityResult then reloads page 1.
				if ((result.getCode() == 110) || (result.getCode() == 1000009)
						|| (result.getCode() == 1000004)
						|| (result.getCode() == 160432130)) {
					// 重新登录
					mApplication.mAppContent.clearUserInfo();
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivityForResult(intent, 101);
				} else if ((result.getNotice_list() != null)
						&& (result.getNotice_list().size() > 0)) {
					// A header load throws away every page loaded before; a footer load keeps them
					// and appends.
					if (headerOrFooter) {
						noticeListData.clear();
					}

					for (int i = 0; i < result.getNotice_list().size(); i++) {
						// bean is the response element itself, so setting its id, content and
						// created_at from its own getters leaves them unchanged. What changes is
						// the copy of the first url_info entry's fields and the type reset to "0".
						GetNoticeListResponseData bean = result.getNotice_list().get(i);

						bean
								.setId((result.getNotice_list().get(i).getId()));
						bean
								.setContent((result.getNotice_list().get(i)
										.getContent()));
						bean
								.setCreated_at((result.getNotice_list().get(i)
										.getCreated_at()));
						// A notice without url_info entries keeps the username, subject, fid, tid
						// and city it came with.
						if (result.getNotice_list().get(i).getUrl_info() != null
								&& result.getNotice_list().get(i).getUrl_info().size() > 0) {
							bean
									.setUsername((result.getNotice_list().get(i)
											.getUrl_info().get(0).getUsername()));
							bean.setSubject((result.getNotice_list().get(i)
									.getUrl_info().get(0).getSubject()));
							bean
									.setFid((result.getNotice_list().get(i)
											.getUrl_info().get(0).getFid()));
							bean
									.setTid((result.getNotice_list().get(i)
											.getUrl_info().get(0).getTid()));
							bean.setCityname((result.getNotice_list().get(i)
									.getUrl_info().get(0).getCityname()));
						}
						bean.setNoticeType("0"); // 初始值
						noticeListData.add(bean);
					}
					// Types must be set before notifyDataSetChanged, because getView chooses the
					// layout from them.
					filterNoticeListData(noticeListData);	//设置通知类型
					mProgressBar.setVisibility(View.GONE);
					if (noticeListData.size() != 0) {
					} else {
					}
					noticeadpt.notifyDataSetChanged();
					// After a header load page goes 1 then 2 and the cache is wiped; after a
					// footer load page just advances, for example from 2 to 3.
					if (headerOrFooter) {
						page = 1;
						delThread();
					}
					page++;
					try {
						// Every notice now in the list is passed to createOrUpdate, not just the
						// new page, inside one callBatchTasks call.
						dao.callBatchTasks(new Callable<Void>() {
							@Override
							public Void call() throws Exception {
								for (int i = 0; i < noticeListData.size(); i++) {
									dao.createOrUpdate(noticeListData.get(i));
								}
								return null;
							}
						});

					} catch (SQLException e) {
						e.printStackTrace();
					}
				}

			} else {
				// With no server data the list is replaced by every cached row; page is left
				// unchanged, and cached notices keep the type they were saved with.
				try {
					if (dao == null) {
						dao = new MyNoticeDao(mApplication.getDatabaseHelper());
					}
					noticeListData.clear();
					noticeListData.addAll(dao.queryForAll());
					mProgressBar.setVisibility(View.GONE);
					noticeadpt.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Any rows at all: remove the footer, allow the next load-more and stop the header
			// spinner. No rows: hide the list and show the empty panel, whose refresh image starts
			// a page-1 load.
			if (noticeadpt != null) {
				if (noticeadpt.getCount() != 0) {
					if (headerOrFooter) {

					} else {

					}
					if (mlistv.getFooterViewsCount() > 0) {
						mlistv.removeFooterView(footer);
					}
					loadmorefinish = true;
					if (headerOrFooter) {
						mPullview.onHeaderRefreshComplete();
					}
				} else {

					if (mPullview != null) {
						mPullview.setVisibility(View.GONE);
						noticeNoMessage.setVisibility(View.VISIBLE);
						noticeRefresh
								.setBackgroundResource(R.drawable.my_notice1);
						noticeRefresh
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										noticeNoMessage.setVisibility(View.GONE);
										mPullview.setVisibility(View.VISIBLE);
										mProgressBar
												.setVisibility(View.VISIBLE);
										new GetNoticeListTask(true).execute(1);
									}
								});
					}
				}
			}
		}

	}

	/**
	 * 通知列表适配器
	 */
	public class NoticeAdapter extends
			ArrayAdapter<GetNoticeListResponseData> {
		public NoticeAdapter(Context context,
				List<GetNoticeListResponseData> objects) {
			super(context, 0, objects);
		}

		@Override
		public int getCount() {
			return noticeListData.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			GetNoticeListResponseData data = (GetNoticeListResponseData) noticeListData
					.get(position);
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.notice_item, parent,
						false);
				holder = new ViewHolder();
				holder.top_txtName = (TextView) convertView.findViewById(R.id.top_txtName);
				holder.top_txtContext = (TextView) convertView.findViewById(R.id.top_txtContext);
				holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
				holder.txtContext = (TextView) convertView.findViewById(R.id.txtContext);
				holder.top_view = (RelativeLayout) convertView.findViewById(R.id.top_view);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (data != null) {
				// Types "0" and "4" share one layout: the fixed system-message label above the
				// trimmed content.
				if ("0".equals(data.getNoticeType())) {
					holder.top_txtName.setVisibility(View.VISIBLE);
					holder.top_txtContext.setVisibility(View.VISIBLE);
					holder.top_txtName.setText("系统消息");
					holder.top_txtContext.setText("");
					holder.txtName.setText("");
					holder.txtContext.setText(data.getContent().trim());
				} else if ("1".equals(data.getNoticeType())) {
					holder.top_txtName.setVisibility(View.GONE);
					holder.top_txtContext.setVisibility(View.GONE);
					// Types 1, 2 and 3 show the username, or the subject when the username is
					// empty.
					String name = data.getUsername().equals("") ? data.getSubject() : data.getUsername();
					holder.txtName.setText(name);
					holder.txtContext.setText(name + "  " + data.getContent().trim());
				} else if ("2".equals(data.getNoticeType())) {
					holder.top_txtName.setVisibility(View.VISIBLE);
					holder.top_txtContext.setVisibility(View.VISIBLE);
					String name = data.getUsername().equals("") ? data.getSubject() : data.getUsername();
					// Splits the content on single spaces. With more than four words, the second
					// word becomes the top text, and every occurrence of words 0, 1, 3 and 4 is
					// removed from the body. Example: "A B C D E F" gives top "B" and body "C
					// F".
					String[] ary = data.getContent().split(" ");
					if(ary.length > 4){
						holder.top_txtContext.setText(ary[1]);
						String content = (data.getContent().replace(ary[0], "").replace(ary[1], "").replace(ary[3], "").replace(ary[4], "")).trim();
						holder.txtContext.setText(content);
						holder.top_txtName.setText(name);
						holder.txtName.setText("");
					}else{
						holder.top_txtContext.setText("");
						holder.txtContext.setText(data.getContent().trim());
						holder.top_txtName.setText(name);
						holder.txtName.setText("");
					}
				}else if ("3".equals(data.getNoticeType())) {
					holder.top_txtName.setVisibility(View.VISIBLE);
					holder.top_txtContext.setVisibility(View.VISIBLE);
					String name = data.getUsername().equals("") ? data.getSubject() : data.getUsername();
					String top_txtContext = "";
					// The first phrase found becomes the top text, and the order matters: "对你在帖子"
					// contains "你在帖子", so the longer phrase is tested first. That phrase and the
					// name are then removed from the body.
					if(data.getContent().indexOf("斑斑觉得你发布的帖子") != -1){
						top_txtContext = "斑斑觉得你发布的帖子";
					}else if(data.getContent().indexOf("管理用户觉得你的帖子") != -1){
						top_txtContext = "管理用户觉得你的帖子";
					}else if(data.getContent().indexOf("对你的帖子") != -1){
						top_txtContext = "对你的帖子";
					}else if(data.getContent().indexOf("对你在帖子") != -1){
						top_txtContext = "对你在帖子";
					}else if(data.getContent().indexOf("回复了你在") != -1){
						top_txtContext = "回复了你在";
					}else if(data.getContent().indexOf("你在帖子") != -1){
						top_txtContext = "你在帖子";
					}else if(data.getContent().indexOf("点评了你的相片") != -1){
						top_txtContext = "点评了你的相片";
					}
					holder.top_txtName.setText(name);
					holder.top_txtContext.setText(top_txtContext);
					holder.txtName.setText("");
					String content = (data.getContent().replace(top_txtContext, "").replace(name, "")).trim();
					holder.txtContext.setText(content);
				}else if ("4".equals(data.getNoticeType())) {
					holder.top_txtName.setVisibility(View.VISIBLE);
					holder.top_txtContext.setVisibility(View.VISIBLE);
					holder.top_txtName.setText("系统消息");
					holder.top_txtContext.setText("");
					holder.txtName.setText("");
					holder.txtContext.setText(data.getContent().trim());
				}
				// Text colours are reset on every row with data.
				holder.top_txtName.setTextColor(getResources().getColor(
						R.color.msg_name));
				holder.txtName.setTextColor(getResources().getColor(
						R.color.msg_name));
				holder.top_txtContext.setTextColor(getResources().getColor(
						R.color.msg_txt));
				holder.txtContext.setTextColor(getResources().getColor(
						R.color.msg_txt));
			}
			return convertView;
		}

		/**
		 * Cached in the row's tag, so a recycled convertView skips the findViewById lookups.
		 */
		class ViewHolder { // ListItem中需要的UI组件。
			public TextView top_txtName;
			public TextView top_txtContext;
			public TextView txtName;
			public TextView txtContext;
			public RelativeLayout top_view;
		}
	}

	@Override
	public void onDestroyView() {
		// Takes this fragment out of the application's mActivityList before the base class tears
		// the view down.
		mApplication.mActivityList.remove(this);
		super.onDestroyView();
	}

}
