/*
 * Shows the user's favourite threads in a paged, pull-to-refresh list. Each refresh or load-more
 * starts a GetFavTask for the current page; its callback merges the reply into favoriteList,
 * updates the empty view and load-more state and advances the page. Bus events toggle edit mode,
 * remove deleted rows and ask for a refresh, which is postponed to the next resume while the
 * fragment is not resumed.
 */
package com.elrimex.elrimex.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.FavAdapter;
import com.elrimex.elrimex.communication.data.GetMyFavoriteThreadResponseData;
import com.elrimex.elrimex.communication.data.MyFavoriteResponseData;
import com.elrimex.elrimex.databinding.FavPostLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent;
import com.elrimex.elrimex.task.GetFavTask;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFavFragment extends BaseFragment
		implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	private FavPostLayoutBinding mBinding;
	private GetFavTask getFavTask;
	private LinearLayoutManager mRecyclerManager;
	private View emptyView;
	//适配器
	private FavAdapter mAdapter;
	//收藏数据
	//收藏贴列表
	public List<MyFavoriteResponseData> favoriteList = new ArrayList<>();
	public List<MyFavoriteResponseData> threadList = new ArrayList<>();
	private int page = 1;
	/**
	 * Set when a refresh event arrives while not resumed; onResume consumes it.
	 */
	private boolean needRefresh = false;

	private View getEmptyView() {
		if (emptyView == null) {
			// Inflated once and reused for every empty state.
			emptyView = LayoutInflater.from(mActivity).inflate(R.layout.fav_empty_layout, null);
		}
		return emptyView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The binding is built once and reused when the view is recreated; a reused root is
		// detached from its old parent first.
		if (null == mBinding) {
			mBinding =
					DataBindingUtil.inflate(inflater, R.layout.fav_post_layout, container, false);
			initView();
		}

		if (mBinding.getRoot().getParent() != null) {
			((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
		}

		return mBinding.getRoot();
	}

	private void initView() {
		mBinding.pullrefreshView.setProgressBackgroundColorSchemeResource(R.color.color_white);
		mBinding.pullrefreshView.setColorSchemeResources(R.color.bg_main);
		mBinding.pullrefreshView.setSize(SwipeRefreshLayout.DEFAULT);
		mBinding.pullrefreshView.setOnRefreshListener(this);
		mBinding.pullrefreshView.setEnabled(true);
		//添加分页加载
		mRecyclerManager = new LinearLayoutManager(mActivity);
		mBinding.recyclerView.setLayoutManager(mRecyclerManager);
		mAdapter = new FavAdapter(mActivity, favoriteList);
		mAdapter.isFirstOnly(true);
		mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
		mAdapter.openLoadAnimation(1);
		mBinding.recyclerView.setAdapter(mAdapter);
	}


	@Override
	public void onRefresh() {
		// Page is reset before the request, so the callback sees page 1 and replaces the list
		// instead of appending.
		page = 1;
		getData(true);
		mBinding.recyclerView.scrollToPosition(0);
	}

	@Override
	public void onLoadMoreRequested() {
		getData(false);
	}

	private void getData(final boolean isOnce) {
		if (isOnce) {
			mBinding.pullrefreshView.setRefreshing(true);
		}

		// Only one request runs at a time; a newer one cancels a running one, so a slow earlier
		// page can't be merged after it.
		if (getFavTask != null && getFavTask.getStatus() == AsyncTask.Status.RUNNING) {
			getFavTask.cancel(true);
		}
		getFavTask = new GetFavTask(page, o -> {
			mBinding.pullrefreshView.setRefreshing(false);
			if (favoriteList == null) {
				return;
			}

			// A null reply means the request failed; the footer shows a failed state and the page
			// stays the same for a retry.
			if (o == null) {
				mAdapter.loadMoreFail();
				return;
			}

			mAdapter.loadMoreComplete();

			// With no favourites at all, pull-to-refresh is turned off, so the empty view stays
			// until another event refreshes the list.
			if (((GetMyFavoriteThreadResponseData) o).getTotal_count() == 0) {
				//没有收藏贴
				favoriteList.clear();
				mAdapter.setEmptyView(getEmptyView());
				mAdapter.notifyDataSetChanged();
				mBinding.pullrefreshView.setEnabled(false);
				return;
			}

			if (page == 1) {
				favoriteList.clear();
				threadList.clear();
				mBinding.pullrefreshView.setEnabled(true);
			}


			threadList = ((GetMyFavoriteThreadResponseData) o).getThread_list();
			for (int i = 0; i < threadList.size(); i++) {
				// Only threads whose status is "0" are shown, so a page can add fewer rows than
				// its size, or none.
				if ("0".equals(threadList.get(i).getStatus())) {
					favoriteList.add(threadList.get(i));
				}
			}
			mAdapter.notifyDataSetChanged();
			// Pages are counted by rounding up, e.g. total 45 and 20 per page gives 3 pages, so
			// load-more stays on while page is 1 or 2.
			int totalPageNum = (int) Math.ceil(
					(double) ((GetMyFavoriteThreadResponseData) o).getTotal_count()
							/ ((GetMyFavoriteThreadResponseData) o).getPer_page());
			mAdapter.setEnableLoadMore(page < totalPageNum);
			// On the last page with no visible rows, the empty view is shown even though the total
			// count was not zero.
			if (page >= totalPageNum && favoriteList.size() == 0) {
				mAdapter.setEmptyView(getEmptyView());
				mBinding.pullrefreshView.setEnabled(false);
			}
			// Page advances after every successful reply, ready for the next load-more.
			page++;
		});
		getFavTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume loads data because the list starts empty.
		if (favoriteList.isEmpty() || needRefresh) {
			needRefresh = false;
			onRefresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent messageEvent) {
		// "myfav" passes the edit mode in the extra; "delfav" passes the position of a removed
		// row, which is ignored when out of range.
		if (messageEvent.getMessage().equals("myfav")) {
			mAdapter.setEditMode(messageEvent.getExtra());
			mAdapter.notifyDataSetChanged();
		} else if (messageEvent.getMessage().equals("delfav")) {
			int position = (Integer) messageEvent.getExtra();
			if (position < favoriteList.size()) {
				favoriteList.remove(position);
				if (favoriteList.size() == 0) {
					mAdapter.setEmptyView(getEmptyView());
					mBinding.pullrefreshView.setEnabled(false);
				}
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MyHomeRefreshEvent event) {
		if (event == null) {
			return;
		}
		// A refresh runs now only while resumed; otherwise it waits for onResume.
		if (isResumed()) {
			onRefresh();
		} else {
			needRefresh = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
