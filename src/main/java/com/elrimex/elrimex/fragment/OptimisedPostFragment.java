/*
 * Shows post search results as a paged list, with a sort-order switch, a category strip and a
 * related-topic row above it. doSearch and load-more both go through requestPost, which starts a
 * background search task for the current keyword, sort order, page and selected category. The
 * task's result comes back to doParseSearchResult, which fills mSearchList through setList and
 * then updates the adapter, the paging state and the footer. The inherited pageNo and pageCount
 * decide whether load-more stays on and whether the end footer shows. The category list is built
 * from the first page and then kept, with selectName and each entry's isSelect flag tracking the
 * choice.
 */
package com.elrimex.elrimex.fragment;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.adapter.SearchPostAdapter;
import com.elrimex.elrimex.adapter.SearchPostSortAdapter;
import com.elrimex.elrimex.adapter.SearchPostSortAllAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.SearchNovelResponseData;
import com.elrimex.elrimex.databinding.FragmentOptimisePostBinding;
import com.elrimex.elrimex.databinding.SearchTagItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.SearchListResponseData;
import com.elrimex.elrimex.model.SearchPostModel;
import com.elrimex.elrimex.model.SearchPostSortModel;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.task.SearchThreadAllBaFTask;
import com.elrimex.elrimex.view.CenterLayoutManager;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class OptimisedPostFragment extends SearchBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private SearchPostAdapter mAdapter;
    /**
     * Backing list handed to mAdapter in initView; it is changed in place, so every change to it
     * must be followed by a matching notify call on the adapter.
     */
    private ArrayList<SearchPostModel> mSearchList;

    private FragmentOptimisePostBinding mBinding;
    private SearchThreadAllBaFTask getThreadTask;
    public int pageSize = 10;
    /**
     * Sort order sent with each request; 2 is the default, and setBold maps 2 to type1, 1 to type2
     * and 0 to type3.
     */
    public ObservableInt orderBy = new ObservableInt(2); // 默认排序方式
    public LinearLayoutManager sortLayoutManager;
    /**
     * Category entries shared by sortAdapter and sortAllAdapter, so a change to the selection
     * shows in both views.
     */
    private final ArrayList<SearchPostSortModel> sortList = new ArrayList<>();
    /**
     * Category sent with each request; it is compared with each entry's name to decide which one
     * is marked selected, and starts at the default name.
     */
    public String selectName = "全部";
    private SearchPostSortAdapter sortAdapter;
    private SearchPostSortAllAdapter sortAllAdapter;

    /**
     * Related tags shown in businessTags; refilled only from first-page results.
     */
    private final List<ThreadTag> tags = new ArrayList<>();
    private TagAdapter<ThreadTag> adapter;

    /**
     * An empty list gets the empty view; otherwise the end footer is shown when isEnd is true and
     * removed when it is false.
     */
    private void checkList(boolean isEnd) {
        if (mSearchList.size() == 0)
            mAdapter.setEmptyView(getEmptyView());
        else {
            if (isEnd)
                mAdapter.setFooterView(getEndView());
            else
                mAdapter.removeAllFooterView();
        }
    }

    public static OptimisedPostFragment getInstance() {
        return new OptimisedPostFragment();
    }

    @Override
    public void onLoadMoreRequested() {
        requestPost();
    }

    private int getPageCount(Object obj) {
        int cout = 0;
        if (obj instanceof SearchNovelResponseData) {
            // Rounds up, so a total of 23 with pageSize 10 gives ceil(2.3) = 3 pages. Any other
            // result type gives 0, which turns load-more off and shows the end footer.
            cout = (int) Math.ceil(((double) ((SearchNovelResponseData) (obj)).getTotal_count()) / pageSize);
        }
        return cout;
    }

    private void doParseSearchResult(Object obj) {
        dismissProgressDialog();
        // Size before this page is added, used later to notify only the newly inserted range.
        int num = mSearchList.size();
        // A null result counts as a failed load. On the first page the keyword and list are also
        // cleared, and pageNo is not advanced, so a later load-more asks for the same page again.
        if (obj == null) {
            mAdapter.loadMoreFail();
            if (pageNo == 1) {
                keyWord = "";
                mSearchList.clear();
                mAdapter.notifyDataSetChanged();
            }

            checkList(false);
            return;
        }

        mAdapter.loadMoreComplete();
        // A new first page replaces all earlier results.
        if (pageNo == 1) {
            mSearchList.clear();
        }
        // pageCount is set before setList and checkList because both the load-more switch and the
        // end footer compare it with the current pageNo.
        pageCount = getPageCount(obj);
        mAdapter.setEnableLoadMore(pageNo < pageCount);
        setList(obj);

        // The first page redraws everything and scrolls to the top; later pages only notify the
        // appended range, so 10 items before and 20 after gives an insert of 10 items at position
        // 10.
        if (pageNo == 1) {
            //数据初始化或发生改变，需要刷新列表
            mAdapter.notifyDataSetChanged();
            mBinding.recyclerView.scrollToPosition(0);
        } else if (mSearchList.size() > num) {
            //从第二页开始，已加载出来的数据不用刷新，只是在后面添加新加载的数据
            mAdapter.notifyItemRangeInserted(num, mSearchList.size() - num);
        }
        // With pageCount 3 the end footer appears once page 3 is parsed; pageNo then moves on to
        // the next page to request.
        checkList(pageNo >= pageCount);
        pageNo++;
    }

    private void requestPost() {
        // A running request is cancelled before the new one starts, so a new search or sort change
        // does not run alongside the older request.
        if (null != getThreadTask && getThreadTask.getStatus() == AsyncTask.Status.RUNNING) {
            getThreadTask.cancel(true);
        }
        getThreadTask = new SearchThreadAllBaFTask(keyWord, AppContent.getCityName(), orderBy.get(), 6, false,
                pageNo, pageSize, selectName, this::doParseSearchResult);
        getThreadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        // The pending request is cancelled so it does not keep running after the fragment is
        // destroyed.
        if (getThreadTask != null) {
            getThreadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }

    /**
     * Bolds the label of the current sort order and unbolds the other two.
     */
    private void setBold() {
        mBinding.type1.getPaint().setFakeBoldText(orderBy.get() == 2);
        mBinding.type2.getPaint().setFakeBoldText(orderBy.get() == 1);
        mBinding.type3.getPaint().setFakeBoldText(orderBy.get() == 0);
    }

    @Override
    public void onFilterChanged() {

    }

    @Override
    public void doSearch() {
        super.doSearch();
        mAdapter.setSearchKey(keyWord);
        requestPost();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optimise_post;
    }

    @Override
    public void resetSearchState() {
        // Restores the default sort order and selects the first category. The category entries
        // themselves are kept, and setList only fills sortList while it is empty, so they are not
        // rebuilt from the next result.
        orderBy.set(2);
        selectName = "全部";
        setBold();
        mBinding.viewShrink.setVisibility(View.GONE);
        if (sortList.size() > 0) {
            for (int index = 0; index < sortList.size(); index++) {
                sortList.get(index).getIsSelect().set(index == 0);
            }
            mBinding.sortView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void initView() {
        loadData();
        mBinding = (FragmentOptimisePostBinding) getBinding();
        mBinding.setModelView(this);
        // Matches the default orderBy of 2, which setBold maps to type1.
        mBinding.type1.getPaint().setFakeBoldText(true);
        mSearchList = new ArrayList<>();
        // The adapter reads the same list object that setList later fills.
        mAdapter = new SearchPostAdapter(activity, mSearchList);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Both category adapters share sortList and the same click listener.
        sortAdapter = new SearchPostSortAdapter(sortList, sortItemClickListener);
        sortLayoutManager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        mBinding.sortView.setLayoutManager(sortLayoutManager);
        mBinding.sortView.setAdapter(sortAdapter);

        sortAllAdapter = new SearchPostSortAllAdapter(sortList, sortItemClickListener);
        GridLayoutManager manager1 = new GridLayoutManager(activity, 4);
        mBinding.sortAllView.setLayoutManager(manager1);
        mBinding.sortAllView.setAdapter(sortAllAdapter);

        // Limits the topic row to one line.
        mBinding.businessTags.maxLine = 1;

        adapter = new TagAdapter<ThreadTag>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, ThreadTag entity) {
                // A view is inflated for each tag; clicking it logs a statistics event and opens
                // the tag list screen with the tag's name, id and city.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tag_item, parent, false);
                SearchTagItemBinding itemBinding = DataBindingUtil.bind(view);
                if (itemBinding != null) {
                    itemBinding.tv.setText(entity.getName());
                    itemBinding.tv.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            CommonUtil.setStatistics("430001_%s", entity.getName());
                            TagListActivity.start(activity, entity.getName(), entity.getId(), entity.getCity_name());
                        }
                    });
                }
                return view;
            }
        };
        mBinding.businessTags.setAdapter(adapter);
    }

    @Override
    public void onPopupDismissed() {

    }

    /**
     * Appends to mSearchList in a fixed order: at most one shop block when shop info is non-empty,
     * one board entry, each non-null deploy thread as type 4, then each thread.
     */
    private void setList(Object obj) {
        if (obj instanceof SearchNovelResponseData) {
            SearchNovelResponseData searchNovelResponseData = (SearchNovelResponseData) obj;

            if (null != searchNovelResponseData.getShop_info_list() && !searchNovelResponseData.getShop_info_list().isEmpty()) {
                mSearchList.add(new SearchPostModel(searchNovelResponseData.getShop_info_list(), searchNovelResponseData.getShop_info_count()));
            }

            if (null != searchNovelResponseData.getSearch_deploy_board()) {
                mSearchList.add(new SearchPostModel(searchNovelResponseData.getSearch_deploy_board(), keyWord));
            }

            if (null != searchNovelResponseData.getSearch_deploy_thread() && searchNovelResponseData.getSearch_deploy_thread().size() > 0) {
                for (int i = 0; i < searchNovelResponseData.getSearch_deploy_thread().size(); i++) {
                    if (null != searchNovelResponseData.getSearch_deploy_thread().get(i)) {
                        SearchListResponseData data = searchNovelResponseData.getSearch_deploy_thread().get(i);
                        mSearchList.add(new SearchPostModel(data, 4));
                    }
                }
            }

            if (null != searchNovelResponseData.getThread_list() && searchNovelResponseData.getThread_list().size() > 0) {
                for (int i = 0; i < searchNovelResponseData.getThread_list().size(); i++) {
                    mSearchList.add(new SearchPostModel(searchNovelResponseData.getThread_list().get(i)));
                }
            }

            // Categories are read only on the first page and only while sortList is empty, so they
            // stay fixed after the first successful search; the entry equal to selectName starts
            // selected. The strip is hidden when no categories came back.
            if (pageNo == 1 && sortList.size() == 0) {
                if (null != searchNovelResponseData.getCategory_name_list() && searchNovelResponseData.getCategory_name_list().size() > 0) {
                    for (int i = 0; i < searchNovelResponseData.getCategory_name_list().size(); i++) {
                        String name = searchNovelResponseData.getCategory_name_list().get(i);
                        sortList.add(new SearchPostSortModel(name, new ObservableBoolean(selectName.equals(name))));
                    }
                }
                sortAdapter.notifyDataSetChanged();
                sortAllAdapter.notifyDataSetChanged();
                mBinding.sortLayout.setVisibility(sortList.size() == 0 ? View.GONE : View.VISIBLE);
            }

            // 相关话题
            if (pageNo == 1) {
                // On each first page the tags are replaced, and the topic row is hidden when none
                // came back.
                if (null != searchNovelResponseData.getTag_list() && searchNovelResponseData.getTag_list().size() > 0) {
                    tags.clear();
                    tags.addAll(searchNovelResponseData.getTag_list());
                    adapter.notifyDataChanged();
                    mBinding.topicLayout.setVisibility(View.VISIBLE);
                } else {
                    tags.clear();
                    adapter.notifyDataChanged();
                    mBinding.topicLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Actions 0, 1 and 2 set the sort order to 2, 1 and 0 and search again; 3 logs a statistics
     * event and shows viewShrink, and 4 hides it.
     */
    public void onClickAction(int action) {
        switch (action) {
            case 0:
                orderBy.set(2);
                setBold();
                doSearch();
                break;
            case 1:
                orderBy.set(1);
                setBold();
                doSearch();
                break;
            case 2:
                orderBy.set(0);
                setBold();
                doSearch();
                break;
            case 3:
                CommonUtil.setStatistics("430002_%s_%s_%s", AppContent.getCityName(), keyWord, "more");
                mBinding.viewShrink.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.viewShrink.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clicking the name that is already selected does nothing. Otherwise the selection flag moves
     * to the clicked position, the strip scrolls there, viewShrink is closed and a new search
     * runs.
     */
    public BaseQuickAdapter.OnItemClickListener sortItemClickListener = (adapter, view, position) -> {
        List<SearchPostSortModel> list = adapter.getData();
        String name = ((SearchPostSortModel) list.get(position)).getName();
        if (!name.equals(selectName)) {
            selectName = name;
            for (int index = 0; index < list.size(); index++) {
                ((SearchPostSortModel) list.get(index)).getIsSelect().set(index == position);
            }
            mBinding.sortView.smoothScrollToPosition(position);
            mBinding.viewShrink.setVisibility(View.GONE);
            doSearch();
            // The default category is logged as "all"; any other is logged by its name.
            CommonUtil.setStatistics("430002_%s_%s_%s", AppContent.getCityName(), keyWord, "全部".equals(name) ? "all" : name);
        }
    };

}
