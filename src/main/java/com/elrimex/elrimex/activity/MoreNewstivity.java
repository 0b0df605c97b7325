/*
 * Shows a paged list of recommended threads for the city held by AppContent, with pull-to-refresh
 * and load-more on scroll. getData runs one GetRecommendThreadByPositionTask for the page in the
 * page field. Its callback either removes the loading footer or stops the spinner, clears the list
 * when page 1 comes back, and passes the data to doData. doData appends the threads and, while
 * more pages remain, adds a MORE footer and moves page on. The scroll listener requests that next
 * page when the footer comes into view, and onRefresh starts again from page 1.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.GetRecommendProvider;
import com.elrimex.elrimex.communication.data.GetRecommendThreadByPositionResponseData;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.databinding.MorenewsLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.task.GetRecommendThreadByPositionTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 更多新闻
 */
public class MoreNewstivity extends BaseFragmentActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private MorenewsLayoutBinding mBinding;
    private AppMultiTypeAdapter mAdapter;
    private GetRecommendThreadByPositionTask task;
    private LinearLayoutManager mRecyclerManager;
    private Items items;
    /**
     * Set by the scroll listener before a load-more request and cleared in doData, so scrolling
     * cannot start a second request for the same page. A null result skips doData and leaves it
     * set, so after a failure only the retry in onClick requests more.
     */
    private boolean isLoading = false;

    /**
     * Page number for the next request: starts at 1, rises only in doData when more pages remain,
     * and onRefresh sets it back to 1.
     */
    private int page = 1;

    public static void open(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, MoreNewstivity.class);
        activity.startActivity(intent);
    }

    public static void open(Activity activity, long bid) {
        open(activity);
    }

    /**
     * For example, page 1 with max_page 3 adds the threads plus a MORE footer and sets page to 2,
     * while page 3 adds no footer and leaves page at 3, so scrolling stops loading. A total_count
     * of 0 switches to the empty view, but the thread list is still appended.
     */
    private void doData(Object object) {
        isLoading = false;
        GetRecommendThreadByPositionResponseData data = (GetRecommendThreadByPositionResponseData) object;
        if (data != null) {
            if (data.getTotal_count() == 0) {
                showEmpty();
            }
            List<RecThreadListEntity> listEntities = new ArrayList<>(data.getRecom_thread_list());
            items.addAll(listEntities);
            if (page < data.getMax_page()) {
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page++;
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getData(final boolean isLoadMore) {
        if (!isLoadMore) {
            mBinding.mRefreshLayout.setRefreshing(true);
        }
        // Cancels an earlier request that is still running, so the task field always holds the
        // newest one.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
        task = new GetRecommendThreadByPositionTask(page, AppContent.INSTANCE.getCityName(), new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object object) {
                // A load-more result first drops the trailing footer, whether the request
                // succeeded or failed; a refresh result turns off the spinner instead.
                if (isLoadMore) {
                    int position = items.size() - 1;
                    if (items.get(position) instanceof LoadingMoreType) {
                        items.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                } else {
                    mBinding.mRefreshLayout.setRefreshing(false);
                }

                // A failed load-more puts a FAIL footer where the removed one was; a failed
                // refresh leaves the current list as it is.
                if (object == null) {
                    if (isLoadMore) {
                        items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // Page 1 replaces the list instead of extending it, which is how a refresh
                // discards the old threads.
                if (page == 1) {
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                }
                doData(object);
            }

        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void init() {
        items = new Items();
        mBinding.mRefreshLayout.setOnRefreshListener(this);
        mBinding.mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.mRefreshLayout.setColorSchemeResources(R.color.color_primary);
        mBinding.mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        mRecyclerManager = new LinearLayoutManager(this);
        mBinding.mRecyclerView.setLayoutManager(mRecyclerManager);
        mBinding.mRecyclerView.addOnScrollListener(onScrollListener);
        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        GetRecommendProvider provider = new GetRecommendProvider(this);
        mAdapter.register(RecThreadListEntity.class, provider);
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mBinding.mRecyclerView.setAdapter(mAdapter);
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = mRecyclerManager.getItemCount();
            int lastVisibleItemPosition = mRecyclerManager.findLastVisibleItemPosition();
            // Loads more only when the last adapter position is visible and the last item is a
            // MORE footer. With 20 threads and a footer, totalItemCount is 21, and the request
            // fires once the last visible position reaches 20. A FAIL footer or a list with no
            // footer never triggers it.
            if (totalItemCount > 0 && lastVisibleItemPosition + 1 == totalItemCount && items.get(items.size() - 1) instanceof LoadingMoreType) {
                if (((LoadingMoreType) items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE && !isLoading) {
                    isLoading = true;
                    getData(true);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.morenews_layout);
        setListener();
        // init creates items and mAdapter, which the request's callback fills, before the first
        // load starts the spinner.
        init();
        getData(false);
    }

    private void setListener() {
        mBinding.forumLeftBtnLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        mBinding.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Hides the whole refresh layout, list included, and shows the no-content view; nothing in
     * this class makes the list visible again.
     */
    private void showEmpty() {
        mBinding.mRefreshLayout.setVisibility(View.GONE);
        mBinding.noPublishLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry for a failed load-more. The last item is cast to LoadingMoreType, so a footer
            // must be last. It is switched back to MORE and the next page is requested directly,
            // without the isLoading check.
            case R.id.textView2:
                int size = items.size();
                ((LoadingMoreType) items.get(size - 1)).setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                getData(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the callback clear the list; a request still running is
        // cancelled inside getData.
        page = 1;
        getData(false);
    }

}
