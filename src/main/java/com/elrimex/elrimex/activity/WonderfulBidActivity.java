/*
 * Shows the album list for the bid passed in the intent in a swipe-to-refresh RecyclerView, loaded
 * page by page through MyHelper.getAlbumList. getData observes each reply on the main thread,
 * bound to ON_DESTROY through AutoDispose, and its handler removes the trailing footer or stops
 * the spinner before doData appends rows plus a MORE footer while pages remain. Scrolling onto
 * that footer loads the next page; a pull refresh resets page to 1 and bumps mRefreshCount so
 * replies to earlier requests are dropped. A failed load-more leaves a FAIL footer, and a click on
 * textView2 turns it back into a new request.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.GetAlbumProvider;
import com.elrimex.elrimex.common.MyHelper;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.databinding.MorenewsLayoutBinding;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

public class WonderfulBidActivity extends BaseFragmentActivity implements OnClickListener, OnRefreshListener {

    private MorenewsLayoutBinding mBinding;
    private AppMultiTypeAdapter mAdapter;
    private LinearLayoutManager mRecyclerManager;
    private Items items;

    /**
     * Guards against overlapping scroll-triggered loads; set in onScrolled and cleared in doData
     * or the error handler.
     */
    private boolean isLoading = false;

    /**
     * Next page to request; doData advances it only when more pages exist, and a value of 1 means
     * the list is being rebuilt.
     */
    private int page = 1;

    /**
     * Generation counter raised on each refresh. Example: a load started at count 0 that replies
     * after a refresh raised it to 1 is ignored, so it cannot clear or extend the new list.
     */
    private int mRefreshCount = 0;

    /**
     * Read from the "bid" extra, 0 when absent; used by both the request and the album row
     * provider.
     */
    private long mBid = 0;

    /**
     * Example: page 2 of a total of 2 adds its rows without a footer, so scrolling triggers no
     * further loads; page 1 of 2 adds a footer and moves page to 2.
     */
    private void doData(Object obj) {
        isLoading = false;
        GetAlbumListResponseData responseData = (GetAlbumListResponseData) obj;
        if (responseData != null) {
            // A zero total shows the empty-state layout in place of the list; any rows are still
            // appended.
            if (responseData.getTotal_count() == 0) {
                showEmpty();
            }
            ArrayList<AlbumInfo> albumInfos = new ArrayList<>(responseData.getReturnList());
            items.addAll(albumInfos);
            if (page < responseData.getTotal_page()) {
                LoadingMoreType footer = new LoadingMoreType(LoadingMoreType.Type.MORE);
                items.add(footer);
                page++;
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isFooter is true for a load-more and false for the first load or a refresh, which show the
     * spinner instead.
     */
    private void getData(final boolean isFooter) {
        if (!isFooter)
            mBinding.mRefreshLayout.setRefreshing(true);
        // Captured per request and compared in both handlers, which turns replies from before the
        // latest refresh into no-ops.
        final int refreshCount = mRefreshCount;
        // Handlers touch views and the adapter, hence the main-thread observeOn; the subscription
        // is disposed at ON_DESTROY so it does not outlive the activity.
        MyHelper.getAlbumList(page, mBid).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(t -> {
                    if (refreshCount != mRefreshCount) {
                        return;
                    }
                    // Drops the MORE footer that started this load so new rows follow the existing
                    // ones directly.
                    if (isFooter) {
                        int size = items.size() - 1;
                        if (items.get(size) instanceof LoadingMoreType) {
                            items.remove(size);
                            mAdapter.notifyItemRemoved(size);
                        }
                    } else {
                        mBinding.mRefreshLayout.setRefreshing(false);
                    }
                    // A null result, or the empty one getAlbumList gives for a failed request
                    // (no returnList), means the page failed. On load-more, a FAIL footer replaces
                    // the removed one so the user can retry.
                    if (t == null || t.getReturnList() == null) {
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
                    doData(t);
                }, e -> {
                    if (refreshCount != mRefreshCount) {
                        return;
                    }
                    // Cleared here as well so a failed load-more does not block later
                    // scroll-triggered loads.
                    isLoading = false;
                    if (isFooter) {
                        int size = items.size() - 1;
                        if (size >= 0 && items.get(size) instanceof LoadingMoreType) {
                            ((LoadingMoreType) items.get(size)).setType(LoadingMoreType.Type.FAIL);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mBinding.mRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void init() {
        // Must be read before the provider is built and the first getData runs, since both use
        // mBid.
        mBid = getIntent().getLongExtra("bid", 0);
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
        // One provider renders album rows for this bid and the other the footer, so both item
        // types share the list.
        GetAlbumProvider getInterestProvider = new GetAlbumProvider(WonderfulBidActivity.this, mBid);
        mAdapter.register(AlbumInfo.class, getInterestProvider);
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(WonderfulBidActivity.this));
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
            int count = mRecyclerManager.getItemCount();
            int completelyVisible = mRecyclerManager.findLastVisibleItemPosition();
            // Loads the next page once the last item is visible, it is a MORE footer and nothing
            // is loading; e.g. 11 items with position 10 visible.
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
        // A null activity is ignored; the bid travels as the "bid" extra that init reads.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, WonderfulBidActivity.class);
        intent.putExtra("bid", bid);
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
        switch (v.getId()) {
            // Expects the last item to be a footer; it is set back to MORE and the same page is
            // requested again.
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
        // Page 1 makes the reply rebuild the list, and the counter increment makes any reply still
        // in flight from an earlier request be ignored.
        page = 1;
        mRefreshCount++;
        getData(false);

    }
}
