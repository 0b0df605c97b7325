/*
 * Shows a paged list of education organizations that can be filtered by course-type, district and
 * age tags. onCreate finds the views, sets up two MultiType adapters and calls getData, which
 * loads the filter tags first and only then the first page of organizations. Any change to a
 * filter calls update(false), which restarts from page one. Scrolling onto the "more" loader row
 * calls update(true), which appends the next page. doResult turns each response into rows: an
 * organization, an optional horizontal row of its courses, and at the end either a loader row or
 * an end marker. The selected tags live in public static lists that are recreated in initView.
 */
package com.elrimex.elrimex.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ChoiceClassItemProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ChoiceEndProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ChoiceFilterProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ChoiceNormalProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HorizontalRecyclerProvider;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.GetEduOrganizationListResponseData;
import com.elrimex.elrimex.communication.data.GetEduTagInfoResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.ChoiceClassData;
import com.elrimex.elrimex.model.ChoiceEnd;
import com.elrimex.elrimex.model.ChoiceFilterData;
import com.elrimex.elrimex.model.ChoiceFilterItem;
import com.elrimex.elrimex.model.CourseItem;
import com.elrimex.elrimex.model.EduOrganizationItem;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.task.GetEduOrganizationListTask;
import com.elrimex.elrimex.task.GetEduTagInfoTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.ChoiceFilterDialog;
import com.elrimex.elrimex.view.ChoiceToast;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChoiceClassActivity extends BaseFragmentActivity {

	private TitleBar titleBar;

	private VerticalSwipeRefreshLayout mPullview;

	private RecyclerView mFilterRecycler;
	private RecyclerView mRecyclerView;
	private LinearLayoutManager mFilterRecyclerManager;
	private LinearLayoutManager mRecyclerManager;

	private MultiTypeAdapter mFilterAdapter;
	private MultiTypeAdapter mAdapter;
	/**
	 * Backing list of the main adapter. doResult replaces it with a new instance on a filter
	 * refresh, and its last element may be a LoadingMoreType or a ChoiceEnd row.
	 */
	private Items mItems = new Items();

	/**
	 * Holds the single ChoiceFilterData built in getData. It is handed to the filter adapter only
	 * when the first page arrives.
	 */
	private final Items filterItems = new Items();
	/**
	 * Stops onScrolled from starting a second load-more while one is pending. It is set before
	 * update(true) and cleared in that request's callback.
	 */
	private boolean isLoading = false;
	/**
	 * Next page to request, starting at 1. doResult increments it after each successful response,
	 * and update(false) resets it to 1.
	 */
	private int page = 1;
	private int rand;
	/**
	 * Number of organizations asked for per request.
	 */
	private final int perPage = 8;

	/**
	 * The latest organization-list request, kept so that a still-running one can be cancelled
	 * before the next one starts.
	 */
	private GetEduOrganizationListTask eduTask;

	/**
	 * Options offered by the filter dialog, filled in getData. District entries are marked with
	 * type 1 and age entries with type 2.
	 */
	private final ArrayList<ChoiceFilterItem> districtList = new ArrayList<ChoiceFilterItem>();
	private final ArrayList<ChoiceFilterItem> ageTag = new ArrayList<ChoiceFilterItem>();
	private ChoiceFilterDialog dialog;

	public static ArrayList<ChoiceFilterItem> keyWords_first;
	public static ArrayList<ChoiceFilterItem> keyWords_second;//课程类型筛选条件
	public static ArrayList<ChoiceFilterItem> keyWords_district;//地区筛选条件
	public static ArrayList<ChoiceFilterItem> keyWords_age;//年龄筛选条件
	/**
	 * The temporary lists copy the district and age selections when the dialog opens. Edits in the
	 * dialog only reach the real lists when the finish button is pressed.
	 */
	public static ArrayList<ChoiceFilterItem> temporary_keyWords_district;//暂存地区
	public static ArrayList<ChoiceFilterItem> temporary_keyWords_age;//暂存年龄

	/**
	 * Number of organizations already shown. It lets the (i + size + 1) % 4 row type continue
	 * across pages and is reset to 0 by a refresh.
	 */
	private int size = 0;

	private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			int lastVisibleItem = 0;
			int totalItemCount = mRecyclerManager.getItemCount();
			//当页面为最后一个Item时,且不在加载中,且有更多数据,则开始加载下一页数据
			lastVisibleItem = mRecyclerManager.findLastVisibleItemPosition();
			// True when the last row is visible. For example, with 9 rows and a last visible
			// position of 8, 8 + 1 == 9.
			if(totalItemCount > 0 && lastVisibleItem + 1 == totalItemCount){
				// Loads only when the tail row is the MORE loader, so a FAIL loader or a ChoiceEnd
				// tail does not trigger another request.
				if(mItems.get(mItems.size()-1) instanceof LoadingMoreType && (((LoadingMoreType)mItems.get(mItems.size() - 1)).getType() == LoadingMoreType.Type.MORE)){
					if (!isLoading) {
						isLoading = true;
						update(true);
					}
				}
			}

		}
	};

	public OnSingleClickListener singleClickListener = new OnSingleClickListener() {
		@Override
		public void doOnClick(View view) {
			//开始判断点击的区域
			int id = view.getId();
			if (id == R.id.secord_item) {//课程种类ItemView
				ChoiceFilterItem item = (ChoiceFilterItem)view.getTag();
				// Toggles the course-type tag, which relies on ChoiceFilterItem equality through
				// contains and remove.
				if (keyWords_second.contains(item)) {
					keyWords_second.remove(item);
				} else {
					keyWords_second.add(item);
				}
				((ChoiceFilterProvider.ViewHolder)mFilterRecycler.findViewHolderForAdapterPosition(0)).mChoiceItemAdapter.notifyDataSetChanged();
				update(false);
			} else if (id == R.id.horizontal_item) {//课程item
				CourseItem courseItem = (CourseItem)view.getTag();
				WebviewLoadUtil.addWebviewLoadJS(ChoiceClassActivity.this, String.format(getString(R.string.course_url),courseItem.getId()));
			} else if (id == R.id.choice_normal_image) {//机构界面
				EduOrganizationItem organizationItem = (EduOrganizationItem)view.getTag();
				WebviewLoadUtil.addWebviewLoadJS(ChoiceClassActivity.this, String.format(getString(R.string.org_url),organizationItem.getId()));
			} else if (id == R.id.textView2) {
				//加载失败后点击重新加载更多
				((LoadingMoreType)mItems.get(mItems.size()-1)).setType(LoadingMoreType.Type.MORE);
				mAdapter.notifyDataSetChanged();
				update(true);
			} else if (id == R.id.finish) {//确定按钮
				//确认筛选，把暂存的地区和年龄赋给筛选条件
				keyWords_district.clear();
				keyWords_district.addAll(temporary_keyWords_district);
				keyWords_age.clear();
				keyWords_age.addAll(temporary_keyWords_age);
				dialog.closeDialog();
				update(false);
			} else if (id == R.id.title_right) {
				//标题栏右侧的筛选按钮，先暂存当前的选择状态
				temporary_keyWords_district.clear();
				temporary_keyWords_district.addAll(keyWords_district);
				temporary_keyWords_age.clear();
				temporary_keyWords_age.addAll(keyWords_age);
				//出现筛选界面
				dialog.showFilterDialog(ChoiceClassActivity.this, districtList, ageTag, singleClickListener);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_class);

		findView();
		//下拉刷新控件样式
		setRefreshLayout();

		initView();

		//获取并展示列表
		getData();
	}


	private void findView(){
		//初始化控件
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		mPullview = (VerticalSwipeRefreshLayout) findViewById(R.id.pullrefreshView);
		mFilterRecycler = (RecyclerView) findViewById(R.id.filter_list);
		mRecyclerView = (RecyclerView) findViewById(R.id.topic_list);
	}




	private void setRefreshLayout(){
		mPullview.setProgressBackgroundColorSchemeResource(R.color.color_base);
		mPullview.setColorSchemeResources(R.color.title_base_txt);
		mPullview.setSize(1);
		// Disables pull-to-refresh by the user, so the spinner only appears when setRefreshing is
		// called from code.
		mPullview.setEnabled(false);
	}

	private void initView(){

		//标题栏设置
		titleBar.setTitleText("精选课堂");//居中文字设置
		titleBar.setRightButton(R.drawable.choice_filter, singleClickListener);//右侧按钮设置，参数为图标id和监听者
		titleBar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				//点击之后直接退出界面
				ChoiceClassActivity.this.finish();
			}
		});
		// These static lists are recreated each time the activity is created, which clears any
		// earlier selections.
		keyWords_first = new ArrayList<ChoiceFilterItem>();
		keyWords_second = new ArrayList<ChoiceFilterItem>();
		keyWords_district = new ArrayList<ChoiceFilterItem>();
		keyWords_age = new ArrayList<ChoiceFilterItem>();
		temporary_keyWords_district = new ArrayList<ChoiceFilterItem>();
		temporary_keyWords_age = new ArrayList<ChoiceFilterItem>();
		dialog = new ChoiceFilterDialog();

		mFilterRecyclerManager = new LinearLayoutManager(this);
		mFilterRecycler.setLayoutManager(mFilterRecyclerManager);
		mRecyclerManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mRecyclerManager);

		mRecyclerView.addOnScrollListener(onScrollListener);
		mFilterAdapter = new MultiTypeAdapter();
		mFilterAdapter.register(ChoiceFilterData.class, new ChoiceFilterProvider(this, singleClickListener));
		mFilterRecycler.setAdapter(mFilterAdapter);

		mAdapter = new MultiTypeAdapter();
		mAdapter.register(EduOrganizationItem.class, new ChoiceNormalProvider(ChoiceClassActivity.this, singleClickListener));
		HorizontalRecyclerProvider provider = new HorizontalRecyclerProvider(CourseItem.class, new ChoiceClassItemProvider(ChoiceClassActivity.this, singleClickListener));
		provider.setBackgroudColor(R.color.color_base);
		mAdapter.register(ChoiceClassData.class , provider);
		mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(singleClickListener));
		mAdapter.register(ChoiceEnd.class, new ChoiceEndProvider(this));
		mRecyclerView.setAdapter(mAdapter);
	}

	/**
	 * With isLoadMore false it shows the spinner and resets page, rand and size before building a
	 * request from the current selections. With true it requests the page after the ones already
	 * shown.
	 */
	private void update(final boolean isLoadMore){
		if (!isLoadMore) {
			mPullview.setRefreshing(true);
			page = 1;
			rand = 0;
			size = 0;
		}

		// Cancels a still-running request before starting one with the new filters or page.
		if (eduTask != null && eduTask.getStatus() == AsyncTask.Status.RUNNING) {
			eduTask.cancel(true);
		}
		// The arguments are, in order: page, page size, district ids, distinct parent ids of the
		// course tags, the course tag ids themselves, age ids and the constant 1.
		eduTask = new GetEduOrganizationListTask(page, perPage, getKeyWord(keyWords_district), getFirstTag(keyWords_second), getKeyWord(keyWords_second), getKeyWord(keyWords_age), 1, new TaskCallBack() {
			@Override
			public void onTaskDataCallback(Object result) {
				if (isLoadMore) {
					isLoading = false;
					// Removes the trailing loader row before doResult appends new rows, so the
					// next page follows the last organization directly.
					int postion = mItems.size()-1;

					if (mItems.get(postion) instanceof LoadingMoreType) {
						mItems.remove(postion);
						mAdapter.notifyItemRemoved(postion);
					}
				} else {
					mPullview.setRefreshing(false);
				}

				// A null result leaves the list unchanged after a refresh. After a load-more it
				// adds a FAIL loader row, which the textView2 click can retry.
				if (result != null) {
					doResult(false, isLoadMore, result);
				} else if (isLoadMore){
					mItems.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
					mAdapter.notifyDataSetChanged();
				}
			}
		});
		eduTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}

	/**
	 * isFirstPage is true only for the call from getData, and isLoadMore only for update(true).
	 * When both are false this is a filter refresh, which starts a fresh item list.
	 */
	private void doResult(boolean isFirstPage, boolean isLoadMore, Object result) {
		if (!isFirstPage && !isLoadMore) {
			mItems = new Items();
		}
		Items items = new Items();
		GetEduOrganizationListResponseData data = (GetEduOrganizationListResponseData)result;
		if ("false".equals(data.getHave_data())) {
			ChoiceToast.shorts(ChoiceClassActivity.this, "你选的条件太多了，查找失败");
		}

		// Keeps the response's rand value, which a refresh sets back to 0.
		rand = data.getRand();
		// Start index of the appended rows, used by notifyItemRangeInserted.
		int postion = mItems.size();
		for (int i = 0; i < data.getPage_info().getItems().size(); i++) {
			EduOrganizationItem organizationItem = data.getPage_info().getItems().get(i);
			// Row types cycle 1, 2, 3, 0 across organizations and carry on between pages. For
			// example, with size 8 and i 0 the type is (0 + 8 + 1) % 4 = 1.
			organizationItem.setType((i + size + 1)%4);
			items.add(organizationItem);
			// A horizontal course row is added only when the organization has at least one course.
			if (null != data.getPage_info().getItems().get(i).getCourse_page().getItems() && data.getPage_info().getItems().get(i).getCourse_page().getItems().size() > 0) {
				ChoiceClassData itemsData = new ChoiceClassData();
				itemsData.addAll(data.getPage_info().getItems().get(i).getCourse_page().getItems());
				items.add(itemsData);
			}
		}
		size += data.getPage_info().getItems().size();
		mItems.addAll(items);
		// For example, with max_page 3: page 1 gets a MORE loader and page 3 gets a ChoiceEnd. A
		// have_data value that is neither "true" nor "false" with more pages left gets neither
		// row.
		if ("true".equals(data.getHave_data()) && data.getPage_info().getMax_page() > page) {
			mItems.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
		}
		if ("false".equals(data.getHave_data()) || data.getPage_info().getMax_page() <= page) {
			mItems.add(new ChoiceEnd());
		}

		// The list must be set on the adapter before any notify call, since a refresh has replaced
		// the mItems instance.
		mAdapter.setItems(mItems);
		if (isFirstPage) {
			mFilterAdapter.setItems(filterItems);
			mFilterAdapter.notifyDataSetChanged();
			// On the first page the filter list is shown and the whole main list is redrawn.
			mAdapter.notifyDataSetChanged();
		} else {
			if (isLoadMore) {
				mAdapter.notifyItemRangeInserted(postion, mItems.size() - postion);
			} else {
				mAdapter.notifyDataSetChanged();
				// A refresh shows new results, so the list jumps back to the top.
				mRecyclerView.scrollToPosition(0);
			}
		}
		// Only reached on a non-null result, so the next load-more asks for the following page.
		++page;
	}

	/**
	 * Loads the filter tags, then requests the first organization page from inside that callback.
	 * That request is sent even when the tag result is null, but then no filter row is built.
	 */
	private void getData() {
		mPullview.setRefreshing(true);
		//先获取筛选标签，再在回调里请求机构列表
		new GetEduTagInfoTask(new TaskCallBack() {
			@Override
			public void onTaskDataCallback(Object result) {
				if (result != null) {
					GetEduTagInfoResponseData data = (GetEduTagInfoResponseData)result;
					if (null != data.getAge_tag() && data.getAge_tag().size() > 0) {
						ageTag.clear();
						for (int i = 0; i < data.getAge_tag().size(); i++) {
							data.getAge_tag().get(i).setType(2);
						}
						ageTag.addAll(data.getAge_tag());
					}

					if (null != data.getDistrict_list() && data.getDistrict_list().size() > 0) {
						districtList.clear();
						for (int i = 0; i < data.getDistrict_list().size(); i++) {
							// Leaves out districts whose id is "0" or whose name is empty.
							if (!"0".equals(data.getDistrict_list().get(i).getId()) && (!TextUtils.isEmpty(data.getDistrict_list().get(i).getName()))) {
								data.getDistrict_list().get(i).setType(1);
								districtList.add(data.getDistrict_list().get(i));
							}
						}
					}
					filterItems.clear();
					//ChoiceFilterData为多tag选择的数据
					ChoiceFilterData filterData = new ChoiceFilterData();
					//给二级标签记录所属一级标签的id
					for (int i = 0; i < data.getFirst_tag().size(); i++){
						for (int j = 0; j < data.getFirst_tag().get(i).getChild_edu_tag().size(); j++){
							data.getFirst_tag().get(i).getChild_edu_tag().get(j).setFirstId(data.getFirst_tag().get(i).getId());
						}
					}
					filterData.addAll(data.getFirst_tag());
					filterItems.add(filterData);
				}
				// The first page is requested with all filters empty.
				eduTask = new GetEduOrganizationListTask(page, perPage, "", "", "", "", 1, new TaskCallBack() {
					@Override
					public void onTaskDataCallback(Object result) {
						mPullview.setRefreshing(false);
						if (result != null) {
							doResult(true, false, result);
						}
					}
				});
				eduTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
		}).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}

	/**
	 * Joins the distinct parent ids in the order they first appear. For example, tags with
	 * firstIds a, b, a give "a,b". An empty or null list gives "".
	 */
	private String getFirstTag(ArrayList<ChoiceFilterItem> tags) {
		if (null == tags || tags.size() == 0) {
			return "";
		}
		ArrayList<String> firstId = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < tags.size(); i++) {
			if (!firstId.contains(tags.get(i).getFirstId())) {
				firstId.add(tags.get(i).getFirstId());
				sb.append(tags.get(i).getFirstId()).append(",");
			}
		}
		// Drops the trailing comma. The list is non-empty here, so at least one id has been
		// appended.
		return sb.substring(0, sb.length() - 1);
	}

	/**
	 * Joins each tag id with commas, keeping duplicates and list order. An empty or null list
	 * gives "".
	 */
	private String getKeyWord(ArrayList<ChoiceFilterItem> tags) {
		if (null == tags || tags.size() == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < tags.size(); i++) {
			sb.append(tags.get(i).getId()).append(",");
		}
		return sb.substring(0, sb.length() - 1);
	}

}
