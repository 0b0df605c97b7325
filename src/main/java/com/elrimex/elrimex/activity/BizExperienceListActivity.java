/*
 * Shows a paged list of experience entries for one board thread, picked by the "bid" and "tid"
 * intent extras and fetched through ApiAccessor on a background task. Pull-to-refresh restarts
 * from page 1. Scrolling to the list end or tapping the footer retry text asks for the next page.
 * Both routes go through loadExperienceData, which cancels a running task before starting a new
 * one. The task appends results to the list the adapter draws, keeps the server's total count to
 * decide whether more pages exist, and on page 1 gives the adapter a title and icon that every row
 * shows.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.BbsBaseAdapter;
import com.elrimex.elrimex.circle.base.ui.BbsThreadListBaseActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBoardPageinfoRequestData;
import com.elrimex.elrimex.communication.data.GetBoardPageinfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.view.AbsMyHeaderTransformer;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.RatingBarView;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class BizExperienceListActivity extends  BbsThreadListBaseActivity{
	private PullToRefreshLayout mPullToRefreshLayout;
	/**
	 * Entries shown by the list; handed to the adapter through setList, cleared on page 1 and
	 * appended to on each successful page.
	 */
	private final List<GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity> mExperienceListData = new ArrayList<>();
	private AbsMyHeaderTransformer headerTransformer;
	private LinearLayout backLayout;
	private Context mContext;
	private TextView backTv;
	private ListView mListView;
	private LinearLayout lineLyt;
	private RelativeLayout reLyt;
	private View footer;
	private TextView footerFailTv;
	private Long mBid;
	private Long mTid;
	/**
	 * Next page to request: reset to 1 by a refresh task's onPreExecute and incremented only after
	 * a non-empty page is appended.
	 */
	private int mPage = 1;
	private BizExpListAdapter mListAdapter;
	/**
	 * Total entry count reported by the server; it stays 0 until the first non-empty page, so
	 * onScroll never asks for more before that.
	 */
	private int totalCount;
	private GetExperienceDataTask mTask;
	private final OnRefreshListener onRefreshListener = new OnRefreshListener() {
		@Override
		public void onRefreshStarted(View view) {
			loadExperienceData(true);
		}
	};
	/**
	 * One listener serves the back button, the footer retry text, author name and time, avatar and
	 * pictures, told apart by view id.
	 */
	private final OnSingleClickListener singleClickListener = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			int i = v.getId();
			if (i == R.id.title_left_layout) {
				finish();
			} else if (i == R.id.textView2) {
				// Hides the retry text before asking again for the page that failed, since mPage
				// was not advanced.
				footerFailTv.setVisibility(View.GONE);
				loadExperienceData(false);
			} else if (i == R.id.created_time || i == R.id.username_textview) {
				// The name and time views carry their entity as the tag.
				doUserName((GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity) v.getTag());
			} else if (i == R.id.mobile_forumlist_img_avatar) {
				// The avatar carries its row position as the tag, resolved in doUserHeader.
				doUserHeader(v);
			} else if (i == R.id.ref_layout) {
				// clicks on the quoted layout are ignored
			} else {
				// Any id not matched above is treated as a picture tap.
				openImageDetail(v);
			}
		}
	};

	private void initData() {
		// getLongExtra returns 0 when the extra is absent, and the result is autoboxed into the
		// Long fields used in the request.
		mBid = getIntent().getLongExtra("bid", 0);
		mTid = getIntent().getLongExtra("tid", 0);
		mListAdapter = new BizExpListAdapter(this);
		mListAdapter.setList(mExperienceListData);
		mListAdapter.setOnClickListener(singleClickListener);
		// The footer is added before setAdapter, which older Android versions require for ListView
		// footers.
		mListView.addFooterView(footer)
				;
		mListView.setAdapter(mListAdapter);
		mListView.setOnScrollListener(onScrollListener);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Because of the footer, the list's adapter is a wrapper. Tapping the footer gives
				// a null item, since it was added without data, and doGvLl ignores null.
				GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity thread = (GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity) parent
						.getAdapter().getItem(position);
				doGvLl(thread);
			}
		});

		// The first load runs as a refresh, so onPreExecute sets mPage to 1 and shows the pull
		// indicator.
		loadExperienceData(true);
	}

	private void initFootView() {
		footer = LayoutInflater.from(this)
				.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		footerFailTv = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		footerFailTv.setOnClickListener(singleClickListener);
	}

	private void initHeadView() {
		headerTransformer = new AbsMyHeaderTransformer();
		headerTransformer.setmProgressDrawableColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setmTextColor(getResources().getColor(R.color.color_white));
		headerTransformer.setmContentHeight(DensityUtil.dp2px(this, 44));
		Options options = Options.create().headerTransformer(headerTransformer).build();
		// allChildrenArePullable lets the ListView inside the layout start a refresh.
		ActionBarPullToRefresh.from(this).options(options).allChildrenArePullable().listener(onRefreshListener).setup(mPullToRefreshLayout);
		headerTransformer.setContentBackgroundColor(getResources().getColor(
				R.color.title_base_txt));
	}

	private void initView() {
		mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.interest_pullToRefreshLayout);
		mListView = (ListView) findViewById(R.id.list1);
		backLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		backTv = (TextView) findViewById(R.id.title_left_txt);
		findViewById(R.id.btn_send_tie).setVisibility(View.GONE);
		backTv.setText("返回");
		backLayout.setOnClickListener(singleClickListener);
	}
	private final AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// totalItemCount includes the footer, so this fires once the footer row is visible.
			// Example: 20 entries plus footer gives 21 items; last visible position 20 makes 20 +
			// 1 == 21, and with totalCount 35 the check 20 < 35 loads the next page.
			if (view.getLastVisiblePosition() + 1 == totalItemCount && totalItemCount > 0) {
				if (totalCount > 0 && mExperienceListData != null && mExperienceListData.size() < totalCount) {
					loadExperienceData(false);
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView must run before initHeadView and initData, which use the refresh layout and
		// list it finds. initFootView must precede initData, which adds the footer.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interest_threadlist_layout);
		mContext = this;
		initView();
		initFootView();
		initHeadView();
		initData();
	}



	/**
	 * true reloads from page 1 with the pull indicator; false fetches page mPage with the footer
	 * loading row.
	 */
	public void loadExperienceData(boolean headerOrFooter) {
		if (mTask != null) {
			if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
				// A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a cancelled
				// refresh would otherwise leave the pull indicator spinning.
				if (mTask.headerOrFooter) {
					mPullToRefreshLayout.setRefreshComplete();
				}
				mTask.cancel(true);
			}
		}
		mTask = new GetExperienceDataTask(headerOrFooter);
		mTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}

	public class GetExperienceDataTask extends AsyncTask<Integer, Void, GetBoardPageinfoResponseData> {
		private final boolean headerOrFooter;

		public GetExperienceDataTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		@Override
		public GetBoardPageinfoResponseData doInBackground(Integer... params) {
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(BizExperienceListActivity.this);
			GetBoardPageinfoRequestData game = new GetBoardPageinfoRequestData();
			game.setPage(mPage);
			game.setBid(mBid);
			game.setTid(mTid);
			// The cast result may be null; onPostExecute treats null as a failed load.
			GetBoardPageinfoResponseData data = (GetBoardPageinfoResponseData) accessor.execute(game);
			return data;
		}

		@Override
		public void onPostExecute(GetBoardPageinfoResponseData response) {
			// The footer loading row is hidden whatever the outcome.
			lineLyt.setVisibility(View.GONE);
			if (mPage == 1) {
				mPullToRefreshLayout.setRefreshComplete();
			}
			// On failure the retry text appears only for a later page while entries remain
			// unloaded. A failed first page shows nothing.
			if (response == null) {
				if (mPage != 1) {
					if (mExperienceListData.size() < totalCount) {
						footerFailTv.setVisibility(View.VISIBLE);
					} else {
						footerFailTv.setVisibility(View.GONE);
					}
				} else {
					footerFailTv.setVisibility(View.GONE);
				}
				return;
			}
			// The old entries are cleared only once a first-page response has arrived, so a failed
			// refresh keeps them on screen.
			if (mPage == 1) {
				mExperienceListData.clear();
				mListAdapter.notifyDataSetChanged();
			}
			if (response.getOwner_thread() != null && response.getOwner_thread().getOthread_ref_list() != null) {
				// A count of 0 adds nothing and leaves mPage and totalCount as they were.
				if (response.getOwner_thread().getOthread_ref_list().getCount() > 0) {
					totalCount = response.getOwner_thread().getOthread_ref_list().getCount();
					// Picture lists are built before the entries reach the adapter, so getView
					// finds them ready.
					parserPicLis(response.getOwner_thread().getOthread_ref_list().getOthread_ref_list());
					mExperienceListData.addAll(response.getOwner_thread().getOthread_ref_list().getOthread_ref_list());
					if (mPage == 1) {
						String attPath;
						if (response.getOwner_thread().getAttachments() != null && response.getOwner_thread().getAttachments().length > 0) {
							attPath = response.getOwner_thread().getAttachments()[0];
							// Pulls the src value out of an img tag. Example: <img src="a/b.jpg"
							// /> becomes src="a/b.jpg" /> after the first cut, a/b.jpg" /> after
							// the first quote, then a/b.jpg. A string without both words is used
							// unchanged.
							if (attPath.contains("img") && attPath.contains("src")) {
								attPath = attPath.substring(attPath.indexOf("src"));
								if (attPath.indexOf("\"") > -1) {
									attPath = attPath.substring(attPath.indexOf("\"") + 1);
								}
								if (attPath.indexOf("\"") > -1) {
									attPath = attPath.substring(0, attPath.indexOf("\""));
								}
							}
						} else {
							attPath = "";
						}
						String mainPicUrl = CommonUtil.imgToAtt3Size(attPath, "hangzhou", "m200x");
						// setExperienceInfo ignores empty values, so a later refresh with no
						// attachment keeps the earlier icon.
						mListAdapter.setExperienceInfo(response.getOwner_thread().getSubject(), mainPicUrl);
					}
					mListAdapter.notifyDataSetChanged();
					// The page advances only after a non-empty page, so a retry or next scroll
					// asks for the same page again.
					mPage++;
				}
			}

		}

		@Override
		public void onPreExecute() {

			// onPreExecute runs on the main thread before doInBackground, so the reset page number
			// is what the request sends.
			if (headerOrFooter) {
				mPage = 1;
				mPullToRefreshLayout.setRefreshing(true);
			} else {
				lineLyt.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Turns each entry's comma-separated pic_addrs into a list of resized URLs. Example: "a.jpg,
	 * b.jpg" gives two URLs. Strings starting with "[" are skipped whole, and blank or
	 * "["-prefixed parts are dropped.
	 */
	private void parserPicLis(List<GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity> resultList) {
		StringUtil mStringUtil;
		String picStr;
		ArrayList<String> picArray;
		for (GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity bean : resultList) {
			if (bean.getBd_thread() != null) {
				mStringUtil = new StringUtil();
				picStr = bean.getBd_thread().getPic_addrs();
				picArray = new ArrayList<String>();
				if (!CommonUtil.isEmpty(picStr)) {
					if (!picStr.startsWith("[")) {
						String[] split = picStr.split(",");
						String s = "";
						for (int j = 0; j < split.length; j++) {
							s = split[j].trim();
							if (!s.startsWith("[") && !"".equals(s)) {
								picArray.add(CommonUtil.imgToAtt3Size(s, bean.getBd_thread().getCity_name(), "m320x"));
							}
						}
						// A lone picture's size is read from its URL and stored as width (index 0)
						// and height (index 1), so the adapter can size it.
						if (picArray != null && picArray.size() == 1) {
							int[] sizeArray = StringUtil.getPictureSize(picArray.get(0));
							if (sizeArray != null && sizeArray.length == 2) {
								bean.getBd_thread().setHight(sizeArray[1]);
								bean.getBd_thread().setWidth(sizeArray[0]);
							}
						}
						// The list is set only for non-empty, non-"[" strings. Other entries keep
						// whatever picList they already had.
						bean.getBd_thread().setPicList(picArray);
					}
				}
			}
		}
	}

	@Override
	public boolean ensureLoggedIn(int requestcode) {
		
		// The user counts as logged out only when the token is empty and the user id is 0. The
		// login screen is then started with the caller's request code, so its result reaches
		// onActivityResult.
		if("".equals(LoginUser.getToken()) && LoginUser.getUserId() == 0){
			Intent intent = new Intent(mContext, LoginActivity.class);
			intent.putExtra("flag", 1);
			startActivityForResult(intent, requestcode);
			overridePendingTransition(R.anim.myhome_in, 0);
			return false;
		}
		return true;
	}

	


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 comes back from thread detail (doGvLl) and 11 from the login started by
		// doUserName. Either, when successful with a logged-in user, reloads from page 1.
		if ((requestCode == 1 || requestCode == 11) && resultCode == RESULT_OK) {
			if (LoginUser.getUserId() != 0) {
				mPullToRefreshLayout.setRefreshing(true);
				loadExperienceData(true);
			}
		}
	}

	private void doGvLl(GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity bean) {
		if (bean != null && bean.getBd_thread() != null) {
			// Entries with source 10 open their outside URL in a web view instead of the thread
			// detail screen.
			if (bean.getBd_thread().getSource() == 10) {
				WebviewLoadUtil.addWebviewLoadJS(mContext, bean.getBd_thread().getOutsite_url());
				return;
			}
			Intent intent = new Intent(mContext, ThreadDetailActivity.class);
			intent.putExtra("bid", bean.getBd_thread().getBid());
			intent.putExtra("tid", bean.getBd_thread().getRef_tid());
			intent.putExtra("groupTid", bean.getBd_thread().getTid());
			intent.putExtra("fid", bean.getBd_thread().getRef_fid());
			intent.putExtra("hasPermissions", false);
			intent.putExtra("replies", bean.getBd_thread().getReply_num());
			intent.putExtra("cname", bean.getBd_thread().getCity_name());
			intent.putExtra("isFromBusiness", true);
			intent.putExtra("isShowAddBack", false);
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

		}
	}

	private void doUserHeader(View v) {
		Object tag = v.getTag();
		GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity bean = null;
		try {
			// The tag must be a numeric row position. A null tag, a non-number or an out-of-range
			// index throws and is swallowed, so the tap does nothing.
			int itemPosition = Integer.parseInt(tag.toString());
			bean = mExperienceListData.get(itemPosition);
			doUserName(bean);
		} catch (Exception e) {
		}

	}

	private void doUserName(GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity bean) {
		if (bean == null || bean.getBd_thread() == null) {
			return;
		}
		// Request code 11 makes a successful login trigger a reload in onActivityResult.
		if (!ensureLoggedIn(11)) {
			return;
		} else {
			HisHomeActivity.start(mContext, bean.getBd_thread().getUid(), bean.getBd_thread().getCity_name());
			overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
		}
	}

	/**
	 * Draws each entry with the shared experience title and icon, set once per page-1 load, above
	 * the entry's own author, text, location and pictures.
	 */
	public class BizExpListAdapter extends BbsBaseAdapter<GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity> {
		private String expTitle = "";
		private String expIconeUrl = "";
		public BizExpListAdapter(Activity context) {
			super(context);
		}

		@Override
		public void bindViewHolder(ViewHolder vh, View view) {
			super.bindViewHolder(vh, view);
			vh.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
			vh.tabsLayout = (LinearLayout) view.findViewById(R.id.three_tabs_layout);
			vh.extraViewLayout = (LinearLayout) view.findViewById(R.id.biz_extra_view);

			// 对应的layout
			View extraViewLayout = context.getLayoutInflater().inflate(R.layout.biz_extra_experience_layout, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			vh.extraViewLayout.addView(extraViewLayout, params);
			vh.experienceTitleTv = (TextView) vh.extraViewLayout.findViewById(R.id.experience_title);
			vh.experientIcon = (RoundedImageView) vh.extraViewLayout.findViewById(R.id.experience_icon);
			vh.experienceRatingBar = (RatingBarView) vh.extraViewLayout.findViewById(R.id.experience_ratingbar);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity thread = (GetBoardPageinfoResponseData.OwnerThread.ThreadRefList.ThreadEntity) getItem(position);
			if (convertView == null) {
				vh = new ViewHolder();
				View view = context.getLayoutInflater().inflate(R.layout.interest_thread_item1, parent, false);
				bindViewHolder(vh, view);
				// Tabs and the admin button are hidden once, when the row is created, since
				// recycled rows keep that state.
				vh.tabsLayout.setVisibility(View.GONE);
				vh.adminBtn.setVisibility(View.GONE);
				view.setTag(vh);
				convertView = view;
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			((FrameLayout.LayoutParams) vh.itemLayout.getLayoutParams()).topMargin = (position == 0) ? 0 : cellSpacing;
			vh.experienceTitleTv.setText(expTitle);
			// The star rating is the only experience field taken from the entry itself; title and
			// icon are the same on every row.
			vh.experienceRatingBar.setStar(thread.getAssess());
			// With no icon URL, the icon is hidden rather than left showing a recycled image.
			if (CommonUtil.isEmpty(expIconeUrl)) {
				vh.experientIcon.setVisibility(View.GONE);
			} else {
				vh.experientIcon.setVisibility(View.VISIBLE);
				loadExpImage(expIconeUrl, vh.experientIcon);
			}
			String threadAutorIco = "";
			String threadAutorName = "";
			String threadCTime = "";
			String title = "";
			String content = "";
			String address = "";
			// The bundle stays null when the entry has no pictures, and bindImages receives that
			// null.
			Bundle bundle = null;
			if (thread.getBd_thread() != null) {
				threadAutorIco = thread.getBd_thread().getUser_avatar_url();
				threadAutorName = thread.getBd_thread().getUsername();
				threadCTime = thread.getBd_thread().getCreated_at();
				title = thread.getBd_thread().getRef_title();
				content = thread.getBd_thread().getRef_summary();
				address = thread.getBd_thread().getAddress();
				ArrayList<String> picList = thread.getBd_thread().getPicList();
				if (picList != null && picList.size() > 0) {
					bundle = new Bundle();
					bundle.putString("threadAutorIco", thread.getBd_thread().getUser_avatar_url());
					bundle.putString("threadAutorName", thread.getBd_thread().getUsername());
					bundle.putLong("threadAutorUid", thread.getBd_thread().getUid());
					bundle.putStringArrayList("surl", picList);
					bundle.putString("cityName", thread.getBd_thread().getCity_name());
					bundle.putString("title", title);
					bundle.putString("content", content);
					// fid carries the entity's bid.
					bundle.putLong("fid", thread.getBid());
					bundle.putLong("tid", thread.getTid());
				}
			}
			bindUserInfo(vh, threadAutorIco, threadAutorName, threadCTime, position, null, thread);
			bindStickyText(vh, title, content);
			bindLocation(vh, address);
			// Width and height fall back to 0 when the entry has no bd_thread.
			bindImages(vh, bundle, thread.getBd_thread() != null ? thread.getBd_thread().getWidth() : 0,
					thread.getBd_thread() != null ? thread.getBd_thread().getHight() : 0);

			return convertView;
		}

		private void loadExpImage(String imageUrl, ImageView imageView) {
			// The placeholder is set first so a recycled view does not show the previous image
			// while the new one loads.
			imageView.setImageResource(R.drawable.default_img);
			NearByHelper.loadImage(imageView, imageUrl);

		}
		
		public void setExperienceInfo(String title, String icoUrl) {
			// Only non-empty values overwrite, so an empty argument keeps the previous title or
			// icon.
			if (CommonUtil.isNotEmpty(title)) {
				 this.expTitle = title;
			}
			if (CommonUtil.isNotEmpty(icoUrl)) {
				this.expIconeUrl = icoUrl;
			}
		}
	}
}
