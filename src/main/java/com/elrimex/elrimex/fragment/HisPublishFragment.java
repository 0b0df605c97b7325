/*
 * Shows one user's posts in a pull-to-refresh RecyclerView that loads one page at a time. getData
 * starts a GetMyPostTask for the current page. Its callback clears the list on page 1 or drops the
 * footer row, then passes the response to doData. doData keeps posts with accepted statuses, reads
 * each post's extra JSON, appends the posts to items, and adds an empty placeholder or a load-more
 * footer. Paging state lives in page and isLoading, shared by the scroll listener, refresh and
 * retry paths. EventBus handlers patch posts in mPostNavData and redraw the list, and a VideoUtil
 * plays video in visible rows.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisPostProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisPublishEmptyProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.NormalEmptyProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetMyPostResponseData;
import com.elrimex.elrimex.communication.data.IsRatedBatchRequestData;
import com.elrimex.elrimex.communication.data.IsRatedBatchResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.databinding.HispostLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.api.response.Gathers;
import com.elrimex.elrimex.model.Empty;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.NormalEmpty;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent;
import com.elrimex.elrimex.model.eventbus.PrivateEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.model.eventbus.ZanEvent;
import com.elrimex.elrimex.task.GetMyPostTask;
import com.elrimex.elrimex.util.LoggerUtil;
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

public class HisPublishFragment extends HomeChildFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * City names whose posts delFleaMarketAnd19LouHomeThread removes from the current page before
     * display.
     */
    private final String[] needDelThreadCityName = {"support", "tiaozao"};
    /**
     * Handed to HisPostProvider once in initValue, so it must be filled in before the view is
     * first created.
     */
    public GetHisInfoResponseData hisInfo = new GetHisInfoResponseData();
    /**
     * 1 means the list is the current user's own: the request uses uid 0, page 1 posts the total
     * count, and an empty result shows Empty instead of NormalEmpty.
     */
    public int isMine = 0;
    /**
     * Height of adapter row 0, updated by the scroll listener whenever that row is the first
     * visible one.
     */
    public int mFirstItemHeight = 0;
    /**
     * Read once in initValue and passed to NormalEmptyProvider.
     */
    public String mDesc = "该用户未发表过内容";
    /**
     * Posts from the most recent response only, after status and city filtering; doData clears it
     * each time.
     */
    private final List<UserPostData> mPostData = new ArrayList<>();
    private final List<UserPostData> mTempPostData = new ArrayList<>();
    /**
     * Collects posts from every loaded page that pass the status filter, including city-filtered
     * ones that never reach items. The event handlers search this list, and it is cleared on
     * refresh and on a page-1 result.
     */
    private final List<UserPostData> mPostNavData = new ArrayList<>();
    /**
     * Next page to request, starting at 1; doData advances it only when more posts remain, and
     * onRefresh resets it.
     */
    private int page = 1;
    private long hisUid = 0l;
    private BaseFragmentActivity mPubActivity = null;
    private LinearLayoutManager mRecyclerManager;
    /**
     * Stops the scroll listener from starting a second footer load; set there and cleared at the
     * start of doData.
     */
    private boolean isLoading = false;
    private HisPostProvider hisPostProvider;
    private VideoUtil mVideoUtil;
    private int mScreenHeight;
    private Items items;
    private GetMyPostTask getMyPostTask;
    /**
     * Enables swipe-to-refresh and is passed to both empty-state providers.
     */
    private boolean isCanFresh = false;
    /**
     * Never reassigned here, so every getData call from this class passes true.
     */
    private boolean isNeedShowAnima = true;
    private AppMultiTypeAdapter mAdapter;
    /**
     * Latch that makes the "isShowAttenTip" message go out at most once per fragment instance.
     */
    private boolean isOverOneFour = false;
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mRecyclerManager.findFirstVisibleItemPosition();
            if (mRecyclerManager.findFirstVisibleItemPosition() == 0) {
                // At position 0 the layout's first attached child is that row.
                mFirstItemHeight = mRecyclerManager.getChildAt(0).getHeight();
            }
            // The tip fires once the scroll offset passes a quarter of the screen height; with a
            // 1920-pixel screen that is 480 pixels.
            if (recyclerView.computeVerticalScrollOffset() > mScreenHeight / 4 && !isOverOneFour) {
                isOverOneFour = true;
                EventBus.getDefault().post(new MessageEvent("isShowAttenTip"));
            }
            // This is the adapter's total item count, so the next check is true when the very last
            // row is on screen, e.g. index 20 of 21.
            int visibleItemCount = mRecyclerManager.getItemCount();
            int lastVisibleItem = mRecyclerManager.findLastVisibleItemPosition();
            if (visibleItemCount > 0) {
                if (lastVisibleItem + 1 == visibleItemCount) {
                    // Only a footer in the MORE state starts a load; a FAIL footer waits for a
                    // tap, which onClick handles.
                    if (items.get(items.size() - 1) instanceof LoadingMoreType && ((LoadingMoreType) items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE) {
                        if (!isLoading) {
                            isLoading = true;
                            getData(true, isNeedShowAnima);
                        }
                    }
                }
            }

        }

    };
    private HispostLayoutBinding mBinding;

    public HisPublishFragment(long _hisUid, int _isMine, boolean _isCanFresh) {
        hisUid = _hisUid;
        isMine = _isMine;
        isCanFresh = _isCanFresh;
    }

    /**
     * Leaves hisUid at 0, isMine at 0 and refresh disabled.
     */
    public HisPublishFragment() {
    }

    /**
     * Runs the batch rating request synchronously, so doData calls it from the task executor and
     * not the main thread.
     */
    private IsRatedBatchResponseData GetZan(String tid_pids) {
        IsRatedBatchRequestData request = new IsRatedBatchRequestData();
        request.setTidPids(tid_pids);
        ApiAccessor accessor = new ApiAccessor(App.instance);
        return (IsRatedBatchResponseData) accessor.execute(request);
    }

    /**
     * 添加主题集合至主题列表
     *
     * @param data 主题数据
     */
    private void addPostData(UserPostData data) {
        // If anything in the JSON step throws, such as invalid JSON or a video post without
        // imageUrls, the rest of that step is skipped. The gather id and list adds below still
        // run.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data.getExtra());
            if (jsonObject.has("videoUrl")) {
                data.setVideoUrl(jsonObject.getString("videoUrl"));
                // A post counts as holding video only when the URL is non-empty.
                if (CommonUtil.isNotEmpty(data.getVideoUrl())) {
                    data.setHoldVideo(true);
                }
            }
            if (jsonObject.has("ratePlusNumber")) {
                data.setZanNum(jsonObject.getInt("ratePlusNumber"));
            } else {
                data.setZanNum(0);
            }
            if (data.isHoldVideo()) {
                String s = jsonObject.getString("imageUrls");
                if (CommonUtil.isNotEmpty(s)) {
                    // The first non-empty entry becomes the cover image; ",b.jpg,c.jpg" yields
                    // "b.jpg".
                    String[] sArr = s.split(",");
                    for (String s1 : sArr) {
                        if (CommonUtil.isNotEmpty(s1)) {
                            data.setVideoFirstImg(s1);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // A null entity gives "", and a gather id of "0" also means no gather.
        ExtraEntity extraEntity = ExtraEntity.createExtraEntity(data.getExtra());
        String mGatherId = extraEntity != null ? extraEntity.getGatherId() : "";
        if (!TextUtils.equals("0", mGatherId)) {
            data.setGatherId(mGatherId);
        } else {
            data.setGatherId("");
        }
        // The post goes into both lists, so mPostNavData keeps it even if the city filter later
        // drops it from mPostData.
        mPostData.add(data);
        mPostNavData.add(data);
    }

    /**
     * 从主题集合中移除市场和超级大本营主题
     *
     * @return 过滤后的主题列表
     */
    private List<UserPostData> delFleaMarketAnd19LouHomeThread() {
        // Only mPostData shrinks; doData ignores the returned reference, which is mPostData
        // itself.
        List<String> list = Arrays.asList(needDelThreadCityName);
        List<UserPostData> delData = new ArrayList<>();
        for (UserPostData data : mPostData) {
            if (list.contains(data.getCityname())) {
                delData.add(data);
            }
        }
        mPostData.removeAll(delData);
        return mPostData;
    }


    /**
     * @param result 返回的对象
     */
    private void doData(Object result) {
        isLoading = false;
        // A response of another type would throw here; null is simply ignored.
        GetMyPostResponseData mResponseData = (GetMyPostResponseData) result;
        if (mResponseData != null) {
            // Only the first page of the user's own list reports the server's total count.
            if (page == 1 && isMine == 1) {
                EventBus.getDefault().post(new RefreshEvent("refreshThread", String.valueOf(mResponseData.getTotal_count())));
            }
            mTempPostData.clear();
            mPostData.clear();
            mTempPostData.addAll(mResponseData.getMy_thread_list());
            for (int i = 0; i < mTempPostData.size(); i++) {
                String status = mTempPostData.get(i).getStatus();
                // Posts whose status is not one of these values are dropped entirely and reach
                // neither list.
                if ("0".equals(status) || "-1".equals(status) || "-2".equals(status)
                        || "-3".equals(status) || "-4".equals(status) || "-5".equals(status) || "-12".equals(status)) {
                    addPostData(mTempPostData.get(i));
                }
            }
            delFleaMarketAnd19LouHomeThread();
            if (mPostData.size() > 0) {
                String tidPids;
                // For tid/pid pairs 10/1 and 11/2 the loop builds ",10_1,11_2", and the substring
                // removes the leading comma.
                if (mPostData.size() > 1) {
                    tidPids = "";
                    for (int i = 0; i < mPostData.size(); i++) {
                        tidPids = tidPids + "," + mPostData.get(i).getTid() + "_" + mPostData.get(i).getPid();
                    }
                    tidPids = tidPids.substring(1);
                } else {
                    tidPids = mPostData.get(0).getTid() + "_" + mPostData.get(0).getPid();

                }
                // This rating request is blocking, so it runs on the task executor and the flags
                // are applied on the main thread afterwards. If the ratings response is null,
                // every row keeps its previous zan flag.
                final String finalTidPids = tidPids;
                // A copy, because mPostData is cleared by the next doData before the ratings may
                // return. The copy holds the same post objects shown in items, so setting flags on
                // them updates the rows.
                final List<UserPostData> ratedRows = new ArrayList<>(mPostData);
                App.LIMITED_TASK_EXECUTOR.execute(() -> {
                    IsRatedBatchResponseData mIsRatedResponseData = GetZan(finalTidPids);
                    if (mIsRatedResponseData != null) {
                        HashMap<String, Boolean> mMap = mIsRatedResponseData.getIs_zan_map();
                        // Posting through the RecyclerView moves the flag updates and redraw onto
                        // the main thread.
                        mBinding.recyclerView.post(() -> {
                            for (int i = 0; i < ratedRows.size(); i++) {
                                String tidPid = ratedRows.get(i).getTid() + "_" + ratedRows.get(i).getPid();
                                // A post missing from the map, or a null map, sets the flag to
                                // false.
                                Boolean isClick = mMap == null ? null : mMap.get(tidPid);
                                ratedRows.get(i).setZan(isClick != null && isClick);
                            }
                            mAdapter.notifyDataSetChanged();
                        });
                    }
                });
            }
            // Appends to whatever items already holds; the callback in getData empties it first on
            // page 1.
            items.addAll(mPostData);
            // The placeholder depends only on the server total; if the total is positive but every
            // post was filtered out, no placeholder is added.
            if (mResponseData.getTotal_count() == 0) {
                if (isMine == 0) {
                    items.add(new NormalEmpty());
                } else {
                    items.add(new Empty());
                }
            } else if (mResponseData.getTotal_count() > 0) {
                // With 45 posts and 20 per page: page 1 checks 45 > 20, so it adds a footer and
                // moves to page 2; page 2 checks 45 > 40 and moves to page 3; page 3 checks 45 >
                // 60, which fails, so no footer.
                if (mResponseData.getTotal_count() > page * mResponseData.getPer_page()) {
                    items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                    page++;
                }
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getData(final boolean isFooter, final boolean isNeedShowAnima) {
        // Footer loads and silent reloads do not show the spinner.
        if (!isFooter && isNeedShowAnima) {
            mBinding.refreshLayout.setRefreshing(true);
        }
        // A running earlier request is cancelled so that two results for the same page are not
        // both appended.
        if (getMyPostTask != null && getMyPostTask.getStatus() == AsyncTask.Status.RUNNING) {
            getMyPostTask.cancel(true);
        }
        // Own-list requests send uid 0 rather than hisUid.
        getMyPostTask = new GetMyPostTask(isMine == 1 ? 0 : hisUid, page, o -> {
            if (isFooter) {
                // Footer loads remove the footer row before handling the result so that a new
                // footer or new posts can take its place.
                int position = items.size() - 1;
                if (items.get(position) instanceof LoadingMoreType) {
                    items.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            } else if (isNeedShowAnima) {
                mBinding.refreshLayout.setRefreshing(false);
            }
            // A failed footer load adds a FAIL footer for retry, while a failed refresh keeps the
            // existing rows; in both cases isLoading is not cleared here.
            if (o == null) {
                if (isFooter) {
                    items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Page 1 covers both the first load and any refresh, so old rows and tracked posts are
            // discarded only once new data has arrived.
            if (page == 1) {
                items.clear();
                mPostNavData.clear();
                mAdapter.notifyDataSetChanged();
            }
            doData(o);
        });
        getMyPostTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Called once, when the binding is first inflated. items and mRecyclerManager must exist
     * before initVideoUtil, whose callback reads them.
     */
    private void initValue() {
        items = new Items();
        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mBinding.refreshLayout.setColorSchemeResources(R.color.bg_main);
        mBinding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setEnabled(isCanFresh);
        mRecyclerManager = new LinearLayoutManager(mPubActivity);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mBinding.recyclerView.addOnScrollListener(onScrollListener);

        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);

        initVideoUtil();

        // The provider gets the adapter so that it can refresh the list itself.
        hisPostProvider = new HisPostProvider(mPubActivity, hisInfo, isMine, 0).setPageType(1);

        hisPostProvider.setFreshAdapter(mAdapter);

        mAdapter.register(UserPostData.class, hisPostProvider);
        // The fragment is passed in, and its onClick assumes the last item is the LoadingMoreType
        // footer.
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mAdapter.register(Empty.class, new HisPublishEmptyProvider(mPubActivity, isCanFresh));
        mAdapter.register(NormalEmpty.class, new NormalEmptyProvider(mPubActivity, isCanFresh, mDesc));

        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initVideoUtil() {
        // checkListVideoItem collects visible posts that have a video URL, together with their
        // adapter positions, and passes them to hasVideotoPlay.
        mVideoUtil = new VideoUtil(activity, R.id.video_container, R.id.video_img) {
            @Override
            public void checkListVideoItem() {
                if (items != null) {
                    int startIndex = mRecyclerManager.findFirstVisibleItemPosition();
                    int endIndex = mRecyclerManager.findLastVisibleItemPosition();
                    // Both positions are -1 when no rows are laid out, so nothing is checked.
                    if (startIndex >= 0 && endIndex >= 0) {
                        List<OpenVideoEntity> videoEntities = new ArrayList<>();
                        for (int i = startIndex; i <= endIndex; i++) {
                            // Guards against layout positions that are past the end of items.
                            if (items.size() > i) {
                                Object object = items.get(i);
                                if (object instanceof UserPostData) {
                                    UserPostData temp = (UserPostData) object;
                                    if (temp.isHoldVideo() && CommonUtil.isNotEmpty(temp.getVideoUrl())) {
                                        // A status of "-2" is passed to OpenVideoEntity as its
                                        // flag.
                                        videoEntities.add(new OpenVideoEntity(temp, i, temp.getStatus().equals("-2")));
                                    }
                                }
                            }
                        }
                        if (!videoEntities.isEmpty()) {
                            hasVideotoPlay(videoEntities);
                        }
                    }
                }
            }
        };

        mVideoUtil.boundListContainer(mBinding.recyclerView);
    }

    @Override
    public void onUnselected(boolean isHomeHidden) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        // The host must be a BaseFragmentActivity, or this cast throws.
        mPubActivity = (BaseFragmentActivity) context;
        mScreenHeight = CommonUtil.getScreen(context).s_height;

        // Setting the calling thread's policy to permitAll stops StrictMode from flagging disk or
        // network access on that thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView2:
                // Turns the FAIL footer back to MORE and retries the same page as a footer load.
                LoadingMoreType loadingMoreType = (LoadingMoreType) items.get(items.size() - 1);
                loadingMoreType.setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                getData(true, isNeedShowAnima);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding and adapter are reused when the view is recreated, so initValue runs only
        // for the first inflation.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.hispost_layout, container, false);
            initValue();
        }
        // A reused root may still be attached to its old parent and must be detached before it is
        // returned.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        // Registering here and unregistering in onDestroyView keeps them paired, since EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        mVideoUtil.onDestory();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null && event.getMessage() != null) {
            switch (event.getMessage()) {
                case "refreshHisPublish":
                    // The extra must be a Long holding the tid of the post to remove.
                    long tid = (long) event.getExtra();
                    try {
                        for (int i = 0; i < mPostNavData.size(); i++) {
                            if (tid == mPostNavData.get(i).getTid()) {
                                // The post is removed from items by identity, since mPostNavData
                                // may hold posts that items does not.
                                items.remove(mPostNavData.get(i));
                                mPostNavData.remove(i);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                    break;
                case "zhidingEvent":
                    // Reloads from page 1.
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoUtil.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateEvent(PrivateEvent event) {
        if (event != null) {
            try {
                for (int i = 0; i < mPostNavData.size(); i++) {
                    // Only the first post with a matching tid is changed.
                    if (event.getTid() == mPostNavData.get(i).getTid()) {
                        mPostNavData.get(i).setIs_private(event.getIsPrivate());
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Visible rows stay until the page-1 result arrives and clears items.
        mPostNavData.clear();
        getData(false, isNeedShowAnima);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MyHomeRefreshEvent myHomeRefreshEvent) {
        if (myHomeRefreshEvent != null) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoUtil.onResume();
    }

    @Override
    public void onResumeOrSeleted(boolean isHomeHidden) {
        // Loads when the most recent response produced no displayable posts, which includes the
        // first time the fragment is shown.
        if (mPostData == null || mPostData.size() == 0) {
            getData(false, isNeedShowAnima);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadEvent uploadEvent) {
        // Only uploads tagged 1 update the privacy and subject of a matching post.
        if (uploadEvent != null && uploadEvent.getTag() == 1) {
            try {
                for (int i = 0; i < mPostNavData.size(); i++) {
                    if (uploadEvent.getTid() == mPostNavData.get(i).getTid()) {
                        mPostNavData.get(i).setIs_private(uploadEvent.getIsPrivate());
                        mPostNavData.get(i).setSubject(uploadEvent.getSubject());
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanEvent(ZanEvent zanEvent) {
        if (zanEvent != null) {
            try {
                for (int i = 0; i < mPostNavData.size(); i++) {
                    if (zanEvent.getTid() == mPostNavData.get(i).getTid()) {
                        // Updates the like count and stores the liked state as the string "true"
                        // or "false" through setIsClick.
                        mPostNavData.get(i).setZanNum(zanEvent.getZanNum());
                        mPostNavData.get(i).setIsClick(zanEvent.isZan() ? "true" : "false");
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    public void setGathers(Gathers gathers1) {
        // Does nothing until initValue has created the provider, so gathers set before the view
        // exists are dropped.
        if (hisPostProvider == null) return;
        hisPostProvider.setGathers(gathers1);
    }
}
