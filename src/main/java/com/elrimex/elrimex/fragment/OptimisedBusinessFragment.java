/*
 * Shows paged shop search results in a vertical list and loads further pages when the adapter asks
 * for more. doSearch and onLoadMoreRequested both go through SearchBusiness, which starts a
 * SearchShopInfoTask on the shared limited executor. The task's callback feeds
 * doParseSearchResult, which merges the page into mSearchList, updates the adapter and footer, and
 * advances the inherited pageNo. mSearchList is the list the adapter renders, so each change to it
 * is paired with an adapter notification. initView must run before either search entry point,
 * since both use the adapter it creates.
 */
package com.elrimex.elrimex.fragment;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchBusinessAdapter;
import com.elrimex.elrimex.communication.data.SearchShopInfoResponseData;
import com.elrimex.elrimex.databinding.FragmentOptimiseBusinessBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.ShopListBean;
import com.elrimex.elrimex.task.SearchShopInfoTask;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class OptimisedBusinessFragment extends SearchBaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Results requested per page and the divisor for the page count, so changing it changes
     * pageCount for the same total.
     */
    public int pageSize = 20;
    private SearchBusinessAdapter mAdapter;

    private SearchShopInfoTask mTask;
    private FragmentOptimiseBusinessBinding mBinding;
    private ArrayList<ShopListBean> mSearchList;

    @Override
    public void loadData() {
    }

    private void SearchBusiness() {
        // A running task on page 1 is cancelled so the new search replaces it. On a later page a
        // running task is a load already in flight, so duplicate load-more requests are dropped.
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (pageNo == 1) {
                mTask.cancel(true);
            } else {
                return;
            }
        }
        // The callback hands the raw result to doParseSearchResult, which treats null as a failed
        // request.
        mTask = new SearchShopInfoTask(pageNo, pageSize, keyWord, data -> OptimisedBusinessFragment.this.doParseSearchResult(data));
        mTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        mAdapter.setEmptyView(getEmptyView());
    }

    private void doParseSearchResult(Object object) {
        dismissProgressDialog();

        // Recorded before any change so that later-page inserts can be reported as a range
        // starting here.
        int oldSize = mSearchList.size();
        if (object == null) {
            mAdapter.loadMoreFail();
            // A failed first page clears the keyword and the list, while a failed later page keeps
            // the rows already shown.
            if (pageNo == 1) {
                keyWord = "";
                mSearchList.clear();
                mAdapter.notifyDataSetChanged();
            }
            checkList(false);
            return;
        }
        SearchShopInfoResponseData responseData = (SearchShopInfoResponseData) object;

        mAdapter.loadMoreComplete();
        if (pageNo == 1) {
            mSearchList.clear();
        }

        // Example: a total of 45 with pageSize 20 gives ceil(2.25) = 3 pages, so loading page 3
        // leaves hasMore false and disables load-more.
        pageCount = (int) Math.ceil((double) responseData.getTotal_count() / pageSize);
        boolean hasMore = pageNo < pageCount;
        mAdapter.setEnableLoadMore(hasMore);

        if (responseData.getShop_list() != null && responseData.getShop_list().size() > 0) {
            mSearchList.addAll(responseData.getShop_list());
        }

        if (pageNo == 1) {
            mAdapter.notifyDataSetChanged();
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            // Only the appended rows are announced; nothing is notified when the page added no
            // items.
            if (mSearchList.size() > oldSize) {
                mAdapter.notifyItemRangeInserted(oldSize, mSearchList.size() - oldSize);
            }
        }

        // Advanced after rendering, so the next request, including the retry below, asks for the
        // following page.
        pageNo++;

        if (mSearchList.isEmpty()) {
            // retry the following pages a few times before showing the empty view
            if (pageNo <= 3) {
                // Starting from page 1, empty pages 1, 2 and 3 leave pageNo at 2, 3 and 4, so at
                // most two follow-up requests are posted before the empty view appears.
                mBinding.recyclerView.post(this::SearchBusiness);
            } else {
                mAdapter.setEmptyView(getEmptyView());
            }
        } else {
            if (!hasMore) {
                mAdapter.setFooterView(getEndView());
            } else {
                mAdapter.removeAllFooterView();
            }
        }
    }


    /**
     * Shows the empty view when there are no rows; otherwise isShowEnd decides whether the end
     * footer is shown or removed.
     */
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

    @Override
    public void onFilterChanged() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optimise_business;
    }

    @Override
    public void doSearch() {
        super.doSearch();
        mAdapter.setSearchKey(keyWord);
        SearchBusiness();
    }

    public static OptimisedBusinessFragment getInstance() {
        OptimisedBusinessFragment fragment = new OptimisedBusinessFragment();
        return fragment;
    }

    @Override
    public void initView() {
        mSearchList = new ArrayList<>();
        mBinding = (FragmentOptimiseBusinessBinding) getBinding();
        mAdapter = new SearchBusinessAdapter(mContext, mSearchList);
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
    public void onDestroy() {
        // Cancels any in-flight search with interruption and drops the reference before teardown.
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        SearchBusiness();
    }

}
