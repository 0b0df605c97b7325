/*
 * Shows paged picture search results in a two-column staggered grid and lets the user switch
 * between two picture types. A type switch via tv1 or tv2, a new search, and load-more all end in
 * searchPic, which runs a SearchPictureTask with the current picType on the shared limited
 * executor. doParseSearchResult then merges the page into mSearchList, updates the adapter and the
 * footer or empty view, and advances the inherited pageNo. picType is an observable bound through
 * setModelView, so the layout can follow it. A scroll listener re-balances the columns when the
 * grid comes to rest at the top.
 */
package com.elrimex.elrimex.fragment;

import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchPicAdapter;
import com.elrimex.elrimex.communication.data.SearchPictureResponseData;
import com.elrimex.elrimex.databinding.FragmentOptimisePicBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.SearchPicData;
import com.elrimex.elrimex.task.SearchPictureTask;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SearchPicItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class OptimisedPicFragment extends SearchBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private FragmentOptimisePicBinding mBinding;
    private SearchPicAdapter mAdapter;
    private ArrayList<SearchPicData> mSearchList;
    private SearchPictureTask mTask;
    /**
     * Column count shared by the layout manager, the item decoration and the per-column position
     * array in the scroll listener.
     */
    private final int spanCount = 2;


    public int pageSize = 10;
    /**
     * Picture type sent with each request. It starts at 2, the value tv1 selects; tv2 selects 1.
     */
    public ObservableInt picType = new ObservableInt(2);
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
        searchPic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optimise_pic;
    }
    @Override
    public void resetSearchState() {
        // Restores the value tv1 selects, which is also the field's starting value.
        picType.set(2);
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
    public static OptimisedPicFragment getInstance() {
        OptimisedPicFragment fragment = new OptimisedPicFragment();
        return fragment;
    }
    @Override
    public void initView() {
        loadData();
        mBinding = (FragmentOptimisePicBinding) getBinding();
        // Binds this fragment to the layout so its views can read picType.
        mBinding.setModelView(this);

        mSearchList = new ArrayList<>();
        mAdapter = new SearchPicAdapter(mContext, mSearchList);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);
        StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the manager does not re-balance columns on its own, so the scroll
        // listener below does it when the top is reached.
        staggered.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recyclerView.setLayoutManager(staggered);
        // Passing spanCount keeps the decoration in step with the column count.
        mBinding.recyclerView.addItemDecoration(new SearchPicItemDecoration(spanCount,30));
        mBinding.recyclerView.addOnScrollListener(onScrollListener);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.tv1.setOnClickListener(this);
        mBinding.tv2.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // Acts only when the type changes, so tapping the selected option neither logs a
                // statistics event nor re-runs the search.
                if (picType.get() != 2) {
                    // The statistics string joins an event code, the city name and the current
                    // keyword with underscores.
                    setStatistics("410133" + "_" + cityName + "_" + keyWord);
                    picType.set(2);
                    // doSearch passes the keyword to the adapter again and requests results with
                    // the new picType.
                    doSearch();
                }
                break;
            case R.id.tv2:
                if (picType.get() != 1) {
                    setStatistics("410131" + "_" + cityName + "_" + keyWord);
                    picType.set(1);
                    doSearch();
                }
                break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        searchPic();
    }

    private void searchPic() {

        // On page 1 a running task is cancelled so a type switch or new keyword replaces it; on
        // later pages a running task means a load is in flight, so the duplicate is skipped.
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (pageNo == 1) {
                mTask.cancel(true);
            } else {
                return;
            }
        }
        mTask = new SearchPictureTask(pageNo, pageSize, keyWord, picType.get(), data -> OptimisedPicFragment.this.doParseSearchResult(data));
        mTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        if (mTask != null) {
            mTask.cancel(true);
        }
        super.onDestroy();
    }

    private void doParseSearchResult(Object object) {
        dismissProgressDialog();
        int oldSize = mSearchList.size();

        // A null result counts as a failure. On the first page the keyword and rows are also
        // cleared, and checkList then shows the empty view.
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

        SearchPictureResponseData responseData = (SearchPictureResponseData) object;
        // Example: a total of 25 with pageSize 10 gives ceil(2.5) = 3 pages, so page 3 disables
        // load-more and checkList shows the end footer.
        pageCount = (int) Math.ceil((double) responseData.getTotal_count() / pageSize);
        boolean hasMore = pageNo < pageCount;
        mAdapter.setEnableLoadMore(hasMore);

        if (responseData.getPic_list() != null && responseData.getPic_list().size() > 0) {
            mSearchList.addAll(responseData.getPic_list());
        }

        if (pageNo == 1) {
            mAdapter.notifyDataSetChanged();
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            // Only appended items are announced, which avoids re-laying out the items already in
            // the grid.
            if (mSearchList.size() > oldSize) {
                mAdapter.notifyItemRangeInserted(oldSize, mSearchList.size() - oldSize);
            }
        }

        checkList(pageNo >= pageCount);

        // Advanced only on success, so a failed page is requested again on the next load-more.
        pageNo++;
    }
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Checked only once scrolling has stopped.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // One slot per column, since the layout manager reports one position for each
                // column.
                final int[] positions = new int[spanCount];
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(positions); // 找出第一个完全可见的itemPosition
                    // 查看是否有一列的第一个完全可见项是第0项
                    for (int position : positions) {
                        if (position == 0) { // 检测到顶部了，重新分配各列
                            // Clears the stored item-to-column mapping and requests a layout. The
                            // break stops once one column has matched, so this runs at most once
                            // per idle event.
                            layoutManager.invalidateSpanAssignments();
                            break;
                        }
                    }
                }
            }
        }

    };
}
