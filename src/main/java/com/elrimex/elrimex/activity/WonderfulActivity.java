/*
 * Shows a paged list of recommended threads for the current city in a swipe-to-refresh
 * RecyclerView. onCreate binds the layout, wires the back button, builds the adapter and asks for
 * page 1. getData starts a GetWonderfulThreadByPositionTask whose callback removes the trailing
 * footer or stops the spinner, then hands the response to doData, which appends rows plus a MORE
 * footer while pages remain and advances page. Scrolling onto that footer fetches the next page, a
 * pull refresh resets page to 1 so the list is rebuilt, and an empty load-more result leaves a
 * FAIL footer.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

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
import com.elrimex.elrimex.task.GetWonderfulThreadByPositionTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

public class WonderfulActivity extends BaseFragmentActivity implements OnClickListener, OnRefreshListener {

    private MorenewsLayoutBinding mBinding;
    private AppMultiTypeAdapter mAdapter;
    private LinearLayoutManager mRecyclerManager;
    private Items items;

    /**
     * Set when a scroll-triggered load starts and cleared in doData, so repeated onScrolled calls
     * near the bottom start a single load-more request.
     */
    private boolean isLoading = false;

    /**
     * Next page to request; it advances only in doData when more pages exist, so a value of 1 also
     * tells the callback this is a fresh load.
     */
    private int page = 1;

    /**
     * Latest request, kept so getData can cancel it if it is still running.
     */
    private GetWonderfulThreadByPositionTask task;

    /**
     * Example: with page 1 and a max page of 3, the rows are added, then a MORE footer, and page
     * becomes 2; on page 3 the check 3 < 3 fails, so no footer is added and scrolling stops
     * loading.
     */
    private void doData(Object obj) {
        isLoading = false;
        GetRecommendThreadByPositionResponseData responseData = (GetRecommendThreadByPositionResponseData) obj;
        if (responseData != null) {
            // A zero total swaps the list for the empty-state layout; any rows are still appended.
            if (responseData.getTotal_count() == 0) {
                showEmpty();
            }
            ArrayList<RecThreadListEntity> entities = new ArrayList<>(responseData.getRecom_thread_list());
            items.addAll(entities);
            if (page < responseData.getMax_page()) {
                LoadingMoreType footer = new LoadingMoreType(LoadingMoreType.Type.MORE);
                items.add(footer);
                page++;
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isFooter is true for a load-more from the footer and false for the first load or a pull
     * refresh, which show the spinner instead.
     */
    private void getData(final boolean isFooter) {
        if (!isFooter)
            mBinding.mRefreshLayout.setRefreshing(true);
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
            if (isFooter) {
                mBinding.mRefreshLayout.setRefreshing(false);
            } else {
                isLoading = false;
            }
        }
        task = new GetWonderfulThreadByPositionTask(page, AppContent.getCityName(), new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object obj) {
                // The MORE footer that triggered this load is dropped first so new rows follow the
                // existing ones directly.
                if (isFooter) {
                    int size = items.size() - 1;
                    if (items.get(size) instanceof LoadingMoreType) {
                        items.remove(size);
                        mAdapter.notifyItemRemoved(size);
                    }
                } else {
                    mBinding.mRefreshLayout.setRefreshing(false);
                }
                // With no data, a load-more ends with a FAIL footer, while a first load or refresh
                // only stops the spinner.
                if (obj == null) {
                    if (isFooter) {
                        LoadingMoreType footer = new LoadingMoreType(LoadingMoreType.Type.FAIL);
                        items.add(footer);
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // Page 1 means a first load or refresh, so old rows are replaced rather than
                // extended.
                if (page == 1) {
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                }
                doData(obj);
            }
        });

        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Must run before getData, since the task callback and the scroll listener read items and
     * mAdapter; one provider renders thread rows and one the footer.
     */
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
        GetRecommendProvider getInterestProvider = new GetRecommendProvider(WonderfulActivity.this);
        mAdapter.register(RecThreadListEntity.class, getInterestProvider);
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(WonderfulActivity.this));
        mBinding.mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mBinding.forumLeftBtnLayout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                finish();

            }
        });
        mBinding.shareBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Fires once the last item is on screen, e.g. 21 items (20 threads plus footer) with
            // position 20 visible, and only if that item is a MORE footer and no load is running.
            int count = mRecyclerManager.getItemCount();
            int completelyVisible = mRecyclerManager.findLastVisibleItemPosition();
            if (count > 0 && completelyVisible + 1 == count) {
                if (items.get(items.size() - 1) instanceof LoadingMoreType
                        && ((LoadingMoreType) items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE) {
                    if (!isLoading) {
                        isLoading = true;
                        getData(true);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.morenews_layout);

        setListener();
        init();
        getData(false);
    }

    public static void open(Activity activity, long bid) {
        open(activity);
    }

    /**
     * A null activity is ignored.
     */
    public static void open(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, WonderfulActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Hides the whole refresh layout, list included, and shows the no-content layout.
     */
    private void showEmpty() {
        mBinding.mRefreshLayout.setVisibility(View.GONE);
        mBinding.noPublishLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // A click on textView2 expects the last item to be a footer; it is set back to MORE and
        // the next page is requested again.
        switch (v.getId()) {
            case R.id.textView2:
                ((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                getData(true);
                break;

            default:
                break;
        }


    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback clear the list before the fresh rows are added.
        page = 1;
        getData(false);

    }
}
