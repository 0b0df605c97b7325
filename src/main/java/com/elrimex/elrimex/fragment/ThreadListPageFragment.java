/*
 * Shows one tab's thread list in a RecyclerView whose data is pushed in from outside:
 * ThreadListPageGetDataEvent arrives over EventBus, and only events whose type matches this
 * fragment's argument are applied. A refresh event replaces the shared items list and any other
 * event appends to it; the same event also sets the paging state and the no-more footer. Load-more
 * requests from the adapter are forwarded to the activity when it implements the listener, and
 * while scrolling the fragment reports each visible ad parameter to statistics once. When the host
 * is a NewForumCircleBaseActivity, it receives the scroll-idle state, injects ads into items and
 * is told when its pager may move.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.JZVideoPlayer;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.adapter.BaseTLItemAdapter;
import com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.databinding.ItemThreadlistPageBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.eventbus.ThreadListPageGetDataEvent;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreadListPageFragment extends HomeChildFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key for the tab type that incoming events are filtered by.
     */
    private static final String PARAM_TYPE = "PARAM_TYPE";
    private int mType;
    private BaseTLItemAdapter itemAdapter;
    public View noMoreView;
    public ItemThreadlistPageBinding binding;
    /**
     * Stays -1 until an event supplies a tag id.
     */
    public int tagId = -1;
    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called.
     */
    public List<BaseTLItem> items = new ArrayList<>();
    private LinearLayoutManager mRecyclerManager;
    /**
     * Board or forum id from the latest event; passed to the adapter and used in the ad statistics
     * key.
     */
    private long mBidOrFid;

    /**
     * The type must equal the type carried by the data events meant for this page, or every event
     * is ignored.
     */
    public static ThreadListPageFragment getInstance(int type) {
        ThreadListPageFragment fragment = new ThreadListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        if (getArguments() != null) {
            // Missing arguments leave mType at 0.
            mType = getArguments().getInt(PARAM_TYPE, 0);
        }
        mRecyclerManager = new LinearLayoutManager(mActivity);
        itemAdapter = new BaseTLItemAdapter(mActivity, items);
        itemAdapter.isFirstOnly(true);
        itemAdapter.openLoadAnimation(1);
        binding.rv.setAdapter(itemAdapter);
        binding.rv.setLayoutManager(mRecyclerManager);
        binding.rv.addOnScrollListener(scrollListener);
        ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Registers this fragment as the adapter's load-more handler for this list.
        itemAdapter.setOnLoadMoreListener(this, binding.rv);
    }

    // ad params already reported, so each one is counted only once
    public String reportedParams = "";

    /**
     * Tracks scroll state for the send button and, on each scroll, checks every visible row for an
     * ad.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            this.scrollState = newState;
            if (getForumActivity() != null) {
                // The send button is shown only while the list is idle.
                getForumActivity().showOrHideSendBtn(scrollState == RecyclerView.SCROLL_STATE_IDLE);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mRecyclerManager == null) {
                return;
            }
            int first = mRecyclerManager.findFirstVisibleItemPosition();
            int last = mRecyclerManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                // View type 3 is treated as the ad row; the adapter exposes a single ad entity, so
                // every ad row reports the same parameter.
                if (itemAdapter.getItemViewType(i) == 3) {
                    AdvThreadEntity advThreadEntity = itemAdapter.getAdvThreadEntity();
                    if (advThreadEntity != null) {
                        String url = advThreadEntity.getParam();
                        // Underscores are removed so the parameter adds no fields to the
                        // underscore-separated key. Example: param a_b becomes ab, reportedParams
                        // gains ,ab and the key 410240_<city>_<id>_ab is sent; later scrolls find
                        // ab and skip it.
                        String replaceStr = url.replace("_", "");
                        if (!TextUtils.isEmpty(replaceStr)) {
                            if (!reportedParams.contains(replaceStr)) {
                                reportedParams = reportedParams.concat(",").concat(replaceStr);
                                setStatistics(String.format(Locale.CHINA, "410240_%s_%d_%s", AppContent.getCityName(), mBidOrFid, replaceStr));
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onUnselected(boolean isCurrentTab) {
        // Leaving the tab stops every playing video.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResumeOrSeleted(boolean isCurrentTag) {

    }

    public View getNoMoreView() {
        // Created lazily and cached so removeFooterView receives the same instance that
        // addFooterView added.
        if (noMoreView == null) {
            noMoreView = LayoutInflater.from(mActivity).inflate(R.layout.base_threadlist_no_more_layout, null, false);
        }
        return noMoreView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding outlives the view, so it is inflated and set up only once; a reused root is
        // detached from its old parent below, since Android throws when a view with a parent is
        // added again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_threadlist_page, container, false);
            initView();
        }
        ViewGroup parentViewGroup = (ViewGroup) binding.getRoot().getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(binding.getRoot());
        }
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so every view creation must be balanced by a view destruction.
        EventBus.getDefault().register(this);
        return binding.getRoot();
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

    private NewForumCircleBaseActivity getForumActivity() {
        if (mActivity != null && mActivity instanceof NewForumCircleBaseActivity) {
            return (NewForumCircleBaseActivity) mActivity;
        }
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (binding != null && mActivity != null) {
            // Paging is driven by the activity; if it does not implement the listener, the request
            // is dropped.
            if (mActivity instanceof BaseQuickAdapter.RequestLoadMoreListener) {
                ((BaseQuickAdapter.RequestLoadMoreListener) mActivity).onLoadMoreRequested();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadListPageGetDataEvent(ThreadListPageGetDataEvent event) {
        // Events that arrive before the view exists are dropped, not queued.
        if (binding == null) {
            return;
        }
        if (event == null || event.getType() != mType) {
            return;
        }
        // Optional metadata updates the adapter's context before the rows are rebuilt.
        if (event.getThreadListOtherData() != null) {
            mBidOrFid = event.getThreadListOtherData().getBidOrFid();
            tagId = event.getThreadListOtherData().getTagId();
            itemAdapter.setCityName(event.getThreadListOtherData().getCityName());
            itemAdapter.setFid(mBidOrFid);
            itemAdapter.setTagId(tagId);
            itemAdapter.setShowTimeType(event.getThreadListOtherData().getShowTimeType());
            itemAdapter.setCCAdmin(event.getThreadListOtherData().isCCAdmin());
        }
        // Refresh 0 means a fresh load: the no-more footer from an earlier page is removed even
        // when this event carries no data.
        if (event.getRefresh() == 0) {
            itemAdapter.removeFooterView(getNoMoreView());
        }
        if (event.getData() != null) {
            // A fresh load jumps to the top and replaces items; otherwise rows are appended and
            // the adapter's loading state is finished.
            if (event.getRefresh() == 0) {
                if (mRecyclerManager != null) {
                    mRecyclerManager.scrollToPosition(0);
                }
                items.clear();
            } else {
                itemAdapter.loadMoreComplete();
            }
            items.addAll(event.getData());
            // A trailing type -1 row is dropped only when other rows exist: three rows ending in a
            // type -1 row become two, while a lone type -1 row is kept.
            if (items.size() > 1 && items.get(items.size() - 1).getItemType() == -1) {
                items.remove(items.size() - 1);
            }
        }
        if (getForumActivity() != null) {
            // Runs even without new data, letting the activity insert ad rows into the shared list
            // before the view is refreshed.
            getForumActivity().addAdvToItemData(items);
        }
        itemAdapter.notifyDataSetChanged();

        // moreType selects paging: 0 marks the load as failed, 1 allows more loading, 2 ends
        // paging and adds the no-more footer unless the list starts with a type -1 row; other
        // values leave paging unchanged.
        if (event.getMoreType() == 0) {
            itemAdapter.loadMoreFail();
        } else if (event.getMoreType() == 1) {
            itemAdapter.setEnableLoadMore(true);
        } else if (event.getMoreType() == 2) {
            itemAdapter.setEnableLoadMore(false);
            if (items.size() <= 0 || items.get(0).getItemType() != -1) {
                itemAdapter.addFooterView(getNoMoreView());
            }
        }
        // Posted to the list's queue, so the activity's pager is released on a later main-loop
        // pass, after this handler returns.
        binding.rv.post(() -> {
            if (getForumActivity() != null) {
                getForumActivity().viewPaperCanMove();
            }
        });
    }
}
