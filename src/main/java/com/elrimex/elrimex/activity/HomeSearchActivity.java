/*
 * Searches one user's posts by keyword and shows the matches as a paged, refreshable list. A
 * search or refresh sets page to 1 and runs GetMyPostSearchTask. Its callback trims the footer,
 * clears the list on page 1 and passes the response to doData, which filters and enriches the
 * posts, appends them to items, adds an empty marker or a load-more footer, and advances page.
 * Like flags are fetched off the main thread afterwards and written onto the same post objects the
 * list shows. Scrolling to a MORE footer or a click on textView2 loads the next page, and EventBus
 * events either refresh the list or patch like counts in place.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisPostProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SearchMyThreadEmptyProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.IsRatedBatchRequestData;
import com.elrimex.elrimex.communication.data.IsRatedBatchResponseData;
import com.elrimex.elrimex.communication.data.SearchUserThreadResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.databinding.HomeSearchLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.NormalEmpty;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.model.eventbus.ZanEvent;
import com.elrimex.elrimex.task.GetMyPostSearchTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeSearchActivity extends BaseFragmentActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Whose posts are searched; it comes from the "uid" extra and falls back to the logged-in
     * user's id.
     */
    private long uid;
    /**
     * Holds only the posts of the page being processed by doData, after status filtering; it is
     * cleared on every response.
     */
    private final List<UserPostData> mPostData = new ArrayList<>();
    private Items items;
    /**
     * Raw post list copied from the latest response before filtering.
     */
    private final List<UserPostData> mTempPostData = new ArrayList<>();
    /**
     * Every post added across all loaded pages, including those later dropped by the cityname
     * filter; onZanEvent searches it, and it is cleared only when a refresh or search restarts at
     * page 1, or when the close button clears the list.
     */
    private final List<UserPostData> mPostNavData = new ArrayList<>();
    /**
     * Next page to request; doData increments it only when more results remain, so it always
     * points at the page a footer load will fetch.
     */
    private int page = 1;

    private LinearLayoutManager mRecyclerManager;
    private HomeSearchLayoutBinding mBinding;
    private GetMyPostSearchTask task;
    private String keyword;

    /**
     * Posts whose cityname equals one of these values are dropped from each page before display.
     */
    private final String[] needDelThreadCityName = {"support", "tiaozao"};
    private VideoUtil mVideoUtil;
    private AppMultiTypeAdapter mAdapter;

    /**
     * Set when a scroll triggers a footer load and cleared at the start of doData; it stops
     * repeated scroll callbacks from starting the same page twice.
     */
    private boolean isLoading = false;

    /**
     * Both hisInfo and isMine are handed to HisPostProvider; isMine == 1 also makes doData post
     * the total-count RefreshEvent on page 1.
     */
    public GetHisInfoResponseData hisInfo = new GetHisInfoResponseData();
    public int isMine = 1;
    private final boolean isCanFresh = true;
    private boolean isNeedShowAnima = true;
    /**
     * Height of the first visible child, recorded while list position 0 is on screen;
     * getFirstHeight returns it.
     */
    public int mFirstItemHeight = 0;

    /**
     * 获取点赞情况
     */
    private IsRatedBatchResponseData GetZan(String p4s) {
        // Blocking request for like state; doData calls it only from the task executor, never on
        // the main thread, and the result may be null.
        IsRatedBatchRequestData data = new IsRatedBatchRequestData();
        data.setTidPids(p4s);
        ApiAccessor mApiAccessor = new ApiAccessor(App.instance);
        return (IsRatedBatchResponseData) mApiAccessor.execute(data);
    }

    private void addPostData(UserPostData resp) {
        try {
            // Parses the post's extra JSON; any failure is logged, but the post is still added
            // below with whatever fields were set before the exception.
            JSONObject jOData = new JSONObject(resp.getExtra());
            if (jOData.has("videoUrl")) {
                String videoUrl = jOData.getString("videoUrl");
                resp.setVideoUrl(videoUrl);
                // A post counts as holding a video only when videoUrl is present and non-empty.
                if (CommonUtil.isNotEmpty(resp.getVideoUrl())) {
                    resp.setHoldVideo(true);
                }
            }
            if (jOData.has("ratePlusNumber")) {
                resp.setZanNum(jOData.getInt("ratePlusNumber"));
            } else {
                // A missing ratePlusNumber means zero likes rather than an unset count.
                resp.setZanNum(0);
            }
            if (resp.isHoldVideo()) {
                // For video posts, imageUrls must exist or getString throws; the catch keeps the
                // already-set videoUrl and like count.
                String mImageUrl = jOData.getString("imageUrls");
                if (CommonUtil.isNotEmpty(mImageUrl)) {
                    // The cover image is the first non-empty comma-separated entry, e.g.
                    // ",a.jpg,b.jpg" gives "a.jpg".
                    String[] photoArray = mImageUrl.split(",");
                    for (String photo : photoArray) {
                        if (CommonUtil.isNotEmpty(photo)) {
                            resp.setVideoFirstImg(photo);
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // The same object goes into both lists, so later changes through mPostNavData show up in
        // the displayed items.
        mPostData.add(resp);
        mPostNavData.add(resp);
    }

    private List<UserPostData> delFleaMarketAnd19LouHomeThread() {
        // Removes matching posts only from mPostData, so the removed ones stay in mPostNavData.
        List<String> list = Arrays.asList(needDelThreadCityName);
        List<UserPostData> postList = new ArrayList<>();
        for (UserPostData userPostData : mPostData) {
            if (list.contains(userPostData.getCityname())) {
                postList.add(userPostData);
            }
        }
        mPostData.removeAll(postList);
        return mPostData;
    }

    /**
     * Turns one page of search results into list rows; it expects getData to have already cleared
     * items on page 1 and removed any old footer.
     */
    private void doData(Object data) {
        isLoading = false;
        SearchUserThreadResponseData searchUserThreadResponseData = (SearchUserThreadResponseData) data;

        if (searchUserThreadResponseData != null) {
            // 通知刷新帖子数
            if (page == 1 && isMine == 1) {
                // The total count is broadcast as a string only for the first page of the user's
                // own posts.
                EventBus.getDefault().post(new RefreshEvent("refreshThread", String.valueOf(searchUserThreadResponseData.getTotal_count())));
            }
            mTempPostData.clear();
            mPostData.clear();
            mTempPostData.addAll(searchUserThreadResponseData.getMy_thread_list());

            for (int i = 0; i < mTempPostData.size(); i++) {
                //过滤状态为 -1、-2、-3 的帖子
                if (!"-1".equals(mTempPostData.get(i).getStatus()) && !"-2".equals(mTempPostData.get(i).getStatus()) && !"-3".equals(mTempPostData.get(i).getStatus())) {
                    addPostData(mTempPostData.get(i));
                }
            }

            delFleaMarketAnd19LouHomeThread();

            // Builds a comma-joined tid_pid key list, e.g. posts (10,1) and (11,2) give
            // ",10_1,11_2", trimmed to "10_1,11_2".
            if (mPostData.size() > 0) {
                String p4s = "";
                //遍历获取tid_pid组合，用于接口获取点赞情况
                if (mPostData.size() > 1) {
                    for (int i = 0; i < mPostData.size(); i++) {
                        p4s = p4s + "," + mPostData.get(i).getTid() + "_" + mPostData.get(i).getPid();
                    }
                    p4s = p4s.substring(1);
                } else {
                    p4s = mPostData.get(0).getTid() + "_" + mPostData.get(0).getPid();
                }
                //点赞情况: the request blocks, so it runs on the task executor and the flags are
                // applied on the main thread afterwards.
                final String zanP4s = p4s;
                // A copy of the page is taken because mPostData is cleared by the next response
                // while the request is still running; the copy still refers to the displayed post
                // objects.
                final List<UserPostData> ratedRows = new ArrayList<>(mPostData);
                App.LIMITED_TASK_EXECUTOR.execute(() -> {
                    IsRatedBatchResponseData zanData = GetZan(zanP4s);
                    if (zanData != null) {
                        //是否点赞情况
                        HashMap<String, Boolean> isZanMap = zanData.getIs_zan_map();
                        mBinding.recyclerView.post(() -> {
                            for (int i = 0; i < ratedRows.size(); i++) {
                                String tidAndPid = ratedRows.get(i).getTid() + "_" + ratedRows.get(i).getPid();
                                Boolean isZan = (isZanMap == null ? null : isZanMap.get(
                                        tidAndPid));
                                // Posts missing from the map, or a null map, get "false"; the flag
                                // is stored as the string "true" or "false".
                                ratedRows.get(i).setIsClick(String.valueOf(isZan == null ? false : isZan));
                            }
                            mAdapter.notifyDataSetChanged();
                        });
                    }
                });
            }
            // items accumulates across pages, while mPostData holds only this page.
            items.addAll(mPostData);

            if (searchUserThreadResponseData.getTotal_count() == 0) {
                items.add(new NormalEmpty());
            } else if (searchUserThreadResponseData.getTotal_count() > 0
                    && searchUserThreadResponseData.getTotal_count() > page * searchUserThreadResponseData.getPer_page()) {
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page++;
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isFooter marks a next-page load that keeps existing rows; otherwise the spinner shows when
     * isNeedShowAnima is set.
     */
    private void getData(final boolean isFooter, boolean isNeedShowAnima) {
        if (!isFooter && isNeedShowAnima) {
            mBinding.refreshLayout.setRefreshing(true);
        }
        // Only one search task runs at a time; a running one is cancelled before the new request
        // starts.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
        task = new GetMyPostSearchTask(page, keyword, uid, (Object o) -> {

            hideKeyBoard();

            if (isFooter) {
                // Removes the trailing load-more footer before new rows or a FAIL footer are
                // appended.
                int lastIndex = items.size() - 1;
                if (lastIndex >= 0 && items.get(lastIndex) instanceof LoadingMoreType) {
                    items.remove(lastIndex);
                    mAdapter.notifyItemRemoved(lastIndex);
                }
            } else {
                if (isNeedShowAnima)
                    mBinding.refreshLayout.setRefreshing(false);
            }
            // A null result leaves the list as it is; only footer loads show a FAIL footer.
            if (o == null) {
                if (isFooter) {
                    items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }

            // The old list is cleared only once a first-page result arrives, so a failed refresh
            // keeps the earlier rows.
            if (page == 1) {
                items.clear();
                mPostNavData.clear();
                mAdapter.notifyDataSetChanged();
            }
            doData(o);

        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Integer[0]);
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Resets paging and the keyword without touching the displayed rows.
     */
    private void initData() {
        page = 1;
        keyword = "";
    }

    private void initSearch() {
        //进入弹出键盘 并设置焦点
        showKeyBoard();
        //监听键盘回车事件
        mBinding.searchText.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // Search starts on the keyboard search action or an Enter key; blank input
                        // only shows a toast, and the event counts as handled either way.
                        if (TextUtils.isEmpty(mBinding.searchText.getText().toString().trim())) {
                            ToastShow.show(HomeSearchActivity.this, "请输入搜索内容");
                        } else {
                            keyword = mBinding.searchText.getText().toString().trim();
                            page = 1;
                            getData(false, isNeedShowAnima);
                        }
                        return true;
                    }
                    return false;
                }
        );
        mBinding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.close.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the field resets page and keyword but keeps the list; the close button
                // below also clears the rows.
                if (s.toString().length() == 0) {
                    initData();
                }
            }
        });
        mBinding.close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mBinding.searchText.setText("");
                items.clear();
                mPostNavData.clear();
                mAdapter.notifyDataSetChanged();
                showKeyBoard();
            }
        });
        mBinding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                hideKeyBoard();
                finish();
            }
        });
        // Runs before initValue, which is safe because the listeners above read items and mAdapter
        // only when they fire.
        initData();
    }

    private void initValue() {
        items = new Items();

        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mBinding.refreshLayout.setColorSchemeResources(R.color.bg_main);
        mBinding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setEnabled(true);

        mRecyclerManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mBinding.recyclerView.addOnScrollListener(onScrollListener);

        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);

        initVideoUtil();

        // One provider per row type: posts, the load-more or fail footer, and the empty-result
        // marker.
        HisPostProvider postProvider = new HisPostProvider(this, hisInfo, isMine, 1);
        postProvider.setFreshAdapter(mAdapter);
        mAdapter.register(UserPostData.class, postProvider);
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mAdapter.register(NormalEmpty.class, new SearchMyThreadEmptyProvider());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initVideoUtil() {
        mVideoUtil = new VideoUtil(this, R.id.video_container, R.id.video_img) {
            @Override
            public void checkListVideoItem() {
                // Collects the visible rows that hold a playable video, with their list positions,
                // and hands them to hasVideotoPlay only when at least one is found.
                if (items == null) return;
                int firstItem = mRecyclerManager.findFirstVisibleItemPosition();
                int lastItem = mRecyclerManager.findLastVisibleItemPosition();
                if (firstItem >= 0 && lastItem >= 0) {
                    List<OpenVideoEntity> mPlayList = new ArrayList<>();
                    for (int i = firstItem; i <= lastItem; i++) {
                        // Guards against visible positions beyond the end of items.
                        if (items.size() > i) {
                            Object itemData = items.get(i);
                            if (itemData instanceof UserPostData) {
                                UserPostData userPostData = (UserPostData) itemData;
                                if (userPostData.isHoldVideo() && CommonUtil.isNotEmpty(userPostData.getVideoUrl())) {
                                    mPlayList.add(new OpenVideoEntity(userPostData, i, userPostData.getStatus().equals("-2")));
                                }
                            }
                        }
                    }
                    if (!mPlayList.isEmpty())
                        hasVideotoPlay(mPlayList);
                }
            }
        };
        mVideoUtil.boundListContainer(mBinding.recyclerView);
    }

    private void showKeyBoard() {
        // Focus and the keyboard are requested after a 200 ms delay rather than at once.
        new Handler().postDelayed(() -> {
            mBinding.searchText.requestFocus();
            // 开启软键盘
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.showSoftInput(mBinding.searchText, 0);
            }
        }, 200);
    }

    /**
     * Opens the search for the given user's posts; the uid decides both the query and the hint
     * text.
     */
    public static void start(Activity activity, long uid) {
        Intent intent = new Intent(activity, HomeSearchActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // A click on textView2 resets the trailing footer to MORE and loads the next page; it
        // casts the last item, so it relies on that item being a LoadingMoreType.
        if (resId == R.id.textView2) {
            ((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
            mAdapter.notifyDataSetChanged();
            getData(true, isNeedShowAnima);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.home_search_layout);

        // If no uid was passed, the search targets the logged-in user and the hint says so.
        uid = getIntent().getLongExtra("uid", LoginUser.getUserId());
        mBinding.searchText.setHint(uid == LoginUser.getUserId() ? "搜索我的帖子" : "搜索他的帖子");

        // Lifts every StrictMode check for the main thread, including disk and network checks.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        initSearch();
        initValue();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending search, releases the video helper and unregisters from EventBus
        // before the activity is torn down.
        if (task != null) {
            task.cancel(true);
        }
        mVideoUtil.onDestory();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) return;
        // Only these two message strings trigger a reload; any other MessageEvent is ignored.
        if (event.getMessage().equals("zhidingEvent") || event.getMessage().equals("refreshHisPublish")) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoUtil.onPause();
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with the current keyword; the rows are replaced only once the result
        // arrives.
        page = 1;
        mPostNavData.clear();
        getData(false, isNeedShowAnima);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MyHomeRefreshEvent event) {
        if (event == null) return;
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoUtil.onResume();
    }

    /**
     * 赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanEvent(ZanEvent event) {
        if (event == null) return;
        try {
            for (int i = 0; i < mPostNavData.size(); i++) {
                // Matches on tid alone and updates only the first post found, then redraws the
                // whole list.
                if (event.getTid() == mPostNavData.get(i).getTid()) {
                    mPostNavData.get(i).setZanNum(event.getZanNum());
                    mPostNavData.get(i).setIsClick(event.isZan() ? "true" : "false");
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Records the first row's height whenever position 0 is the first visible item.
            int firstPosition = mRecyclerManager.findFirstVisibleItemPosition();
            if (mRecyclerManager.findFirstVisibleItemPosition() == 0) {
                mFirstItemHeight = mRecyclerManager.getChildAt(0).getHeight();
            }

            int itemTotalCount = mRecyclerManager.getItemCount();
            int lastVisiblePosition = mRecyclerManager.findLastVisibleItemPosition();
            // Loads more only when the last row is visible, it is a LoadingMoreType of type MORE,
            // and no footer load is in progress; FAIL footers wait for a click instead.
            if (itemTotalCount > 0 && lastVisiblePosition + 1 == itemTotalCount) {
                if (items.get(items.size() - 1) instanceof LoadingMoreType) {
                    if (((LoadingMoreType) items.get(items.size() - 1)).getType() != LoadingMoreType.Type.MORE
                            || isLoading) {
                        return;
                    }
                } else {
                    return;
                }
                isLoading = true;
                getData(true, isNeedShowAnima);
            }
        }
    };

    /**
     * Returns the last first-row height recorded while scrolling, or 0 if none has been recorded
     * yet.
     */
    public int getFirstHeight() {
        return mFirstItemHeight;
    }
}
