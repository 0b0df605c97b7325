/*
 * Lists the boards of the user whose id is hisUid, paged from GetQuanTask: boards they created
 * come first and are marked as owned, followed by their favorites. onCreateView sets up the views
 * and adapter through initValue and loads page 1. getData runs the task, and its callback hands
 * the result to doData, which fills items and decides whether to append a load-more footer and
 * advance page. Scrolling to that footer, tapping its retry view, or an EventBus "refreshQuanQuan"
 * message through onRefresh each call getData again, and all of these paths share page and
 * isLoading.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisQuanProvider;
import com.elrimex.elrimex.communication.data.GetHisBoardResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetQuanTask;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SimpleDateFormat")
public class QuanziFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the boards of the response being processed; doData rebuilds it on every response
     * before appending it to items.
     */
    private final List<GetHisBoardResponseData.BoardInfo> quanList = new ArrayList<GetHisBoardResponseData.BoardInfo>();
    private final List<GetHisBoardResponseData.BoardInfo> ownQuanList = new ArrayList<GetHisBoardResponseData.BoardInfo>();// 自己创建的圈子列表
    private VerticalSwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mRecyclerManager;
    private AppMultiTypeAdapter mAdapter;
    /**
     * The adapter's backing list, mixing BoardInfo rows with a trailing LoadingMoreType footer
     * when more pages exist or a page failed.
     */
    private Items items;

    private GetQuanTask getQuanTask;
    /**
     * The next page to request. doData advances it only after adding a MORE footer, and onRefresh
     * resets it to 1.
     */
    private int page = 1;
    private RelativeLayout mNoQuanlayout;
    private long hisUid = 0;
    private BaseFragmentActivity mPubActivity = null;
    /**
     * Set by the scroll listener before it requests the next page and cleared at the start of
     * doData, so repeated scroll callbacks near the footer do not start extra loads.
     */
    private boolean isLoading = false;

    public Statistics statistics;// 统计

    /**
     * Android rebuilds fragments with the no-argument constructor; hisUid then comes back from the
     * saved state in onCreateView.
     */
    public QuanziFragment(long uid) {
        hisUid = uid;
    }

    public QuanziFragment() {
    }

    private void doData(Object obj) {
        isLoading = false;
        GetHisBoardResponseData responseData = (GetHisBoardResponseData) obj;
        if (responseData != null) {
            // Page 1 always replaces ownQuanList; an empty or missing created list leaves it empty.
            if (page == 1) {
                ownQuanList.clear();
            }
            // Created boards are taken only from page 1, and each is flagged with setOwner(true)
            // before display.
            if (page == 1 && responseData.getHis_created_list() != null
                    && responseData.getHis_created_list().size() > 0) {
                ownQuanList.addAll(responseData.getHis_created_list());
                if (ownQuanList.size() > 0) {
                    for (int i = 0; i < ownQuanList.size(); i++) {
                        ownQuanList.get(i).setOwner(true);
                    }
                }
            }
            quanList.clear();
            quanList.addAll(responseData.getFav_list());
            // Owned boards are inserted at index 0, ahead of the favorites, and only on page 1, so
            // later pages add favorites alone.
            if (ownQuanList.size() > 0 && page == 1) {
                quanList.addAll(0, ownQuanList);
            }
            // Appends rather than replaces: on page 1 getData has already cleared items, so
            // earlier rows survive only for later pages.
            items.addAll(quanList);
            if (quanList.size() == 0) {
                showEmpty();
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mNoQuanlayout.setVisibility(View.GONE);
            }
            // Example with total_count 45 and per_page 20: on page 1, 45 > 20, so a MORE footer is
            // added and page becomes 2. On page 2, 45 > 40, so a footer is added and page becomes
            // 3. On page 3, 45 > 60 is false, so no footer appears and scrolling stops loading.
            if (responseData.getTotal_count() > 0
                    && responseData.getTotal_count() > page
                    * responseData.getPer_page()) {
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page++;
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads imgUrl into img with Glide, showing a placeholder while it loads; a null or empty URL
     * clears the image instead.
     */
    public void loadImage(String imgUrl, final ImageView img, final int resId) {
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl)
                    .placeholder(R.drawable.default_img_wide).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(img);
        } else {
            img.setImageBitmap(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
            int lastVisibleItem = mRecyclerManager.findLastVisibleItemPosition();
            // Loads more only when the last visible position is the final adapter item and that
            // item is a footer in the MORE state; a FAIL footer waits for the retry tap handled in
            // onClick.
            if (totalItemCount > 0 && (lastVisibleItem + 1) == totalItemCount
                    && items.get(items.size() - 1) instanceof LoadingMoreType
                    && ((LoadingMoreType) items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE) {
                if (isLoading) {
                    return;
                }
                isLoading = true;
                getData(true);
            }
        }
    };

    private void initValue() {
        // These refresh colours are set after the ones in onCreateView, so they replace them.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mRefreshLayout.setColorSchemeResources(R.color.color_primary);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // mPubActivity comes from onAttach, which runs before onCreateView calls this method.
        mRecyclerManager = new LinearLayoutManager(mPubActivity);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.addOnScrollListener(onScrollListener);
        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        HisQuanProvider quanProvider = new HisQuanProvider(mPubActivity, hisUid);
        quanProvider.setFreshAdapter(mAdapter);
        mAdapter.register(GetHisBoardResponseData.BoardInfo.class, quanProvider);
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(QuanziFragment.this));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mPubActivity = (BaseFragmentActivity) activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retries a failed page: switches the trailing footer back to MORE so it shows loading
            // again, then requests the same page, since page was not advanced on failure.
            case R.id.textView2:
                ((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                getData(true);
                break;
        }
    }

    private void getData(final boolean isFooter) {
        if (!isFooter) {
            mRefreshLayout.setRefreshing(true);
        }
        // Only one request runs at a time; a running task is cancelled before the new one starts
        // with the current page.
        if (getQuanTask != null && getQuanTask.getStatus() == AsyncTask.Status.RUNNING) {
            getQuanTask.cancel(true);
        }
        getQuanTask = new GetQuanTask(hisUid, page, result -> {
            // A footer load first removes the trailing footer so that doData or the failure branch
            // can append a fresh one; a full load only stops the refresh spinner.
            if (isFooter) {
                int i = items.size() - 1;
                if (items.get(i) instanceof LoadingMoreType) {
                    items.remove(i);
                    mAdapter.notifyItemRemoved(i);
                }
            } else {
                mRefreshLayout.setRefreshing(false);
            }
            if (result == null) {
                // On failure, a footer load shows a FAIL footer for retry, while a full load
                // leaves the current items as they are.
                if (isFooter) {
                    items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Page 1 replaces the whole list, so old rows are cleared before doData appends the
            // new ones.
            if (page == 1) {
                items.clear();
                mAdapter.notifyDataSetChanged();
            }
            doData(result);
        });
        getQuanTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
        statistics = new Statistics();

        if (savedInstanceState != null) {
            // Falls back to the current hisUid when the saved state has no such key.
            hisUid = savedInstanceState.getLong("his_uid", hisUid);
        }
        View view = inflater.inflate(R.layout.quan_layout, null);

        mRefreshLayout = view
                .findViewById(R.id.pullrefreshView);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mRefreshLayout.setColorSchemeResources(R.color.bg_main);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is disabled, so reloads come from onRefresh calls such as the one made
        // for the EventBus message.
        mRefreshLayout.setEnabled(false);
        items = new Items();
        mRecyclerView = view.findViewById(R.id.list);
        mNoQuanlayout = view
                .findViewById(R.id.my_no_quan);

        initValue();
        getData(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("his_uid", hisUid);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Any other message is ignored; "refreshQuanQuan" reloads from page 1.
        if (messageEvent != null && messageEvent.getMessage().equals("refreshQuanQuan")) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page before getData makes the callback clear items and makes doData rebuild
        // the owned boards.
        page = 1;
        getData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the list and shows the no-boards layout; doData reverses this when a page has rows.
     */
    private void showEmpty() {
        mRefreshLayout.setVisibility(View.GONE);
        mNoQuanlayout.setVisibility(View.VISIBLE);
    }

}
