/*
 * Lists one user's comments in a RecyclerView, fetched one page at a time by
 * GetUserCommentListTask on App.LIMITED_TASK_EXECUTOR. The items list is shared with the adapter
 * and holds the comments plus at most one tail item. The tail is a LoadingMoreType that triggers
 * the next page on scroll or tap, or a NormalEmpty when the user has no comments. A reload resets
 * page to 1 and can come from a swipe (own page only), from the reFreshComment EventBus message,
 * or from MyHomeRefreshEvent. The EventBus registration made in onCreate is undone in onDestroy.
 * When the fragment is not selected, a reload is deferred through needRefresh until
 * onResumeOrSeleted.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.CommentProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.NormalEmptyProvider;
import com.elrimex.elrimex.communication.data.CommentListData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetUserCommentListResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.NormalEmpty;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.task.GetUserCommentListTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends HomeChildFragment implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds only the comments of the latest response, since doData clears and refills it for every
     * page. Its size shows whether any page has arrived, not how many comments are on screen.
     */
    private final List<CommentListData> mCommentData = new ArrayList<>();
    private final long uid = 0;
    /**
     * Whose comments are loaded. Read from the arguments in onAttach, and replaced by the
     * logged-in user's id when userChange detects a switch.
     */
    public long hisUid = 0;
    public GetHisInfoResponseData hisInfo = new GetHisInfoResponseData();
    private View mView = null;
    private BaseFragmentActivity mPubActivity = null;
    private VerticalSwipeRefreshLayout mRefreshLayout;
    /**
     * Next page to request. Reset to 1 by onRefresh and dataClear, and advanced by doData only
     * when more comments remain.
     */
    private int page = 1;
    /**
     * Set when a refresh event arrives while the fragment is not selected; cleared and acted on in
     * onResumeOrSeleted.
     */
    private boolean needRefresh = false;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mRecyclerManager;
    private AppMultiTypeAdapter mAdapter;
    private Items items = new Items();
    /**
     * Keeps scroll-triggered load-more from starting another request before doData has run.
     */
    private boolean isLoading = false;
    /**
     * False for pageType 1, which keeps the swipe spinner hidden during refreshes.
     */
    private boolean isNeedShowAnima = true;
    private boolean isCanFresh = false;

    private GetUserCommentListTask getCommenttTask;
    private final String mDesc = "该用户未发表过点评";
    private int pageType = 0;
    private boolean isMe = false;

    public CommentFragment() {
    }

    /**
     * Defaults to pageType 0, isMe true and not disabled.
     */
    public static CommentFragment getInstance(final long _hisUid) {

        return getInstance(_hisUid, 0, true, false);
    }

    public static CommentFragment getInstance(final long _hisUid, int pageType, boolean isMe, boolean isDisable) {
        final CommentFragment cmf = new CommentFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong("hisUid", _hisUid);
        bundle.putInt("pageType", pageType);
        bundle.putBoolean("isMe", isMe);
        bundle.putBoolean("disable", isDisable);
        cmf.setArguments(bundle);
        return cmf;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        mPubActivity = (BaseFragmentActivity) activity;
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            hisUid = bundle.getLong("hisUid", 0);
            isMe = bundle.getBoolean("isMe", false);
            pageType = bundle.getInt("pageType", 0);
            // pageType 1 turns off the refresh spinner; that page type is also the only one
            // userChange and onRefreshEvent act on.
            if (pageType == 1) {
                isNeedShowAnima = false;
            }
            boolean isDisable = bundle.getBoolean("disable", false);
            if (isDisable) {
                setFragmentVisible(true);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Tap on the tail item's text: the last item is cast to LoadingMoreType, so the tail
            // must be present. It is switched back to MORE before the fetch.
            case R.id.textView2:
                // 加载更多
                ((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                getData(true, isNeedShowAnima);
                break;
            default:
                break;
        }

    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);


    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is recreated. It is detached
        // from any earlier parent below, because adding a View that already has a parent throws.
        if (mView == null) {
            mView = inflater.inflate(R.layout.comment_layout, null);
            // SwipeRefreshLayout初始化
            mRefreshLayout = mView
                    .findViewById(R.id.pullrefreshView);
            mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
            mRefreshLayout.setColorSchemeResources(R.color.bg_main);
            mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
            mRefreshLayout.setOnRefreshListener(this);
            // initValue below overrides this according to isMe.
            mRefreshLayout.setEnabled(true);


            mRecyclerView = mView.findViewById(R.id.list);
            initValue();
        }
        final ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MessageEvent event) {
        if (event != null) {
            String message = event.getMessage();

            // Only the reFreshComment message triggers a reload; other messages are ignored.
            if (message.equals("reFreshComment")) {
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only mCommentData is emptied here, so the old items stay on screen until the response;
        // the callback clears items when page is 1.
        page = 1;
        mCommentData.clear();
        getData(false, isNeedShowAnima);
    }


    @Override
    public void onResumeOrSeleted(boolean isFristSecleted) {
        // userChange() is evaluated first and has side effects. On a user switch it clears the list
        // and moves hisUid to the logged-in user before the refresh starts.
        if (userChange() || mCommentData.size() == 0 || needRefresh) {
            // The deferred flag is cleared before the reload, so one event leads to at most one
            // reload on selection.
            needRefresh = false;

            onRefresh();


        }
    }


    @Override
    public void onUnselected(boolean isPause) {

    }

    private void initValue() {
        mRecyclerManager = new LinearLayoutManager(mPubActivity);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.addOnScrollListener(onScrollListener);

        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        // Swipe refresh is allowed only on the user's own page, and the same flag is passed to the
        // empty-view provider.
        if (!isMe) {
            mRefreshLayout.setEnabled(false);
            isCanFresh = false;
        } else {
            mRefreshLayout.setEnabled(true);
            isCanFresh = true;
        }
        // The provider gets the shared hisInfo object and the adapter, so it can refresh the list
        // itself.
        CommentProvider provider = new CommentProvider(mPubActivity, hisInfo, isMe);
        provider.setFreshAdapter(mAdapter);
        mAdapter.register(CommentListData.class, provider);
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mAdapter.register(NormalEmpty.class, new NormalEmptyProvider(mPubActivity, isCanFresh, mDesc));

        mRecyclerView.setAdapter(mAdapter);

    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int total = mRecyclerManager.getItemCount();
            int last = mRecyclerManager.findLastVisibleItemPosition() + 1;
            // Load-more starts when the last position is visible and the tail item is a MORE
            // marker. isLoading blocks repeats from further scroll events until doData runs.
            if (total > 0 && last == total &&
                    items.get(items.size() - 1) instanceof LoadingMoreType &&
                    ((LoadingMoreType) items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE) {
                if (!isLoading) {
                    isLoading = true;
                    getData(true, isNeedShowAnima);
                }
            }
        }
    };

    /**
     * Acts only for the own page with pageType 1. If hisUid no longer matches the logged-in user,
     * it clears the list, resets page and adopts the new id, then returns whether that happened.
     */
    private boolean userChange() {
        boolean isChange = false;
        if (isMe && pageType == 1) {
            if (!LoginUser.isMe(hisUid)) {
                isChange = true;
            }
        }
        if (isChange) {
            dataClear();
            hisUid = LoginUser.getUserId();
        }

        return isChange;
    }

    private void getData(boolean isLoadMore, boolean isNeedShow) {
        if (!isLoadMore && isNeedShow) {
            // The spinner is shown only for a full reload that allows the animation, and the
            // callback hides it under the same condition.
            mRefreshLayout.setRefreshing(true);
        }
        // A still-running earlier request is cancelled, so a reload replaces a pending page
        // request instead of racing it.
        if (getCommenttTask != null && getCommenttTask.getStatus() == AsyncTask.Status.RUNNING) {
            getCommenttTask.cancel(true);
        }
        getCommenttTask = new GetUserCommentListTask(hisUid, page, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(final Object data) {
                // For load-more, the MORE tail is removed first; the response then adds a new tail
                // or none.
                if (isLoadMore) {
                    int index = items.size() - 1;
                    if (items.get(index) instanceof LoadingMoreType) {
                        items.remove(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                } else if (isNeedShow) {
                    mRefreshLayout.setRefreshing(false);
                }
                // On failure, load-more gets a FAIL tail that can be tapped to retry. A failed
                // reload adds nothing and leaves the old items.
                if (data == null) {
                    if (isLoadMore) {
                        items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The first page replaces everything, including the old items that onRefresh
                    // left on screen.
                    if (page == 1) {
                        dataClear();
                    }
                    doData(data);
                }
            }
        });
        getCommenttTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void dataClear() {
        items.clear();
        mCommentData.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        page = 1;
    }

    private void doData(final Object data) {
        isLoading = false;
        if (mCommentData == null) {
            return;
        }
        GetUserCommentListResponseData responseData = (GetUserCommentListResponseData) data;
        if (responseData != null) {
            if (responseData.getComments() != null) {
                // Comments are appended to items, after any earlier pages and after the old tail
                // was removed.
                mCommentData.clear();
                mCommentData.addAll(responseData.getComments());
                items.addAll(mCommentData);
                if (page == 1) {
                    if (isMe) {
                        // After the first page of the user's own comments, the total count is
                        // posted as a RefreshEvent.
                        EventBus.getDefault().post(new RefreshEvent("refreshComment", String.valueOf(responseData.getCount())));
                    }
                }
                // Example: count 45 and per_page 20. Page 1 gives 45 > 20, so a MORE tail is added
                // and page becomes 2. Page 2 gives 45 > 40, so page becomes 3. Page 3 gives 45 >
                // 60, which is false, so no tail is added.
                if (responseData.getCount() == 0) {
                    items.add(new NormalEmpty());
                } else if (responseData.getCount() > 0) {
                    if (responseData.getCount() > (page * (responseData.getPer_page()))) {
                        items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                        page = page + 1;
                    }

                }
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MyHomeRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Handles only pageType 1 events whose isMe matches this fragment.
        if (pageType == 1 && isMe == event.isMe()) {
            // userChange runs first and may already clear for a new user. Otherwise an immediate
            // event empties the list now, even when the reload itself is deferred.
            if (!userChange() && event.immediately) {
                dataClear();
            }
            if (isSelected()) {
                onRefresh();
            } else {
                needRefresh = true;
            }
        }
    }
}
