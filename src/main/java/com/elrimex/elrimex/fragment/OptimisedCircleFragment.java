/*
 * Shows paged board and forum search results in a vertical list, fetching one page per search or
 * load-more request. doSearch and onLoadMoreRequested both call requestSearchAlbum, which runs a
 * SearchBoardAndForumTask on the shared limited executor and routes its result to
 * doParseSearchResult. That method uses getPageCount and setList, which read only
 * SearchForumResponseData, and then updates the adapter, the footer or empty view, and the
 * inherited pageNo. mSearchList is the list the adapter renders, so each change to it is paired
 * with an adapter notification.
 */
package com.elrimex.elrimex.fragment;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchCircleAdapter;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.SearchForumResponseData;
import com.elrimex.elrimex.databinding.FragmentOptimiseCircleBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.task.SearchBoardAndForumTask;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class OptimisedCircleFragment extends SearchBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private FragmentOptimiseCircleBinding mBinding;

    /**
     * Used both in the request and as the divisor for the page count.
     */
    public int pageSize = 15;
    private SearchCircleAdapter mAdapter;

    private ArrayList<CircleBBsItemResponseData> mSearchList;
    private SearchBoardAndForumTask searchBoardAndForumTask;

    @Override
    public void loadData() {
    }

    @Override
    public void onFilterChanged() {

    }

    @Override
    public void doSearch() {
        super.doSearch();
        mAdapter.setSearchKey(keyWord);
        requestSearchAlbum();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optimise_circle;
    }


    private void checkList(boolean isShowEnd) {
        if (mSearchList.size() == 0) {
            mAdapter.setEmptyView(getEmptyView());
        } else {
            if (isShowEnd) {
                mAdapter.setFooterView(getEndView());
            } else {
                mAdapter.removeAllFooterView();
            }
        }
    }

    public static OptimisedCircleFragment getInstance() {
        OptimisedCircleFragment fragment = new OptimisedCircleFragment();
        return fragment;
    }

    @Override
    public void initView() {
        mBinding = (FragmentOptimiseCircleBinding) getBinding();

        mSearchList = new ArrayList<>();
        mAdapter = new SearchCircleAdapter(mContext, mSearchList);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(llm);

        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLoadMoreRequested() {
        requestSearchAlbum();
    }

    private void requestSearchAlbum() {
        // On page 1 a running request is cancelled and replaced; on a later page it means a load
        // is in flight, so the new request is skipped.
        if (searchBoardAndForumTask != null && searchBoardAndForumTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (pageNo == 1) {
                searchBoardAndForumTask.cancel(true);
            } else {
                return;
            }
        }
        searchBoardAndForumTask = new SearchBoardAndForumTask(keyWord, pageNo, pageSize, false, false, data -> OptimisedCircleFragment.this.doParseSearchResult(data));
        searchBoardAndForumTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        // Requests cancellation, with interruption, of any in-flight search before teardown.
        if (searchBoardAndForumTask != null) {
            searchBoardAndForumTask.cancel(true);
        }
        super.onDestroy();
    }

    private void doParseSearchResult(Object object) {
        dismissProgressDialog();
        int oldSize = mSearchList.size();

        // A null result counts as a failure. Load-more shows its failed state, and on the first
        // page the keyword and the list are also cleared.
        if (object == null) {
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
        if (pageNo == 1) {
            mSearchList.clear();
        }

        // Example: a total of 31 with pageSize 15 gives ceil(2.07) = 3 pages. Any other result
        // type yields 0, which disables load-more.
        pageCount = getPageCount(object);
        boolean hasMore = pageNo < pageCount;
        mAdapter.setEnableLoadMore(hasMore);

        // Appends the page's items. A missing or empty list adds nothing, so the size stays at
        // oldSize and no insert is notified.
        setList(object);

        if (pageNo == 1) {
            mAdapter.notifyDataSetChanged();
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            if (mSearchList.size() > oldSize) {
                mAdapter.notifyItemRangeInserted(oldSize, mSearchList.size() - oldSize);
            }
        }
        // Runs before pageNo advances, so the end footer appears once page pageCount has been
        // shown. When pageCount is 0 and rows exist, the footer appears right away.
        checkList(pageNo >= pageCount);

        // Advanced only on success, so a failed page is requested again on the next load-more.
        pageNo++;
    }

    private int getPageCount(Object object) {
        if (object instanceof SearchForumResponseData) {
            SearchForumResponseData responseData = (SearchForumResponseData) object;
            return (int) Math.ceil((double) responseData.getTotal_count() / pageSize);
        }
        // Unrecognised result types count as zero pages.
        return 0;
    }

    private void setList(Object object) {
        if (object instanceof SearchForumResponseData) {
            SearchForumResponseData responseData = (SearchForumResponseData) object;
            if (responseData.getReturn_list() != null && responseData.getReturn_list().size() > 0) {
                mSearchList.addAll(responseData.getReturn_list());
            }
        }
    }
}
