/*
 * Shows a scrolling list of threads for one type and city, fetched page by page through FindHelper
 * and held by a SquareAdapter. onRefresh restarts at page one and the adapter's load-more callback
 * fetches the next page. Both go through getThreadDatas, which updates the adapter, advances mPage
 * and decides whether more pages remain. The binding and adapter are reused when the view is
 * recreated. EventBus events trigger a new-thread check or update an item's like state, and on
 * request a parent implementing RequestFinishListener is told when a load finishes.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SquareAdapter;
import com.elrimex.elrimex.common.FindHelper;
import com.elrimex.elrimex.databinding.FragmentFriendsCircleLayoutBinding;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.eventbus.SquareEvent;
import com.elrimex.elrimex.model.eventbus.ZanEvent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends HomeChildFragment {
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_TYPE1 = "cityName";

    private FragmentFriendsCircleLayoutBinding mBinding = null;
    private SquareAdapter mAdapter = null;
    /**
     * Subscription of the latest request; loadMore and onRefresh treat a value that is not
     * disposed as a request still in flight.
     */
    private Disposable mDisposable;
    private int mType = 0;
    /**
     * The next page to request. A value of 1 means the next response replaces the list rather than
     * appending to it.
     */
    private int mPage = 1;
    /**
     * Set by onRefresh(true, ...) and cleared only after responseDefaultSet reports to the parent,
     * so one report follows each requested refresh.
     */
    private boolean parentRequestReport = false;
    private LinearLayoutManager mLayoutManager = null;
    private String mCityName = "";

    public static SquareFragment getInstance(int type, String cityName) {
        SquareFragment fragment = new SquareFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type);
        args.putString(PARAM_TYPE1, cityName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取话题列表
     */
    private void getThreadDatas() {
        // AutoDispose ties the subscription to ON_DESTROY, so the callbacks stop once the fragment
        // is destroyed.
        mDisposable = FindHelper.getNewTagThreadList(mPage, mType,mCityName)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (mBinding == null) {
                        return;
                    }
                    if (mPage > 1) {
                        // Statistics are recorded only for later pages, with a key built from the
                        // city name and the page number.
                        setStatistics("300009_" + mCityName + "_" + mPage);
                    }
                    // An empty or null list on page 1 clears the shown data; on later pages it keeps
                    // it. The page counter below still advances.
                    if (data.getThread_list() != null && !data.getThread_list().isEmpty()) {
                        if (mPage == 1) {
                            if (mType == 0) {
                                // Only type 0 stores a refresh time, which matches
                                // refreshSquareNewThreadAction, the only place that checks for new
                                // threads and also only for type 0.
                                FindHelper.saveThreadRefreshTime();
                            }
                            mAdapter.setNewData(data.getItems());
                            mAdapter.notifyDataSetChanged();
                            // A refreshed first page starts at its first item even if the user had
                            // scrolled down.
                            mBinding.recyclerView.scrollToPosition(0);
                        } else {
                            mAdapter.addData(data.getItems());
                        }
                    } else if (mPage == 1) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.loadMoreComplete();
                    // A per_page of zero or less falls back to 10, so the page count below is
                    // never divided by zero.
                    int perPage = data.getPer_page() > 0 ? data.getPer_page() : 10;
                    int page = (int) Math.ceil((double) data.getTotal_count() / perPage);
                    mPage++;
                    // Compares the page count with the next page: a total of 25 at 10 per page
                    // gives 3 pages. After page 1, mPage is 2 and loading continues; after page 3,
                    // mPage is 4 and it stops. A total of 0 gives 0 pages and stops at once.
                    boolean hasLeftData = page >= mPage;
                    mAdapter.setEnableLoadMore(hasLeftData);
                    // The empty view is added only once, and only when no pages remain and the
                    // list is empty.
                    if (!hasLeftData && mAdapter.getData().isEmpty() && mAdapter.getEmptyViewCount() == 0) {
                        mAdapter.setEmptyView(R.layout.lou_circle_empty_view, mBinding.recyclerView);
                    }
                    responseDefaultSet();
                }, e -> {
                    if (mBinding == null) {
                        return;
                    }
                    // On failure mPage is not advanced, so a retry asks for the same page;
                    // resetting the progress and signalling the load-more failure wait 400 ms.
                    mBinding.getRoot().postDelayed(() -> {
                        responseDefaultSet();
                        if (mAdapter != null) {
                            mAdapter.loadMoreFail();
                        }
                    }, 400);
                });
    }

    private void initView() {
        if (getArguments() != null) {
            mType = getArguments().getInt(PARAM_TYPE, 0);
            mCityName = getArguments().getString(PARAM_TYPE1);
        }
        mLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given the parent fragment rather than this one.
        mAdapter = new SquareAdapter().setFragment(getParentFragment());

        mAdapter.setCityName(mCityName);
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void loadMore() {
        // Ignores load-more while a request is still running, so the same page is not fetched
        // twice.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        getThreadDatas();
    }

    /**
     * 查询是否有新话题
     */
    private void refreshSquareNewThreadAction() {
        // Only type 0 lists look for new threads; other types reload only when empty or explicitly
        // refreshed.
        if (mType != 0) return;
        if (FindHelper.isNeedRefreshSquareNewThread()) onRefresh(false, false);
    }

    private void responseDefaultSet() {
        if (mBinding != null) {
            mBinding.progress.setVisibility(View.GONE);
            // If the parent does not implement the listener, the flag is kept and no report is
            // sent.
            if (parentRequestReport && getParentFragment() instanceof RequestFinishListener) {
                ((RequestFinishListener) getParentFragment()).childRequestFinish(mType);
                parentRequestReport = false;
            }
        }
    }

    @Override
    public void onUnselected(boolean isPause) {
    }

    public int getDataSize() {
        // Returns 0 before initView has created the adapter.
        return mAdapter == null ? 0 : mAdapter.getData().size();
    }

    public int getType() {
        return mType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding is created once and reused when the view is recreated, so already loaded
        // items stay in the adapter.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_friends_circle_layout, container, false);
            initView();
        }
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        // A reused root may still be attached to its previous container, and Android allows a view
        // only one parent, so it is detached before being returned.
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }

        // Paired with the unregister call in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onRefresh(boolean requestReport, boolean isShowProgress) {
        if (requestReport) {
            // The flag is set before the binding check, so a refresh requested before the view
            // exists is still reported after a later response.
            parentRequestReport = true;
        }
        if (mBinding == null) {
            return;
        }
        if (!isShowProgress) {
            mBinding.progress.setVisibility(View.GONE);
        }
        // After any successful load mPage is above 1, so this branch cancels a possibly running
        // request and restarts at page one.
        if (mPage != 1) {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }

            mPage = 1;
            mBinding.progress.setVisibility(isShowProgress ? View.VISIBLE : View.GONE);
            getThreadDatas();
            return;
        }

        // 第一页请求进行中时不重复请求
        if (mDisposable == null || mDisposable.isDisposed()) {
            mBinding.progress.setVisibility(isShowProgress ? View.VISIBLE : View.GONE);
            getThreadDatas();
        }
    }

    @Override
    public void onResumeOrSeleted(boolean isResume) {
        // An empty list gets a full refresh without a progress bar; a filled one only checks for
        // new threads.
        int size = getDataSize();
        if (size == 0) {
            onRefresh(false, false);
        } else {
            refreshSquareNewThreadAction();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSquareEvent(SquareEvent event) {
        if (event == null) {
            return;
        }
        // Only event type 0 is handled; all other types are ignored.
        switch (event.type) {
            case 0:
                refreshSquareNewThreadAction();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanEvent(ZanEvent event) {
        if (event == null) return;
        if (event.getTid() <= 0) return;
        // The adapter's tid record serves as a quick filter, so events for threads not in this
        // list skip the scan.
        if (mAdapter == null || mAdapter.getTidRecord().isEmpty() ||
                !mAdapter.getTidRecord().contains(event.getTid())) return;
        for (BaseTLItem item : mAdapter.getData()) {
            if (item == null || !(item.getItemEntity() instanceof ThreadNormalData)) continue;
            // An item matches only when both its tid and its tidPid equal the event's, and only
            // the first match is updated.
            if (((ThreadNormalData) item.getItemEntity()).getTid() != event.getTid() ||
                    !((ThreadNormalData) item.getItemEntity()).getTidPid().equals(event.getTidPid()))
                continue;
            ((ThreadNormalData) item.getItemEntity()).zanDataUISet(event.isZan(), event.getZanNum());
            break;
        }
    }

    /**
     * 回到页面顶部
     */
    public void scrollToTop() {
        if (mBinding == null) return;
        mBinding.recyclerView.scrollToPosition(0);
    }

    /**
     * Implemented by a parent fragment to learn which list type finished a reported request,
     * either on success or after the failure delay.
     */
    public interface RequestFinishListener {
        void childRequestFinish(int type);
    }
}
