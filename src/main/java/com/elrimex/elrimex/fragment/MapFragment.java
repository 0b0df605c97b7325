/*
 * Builds the map tab: a pull-to-refresh list of topic blocks, an optional "my circles" block and a
 * paged recently-browsed record list. A refresh loads the site map config on an IO thread, then
 * adds the circles and the first record page depending on flags in that config, and rebuilds the
 * list on the main thread. Later record pages are requested by the adapter's load-more callback,
 * and doData appends them. The page counter, the time bound from the last reply and the two
 * disposables are shared by both paths, so a running config load blocks every other request.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.MapFiveProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.MapFourProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.MapMyForumProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.MapThreeProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.RecordListProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.RecordTopProvider;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.data.FourGroupBean;
import com.elrimex.elrimex.communication.data.GetSiteMapConfigResponseData.GroupListBean;
import com.elrimex.elrimex.communication.data.RecordListResponseData;
import com.elrimex.elrimex.communication.data.ThreeGroupBean;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.databinding.MapLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.Empty;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.MapMyCircleData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetMapFragmentDataTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.ItemDecoration.EndItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment extends HomeChildFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	//最近浏览获取数据task
	public GetMapFragmentDataTask dataTask = new GetMapFragmentDataTask();

	/**
	 * The binding is kept for the fragment's lifetime, so null means the views, adapter and first
	 * load have not been set up yet.
	 */
	private MapLayoutBinding mBinding = null;
	//数据库操作类
	private BbsCircleDao bbsCircleDao;
	//main数据源
	private Items items;
	//list数据适配器
	private AppMultiTypeAdapter mAdapter;
	//上拉加载分页逻辑
	private int page = 1;

	//分页时间逻辑
	private long mLimitDateTime;


	//加载地图数据的task
	public Disposable mapConfigDisposable;
	//加载最近浏览的disposable
	public Disposable recordListDisposable;


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Only the first view creation inflates the layout, registers for events and starts a
		// refresh; later calls reuse the same view tree and data.
		if (null == mBinding) {
			mBinding = DataBindingUtil.inflate(inflater, R.layout.map_layout, container, false);
			EventBus.getDefault().register(this);
			findViewsById();
			getMapDatas(true);
		}
		// A reused root may still be attached to the previous container, and returning it without
		// detaching it would fail when it is added again.
		if (mBinding.getRoot().getParent() != null) {
			((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
		}
		return mBinding.getRoot();
	}


	/**
	 * 获取数据中转
	 */
	private void getMapDatas(boolean isRefresh) {

		// While the config chain runs, both refresh and load-more requests are dropped, since that
		// chain will reset the list and the paging.
		if (mapConfigDisposable != null && !mapConfigDisposable.isDisposed()) {
			//如果mapConfigDisposable正在执行
			return;
		}

		// A running record request blocks a further load-more, but a refresh cancels it, so a
		// stale page can't be appended after the new list.
		if (recordListDisposable != null && !recordListDisposable.isDisposed()) {

			if (!isRefresh) {
				return;
			}

			recordListDisposable.dispose();
		}


		if (!isRefresh) {
			// The next record page is bounded by the time taken from the previous reply; errors
			// turn the adapter footer into a retry state.
			recordListDisposable = dataTask.getRecordListDatas(page, mLimitDateTime)
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
					.subscribe(
							data -> {
								doData(data);
							}
							,
							e -> {
								mAdapter.loadMoreFail();
							}
					);
			return;
		}

		// A refresh always requests page 1; page is reset only when its reply is shown, so a
		// failed or empty refresh keeps the current paging.

		mBinding.refreshView.setRefreshing(true);

		// The config decides what else to fetch: with both flags set, circles and first record
		// page are loaded in parallel; with one flag, only that source; with neither, only topics.
		// Example: info_check true and no forum zips the record page alone.
		mapConfigDisposable = dataTask.getMapConfig()
				.subscribeOn(Schedulers.io())
				.flatMap(data -> {
					Datas datas = new Datas();
					datas.setHotTopicListData(data.getGroup_list());
					if (data.isInfo_check() && data.hasMyForum()) {
						return Single.zip(dataTask.getCircles(bbsCircleDao), dataTask.getRecordListDatas(1, 0), (myCircleList, recordListResponseData) -> {
									datas.myCircleList = myCircleList;
									datas.recordListResponseData = recordListResponseData;
									return datas;
								}
						);
					} else {
						Single<Datas> single = Single.just(datas);
						if (data.hasMyForum()) {
							return single.zipWith(dataTask.getCircles(bbsCircleDao), (d, myCircleList) -> {
								d.myCircleList = myCircleList;
								return d;
							});
						}

						if (data.isInfo_check()) {
							return single.zipWith(dataTask.getRecordListDatas(1, 0), (d, recordListResponseData) -> {
								d.recordListResponseData = recordListResponseData;
								return d;
							});
						}

						return single;
					}

				})
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
				.subscribe(
						datas -> {
							// An empty result leaves the current list on screen rather than
							// clearing it.
							mBinding.refreshView.setRefreshing(false);
							if (datas == null || !datas.hasDatas()) {
								return;
							}
							datasrefreshHandle(datas);
						}
						,
						e -> {
							// Errors are only logged; the spinner is stopped and the list stays as
							// it was.
							LoggerUtil.error(e);
							mBinding.refreshView.setRefreshing(false);
						}
				);
	}


	//地图结果
	public class Datas {

		/**
		 * Filled only when the config reports a forum block.
		 */
		public MapMyCircleData myCircleList;

		/**
		 * Filled only when the config's info check flag is set; holds the first record page.
		 */
		public RecordListResponseData recordListResponseData;

		public List<GroupListBean> mHotTopicListData;

		private Datas() {
		}

		//是否有数据
		public boolean hasDatas() {
			// The reply counts as usable if any one of the three sources has content.
			return hasHotTopic() || hasCircles() || hasRecordList();
		}

		//是否有我的圈子数据
		public boolean hasCircles() {
			return myCircleList != null && !myCircleList.getCircles().isEmpty();
		}

		//是否有最近浏览的数据
		public boolean hasRecordList() {
			return recordListResponseData != null &&
					recordListResponseData.getData() != null &&
					recordListResponseData.getData().getItems() != null &&
					!recordListResponseData.getData().getItems().isEmpty();
		}

		//是否有话题模块
		public boolean hasHotTopic() {
			return mHotTopicListData != null && !mHotTopicListData.isEmpty();
		}

		//设置话题模块数据
		public void setHotTopicListData(List<GroupListBean> listData) {
			// Items with display type 1 or 2 are wrapped in ThreeGroupBean or FourGroupBean,
			// subtypes of GroupListBean, because the adapter picks the row layout by item class;
			// others stay as plain beans. Null items are skipped, and an empty or null input
			// leaves the list null.
			if (listData != null && !listData.isEmpty()) {
				mHotTopicListData = new ArrayList<>();
				for (GroupListBean item : listData) {
					if (item == null) {
						continue;
					}
					if (item.getDisplay_type() == 1) {
						mHotTopicListData.add(new ThreeGroupBean(item));
					} else if (item.getDisplay_type() == 2) {
						mHotTopicListData.add(new FourGroupBean(item));
					} else {
						mHotTopicListData.add(item);
					}
				}
			}
		}
	}

	//刷新列表数据
	private void datasrefreshHandle(Datas datas) {
		if (datas == null) {
			return;
		}

		// The whole list is rebuilt, including any records already appended.
		items.clear();

		if (datas.hasHotTopic()) {
			for (GroupListBean item : datas.mHotTopicListData) {
				// A display type 5 entry marks where the circles block goes; it is shown under
				// that entry's name, and skipped when there are no circles.
				if (item.getDisplay_type() == 5) {
					if (datas.hasCircles()) {
						datas.myCircleList.setName(item.getName());
						items.add(datas.myCircleList);
					}
				} else {
					items.add(item);
				}
			}
		}

		mAdapter.notifyDataSetChanged();

		// Records are appended after the topic items. Page is reset so doData treats the reply
		// as the first page and adds the header item.
		page = 1;
		doData(datas.recordListResponseData);
	}


	public void findViewsById() {


		try {
			// If the DAO cannot be created the error is only logged and the field stays null, and
			// that value is still passed on to the circle provider and the circle query.
			bbsCircleDao = new BbsCircleDao(App.mDatabaseHelper);
		} catch (SQLException e) {
			LoggerUtil.error(e);
		}

		items = new Items();

		mBinding.refreshView.setOnRefreshListener(this);
		mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
		mBinding.refreshView.setColorSchemeResources(R.color.color_primary);
		mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);

		mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mBinding.recyclerView.addItemDecoration(new EndItemDecoration(DensityUtil.dp2px(10)));

		// Each item class maps to one row provider; Empty is the header row shown above the
		// records.
		mAdapter = new AppMultiTypeAdapter();
		mAdapter.register(ThreeGroupBean.class, new MapThreeProvider());
		mAdapter.register(FourGroupBean.class, new MapFourProvider());
		mAdapter.register(GroupListBean.class, new MapFiveProvider());
		mAdapter.register(Empty.class, new RecordTopProvider());
		mAdapter.register(RecordListResponseData.DataBean.ItemsBean.class, new RecordListProvider());
		mAdapter.register(MapMyCircleData.class, new MapMyForumProvider(bbsCircleDao));

		mAdapter.setLoadMoreListener(mBinding.recyclerView, () -> getMapDatas(false));

		mAdapter.setItems(items);

		// Load-more starts off and is enabled only by doData once a reply shows more records
		// exist.
		mAdapter.setEnableLoadMore(false);

		mBinding.recyclerView.setAdapter(mAdapter);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.textView2: //重新加载
				((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
				mAdapter.notifyDataSetChanged();
				getMapDatas(false);
				break;
			default:
				break;
		}
	}

	@Override
	public void onResumeOrSeleted(boolean isSeleted) {

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClickMyEvent(MessageEvent messageEvent) {
		// A double tap on the main tab posts this message; the list jumps to the top and reloads.
		if (messageEvent != null && messageEvent.getMessage() != null && messageEvent.getMessage()
				.equals("MainFindDoubleClick")) {
			mBinding.recyclerView.scrollToPosition(0);
			getMapDatas(true);
		}
	}

	@Override
	public void onUnselected(boolean isSeleted) {

	}


	@Override
	public void onRefresh() {
		getMapDatas(true);
	}




	@Override
	public void toTopandRefresh() {
		mBinding.recyclerView.scrollToPosition(0);
		getMapDatas(true);
	}


	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Registration happens only when the binding is first built, so it is checked before
		// unregistering.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

	}

	//最近浏览
	private void doData(RecordListResponseData recordListResponseData) {

		// An error code other than -1 counts as a failure; the footer is set to failed only when
		// there are rows to show it under.
		if (recordListResponseData == null || recordListResponseData.getError() != -1) {
			if (items.size() > 0) {
				mAdapter.loadMoreFail();
			}
			return;
		}

		// The first page adds the header row; later pages instead record a statistics key per city
		// and page, e.g. page 3 in jiaxing gives "300013_jiaxing_3"; any other city uses the
		// hangzhou key.
		if (page == 1) {
			items.add(new Empty());
			mAdapter.notifyItemInserted(items.size() - 1);
		} else {
			if ("chongqing".equals(AppContent.getCityName())) {
				setStatistics("300013_chongqing_" + page);
			} else if ("jiaxing".equals(AppContent.getCityName())) {
				setStatistics("300013_jiaxing_" + page);
			} else if ("taizhou".equals(AppContent.getCityName())) {
				setStatistics("300013_taizhou_" + page);
			} else {
				setStatistics("300013_hangzhou_" + page);
			}
		}

		if (recordListResponseData.getData() != null && recordListResponseData.getData().getItems() != null &&
				!recordListResponseData.getData().getItems().isEmpty()) {

			//获取当前时间
			mLimitDateTime = recordListResponseData.getData().getItems().get(0).getNowTime();

			items.addAll(recordListResponseData.getData().getItems());

			mAdapter.notifyDataSetChanged();
		}

		mAdapter.loadMoreComplete();

		if (recordListResponseData.getData() == null) {
			mAdapter.setEnableLoadMore(false);
			return;
		}

		int totalCount = recordListResponseData.getData().getCount();
		// More pages exist while the total exceeds the rows fetched so far. Example: count 45, 20
		// per page: page 1 gives 45 > 20 and page becomes 2, page 2 gives 45 > 40, page 3 gives 45
		// > 60 false and load-more stops.
		int limitCount = page * recordListResponseData.getData().getPerPage();

		if (totalCount > limitCount) {
			mAdapter.setEnableLoadMore(true);
			page++;
		} else {
			mAdapter.setEnableLoadMore(false);
		}
	}

}
