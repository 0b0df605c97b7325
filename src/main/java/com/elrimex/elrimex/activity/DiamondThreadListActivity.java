/*
 * Shows a paged list of diamond threads for the user id passed as the hisUid extra, with a header
 * on the first page and one tail item that offers more, reports a failure, marks the end or shows
 * emptiness. getData starts a GetUserDiamondThreadTask for the current page from startup,
 * pull-to-refresh, the scroll listener or the retry click. doData then appends the page's rows to
 * items and decides the tail. For each page it also asks, on the task executor, which rows are
 * rated and posts the flags back to the rows on the main thread. A VideoUtil scans the visible
 * rows to pick videos to play and follows the activity's resume, pause and destroy.
 */
package com.elrimex.elrimex.activity;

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
import com.elrimex.elrimex.adapter.multitypeprovider.DiamondThreadHeadProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.DiamondThreadListProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ZuanEmptyProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ZuanEndProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DiamondHeadBean;
import com.elrimex.elrimex.communication.data.DiamondThreadListBean;
import com.elrimex.elrimex.communication.data.GetUserDiamondThreadResponseData;
import com.elrimex.elrimex.communication.data.IsRatedBatchRequestData;
import com.elrimex.elrimex.communication.data.IsRatedBatchResponseData;
import com.elrimex.elrimex.databinding.DiamondListLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.ChoiceEnd;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.NormalEmpty;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.task.GetUserDiamondThreadTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;

public class DiamondThreadListActivity extends BaseFragmentActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private DiamondListLayoutBinding mBinding;

    /**
     * Holds only the rows of the most recently loaded page; doData clears it for each response
     * before copying them into items.
     */
    private final List<DiamondThreadListBean> mDiamondThreadList = new ArrayList<DiamondThreadListBean>();

    /**
     * Adapter contents: on page 1 a DiamondHeadBean, then the rows of every loaded page, then one
     * tail item that is a LoadingMoreType, NormalEmpty or ChoiceEnd.
     */
    private Items items;

    private AppMultiTypeAdapter mAdapter;

    private LinearLayoutManager mRecyclerManager;

    private GetUserDiamondThreadTask task = null;

    private VideoUtil mVideoUtil;

    /**
     * Next page to request; doData advances it only when a further page exists, and onRefresh
     * resets it to 1.
     */
    private int page = 1;

    /**
     * Set by the scroll listener before an append and cleared in doData, so scrolling cannot start
     * a second append while one is pending.
     */
    private boolean isLoading = false;

    /**
     * Owner of the list, from the hisUid intent extra; 0 when the extra is absent.
     */
    public long mHisUid = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.diamond_list_layout);
        initValue();
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int firstItem = mRecyclerManager.findFirstVisibleItemPosition();
            int visibleCount = mRecyclerManager.getItemCount();

            int lastItem = mRecyclerManager.findLastVisibleItemPosition();
            int firstVisibleItem = mRecyclerManager.findFirstVisibleItemPosition();

            // The title background shows only while the header at position 0 is the first visible
            // item.
            if(firstVisibleItem > 0) {
                mBinding.titleRightBg.setVisibility(View.GONE);
            } else {
                mBinding.titleRightBg.setVisibility(View.VISIBLE);
            }
            if (visibleCount > 0) {
                // visibleCount is the adapter's total item count, so this holds when the last item
                // is on screen; for example with 21 items, a last visible position of 20 gives 20
                // + 1 == 21.
                if ((lastItem + 1) == visibleCount) {
                    // Only a trailing MORE item starts an append; a FAIL item waits for the retry
                    // click handled in onClick.
                    if(items.get(items.size() - 1) instanceof LoadingMoreType && ((LoadingMoreType)items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE) {
                        if (!isLoading) {
                            isLoading = true;
                            getData(true);
                        }
                    }
                }
            }
        }
    };

    /**
     * Synchronous API call that blocks until the rating map returns. doData runs it on the task
     * executor for every page.
     */
    private IsRatedBatchResponseData GetZan(String tidpids) {
        IsRatedBatchRequestData isRatedBatchRequestData = new IsRatedBatchRequestData();
        isRatedBatchRequestData.setTidPids(tidpids);

        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        IsRatedBatchResponseData responseData = (IsRatedBatchResponseData) apiAccessor.execute(isRatedBatchRequestData);
        return responseData;
    }

    private void doData(Object data) {
        isLoading = false;
        GetUserDiamondThreadResponseData getUserDiamondThreadResponseData = (GetUserDiamondThreadResponseData) data;
        if (null != getUserDiamondThreadResponseData && getUserDiamondThreadResponseData.getDiamond_thread_list() != null) {
            mDiamondThreadList.clear();
            mDiamondThreadList.addAll(getUserDiamondThreadResponseData.getDiamond_thread_list());
            if (mDiamondThreadList.size() > 0) {
                // For several rows the loop builds ",t1_p1,t2_p2" and substring(1) drops the
                // leading comma to give "t1_p1,t2_p2"; a single row gives "t1_p1" directly.
                String combine = "";
                if (mDiamondThreadList.size() > 1) {
                    for (int i = 0; i < mDiamondThreadList.size(); i++) {
                        combine = new StringBuilder(combine).append(",").append(mDiamondThreadList.get(i).getTid()).append("_").append(mDiamondThreadList.get(i).getPid()).toString();
                    }
                    combine = combine.substring(1);
                } else {
                    combine = mDiamondThreadList.get(0).getTid() + "_" + mDiamondThreadList.get(0).getPid();
                }
                // The request blocks, so it runs on the task executor and the flags are applied on
                // the main thread afterwards. A null response leaves every bean's click flag as
                // parsed.
                final String tidPids = combine;
                // A copy, because mDiamondThreadList is cleared and refilled by the next page
                // before this request may return. The beans are the same objects held in items, so
                // setting their flags updates the shown rows.
                final List<DiamondThreadListBean> ratedRows = new ArrayList<>(mDiamondThreadList);
                App.LIMITED_TASK_EXECUTOR.execute(() -> {
                    IsRatedBatchResponseData isRatedBatchResponseData = GetZan(tidPids);
                    if (null != isRatedBatchResponseData) {
                        HashMap<String, Boolean> hashMap = isRatedBatchResponseData.getIs_zan_map();
                        mBinding.recyclerView.post(() -> {
                            for (int i = 0; i < ratedRows.size(); i++) {
                                String key = ratedRows.get(i).getTid() + "_" + ratedRows.get(i).getPid();
                                Boolean value = hashMap == null ? null : hashMap.get(key);
                                // Rows whose tid_pid key is missing from the map, or every row
                                // when the map is null, are marked "false".
                                ratedRows.get(i).setIsClick(value == null ? "false" : String.valueOf(value));
                            }
                            mAdapter.notifyDataSetChanged();
                        });
                    }
                });
            }

            // The first page, whether from startup or pull-to-refresh, replaces all items and
            // starts with a header built from the response's user and counts.
            if(page == 1) {
                items.clear();
                DiamondHeadBean diamondHeadBean = new DiamondHeadBean();
                diamondHeadBean.setAvatar(getUserDiamondThreadResponseData.getUser().getAvatar());
                diamondHeadBean.setDiamond_thread_count(getUserDiamondThreadResponseData.getDiamond_thread_count());
                diamondHeadBean.setUser_diamond(getUserDiamondThreadResponseData.getUser_diamond());
                items.add(diamondHeadBean);
            }
            items.addAll(mDiamondThreadList);

            // One tail item follows the rows. With max_page 3, pages 1 and 2 add a MORE item and
            // advance page, while page 3 adds ChoiceEnd; a count of 0 adds NormalEmpty instead.
            if (getUserDiamondThreadResponseData.getCount() == 0) {
                items.add(new NormalEmpty());
            } else if (getUserDiamondThreadResponseData.getCount() > 0 && page < getUserDiamondThreadResponseData.getMax_page()) {
                //显示加载更多
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page ++;
            } else {
                items.add(new ChoiceEnd());
            }

            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();

        }
    }




    private void getData(final boolean isAppend) {
        // Only a full reload shows the pull-to-refresh spinner; appends are shown by the trailing
        // loading item.
        if(!isAppend) {
            mBinding.pullrefreshView.setRefreshing(true);
        }
        //如果正在运行先取消它
        if (null != task && task.getStatus() == AsyncTask.Status.RUNNING) {
            // Cancels a still running request before the new one is started.
            task.cancel(true);
        }

        task = new GetUserDiamondThreadTask(mHisUid, 0, page, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                // On an append the trailing MORE item is removed first, so the tail added by
                // doData or the FAIL item below becomes the new last item.
                if(isAppend) {
                    int position = items.size() - 1;
                    if(items.get(position) instanceof LoadingMoreType) {
                        items.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                } else {
                    mBinding.pullrefreshView.setRefreshing(false);
                }
                // A failed append ends with a FAIL item; a failed reload leaves the current items
                // as they were.
                if(data == null) {
                    if(isAppend) {
                        items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }

                doData(data);
            }
        });

        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void initValue() {
        mHisUid = getIntent().getLongExtra("hisUid", 0);

        // The title-right button shows only when the list belongs to the logged-in user; a 0 id
        // never matches.
        if (0 != mHisUid && mHisUid == LoginUser.getUserId()) {
            mBinding.titleRight.setVisibility(View.VISIBLE);
        }

        mBinding.titleBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });

        mBinding.titleRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opening MyDiamondActivity needs a login; otherwise isLogin starts the login
                // screen instead.
                if(isLogin()) {
                    Intent intent = new Intent(DiamondThreadListActivity.this, MyDiamondActivity.class);
                    startActivity(intent);
                }
            }
        });

        items = new Items();

        mBinding.pullrefreshView.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mBinding.pullrefreshView.setColorSchemeResources(R.color.bg_main);
        mBinding.pullrefreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.pullrefreshView.setOnRefreshListener(this);
        mBinding.pullrefreshView.setEnabled(true);

        mRecyclerManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);

        mBinding.recyclerView.addOnScrollListener(onScrollListener);

        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        // The video helper must exist before the row provider, which receives it.
        initVideoUtil();
        DiamondThreadListProvider provider = new DiamondThreadListProvider(this, mVideoUtil);
        provider.setFreshAdapter(mAdapter);
        mAdapter.register(DiamondThreadListBean.class, provider);

        mAdapter.register(DiamondHeadBean.class, new DiamondThreadHeadProvider(this));
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mAdapter.register(NormalEmpty.class, new ZuanEmptyProvider());
        mAdapter.register(ChoiceEnd.class, new ZuanEndProvider());
        mBinding.recyclerView.setAdapter(mAdapter);

        // The first load goes through the full-reload path with page 1.
        getData(false);
    }

    private void initVideoUtil(){
        mVideoUtil = new VideoUtil(this, R.id.video_container, R.id.video_img) {
            @Override
            public void checkListVideoItem() {
                // Called by the video helper to find playable rows among the visible positions.
                if (null != items) {
                    int firstVisibleItem = mRecyclerManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = mRecyclerManager.findLastVisibleItemPosition();
                    // The layout manager reports RecyclerView.NO_POSITION (-1) when nothing is
                    // laid out, so no scan happens then.
                    if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                        List<OpenVideoEntity> videoEntities = new ArrayList<>();
                        for (int j = firstVisibleItem; j <=lastVisibleItem; j++) {
                            // Stops if the visible range reaches past the end of items.
                            if (items.size() <= j) {
                                break;
                            }
                            Object object = items.get(j);
                            if (object instanceof DiamondThreadListBean) {
                                DiamondThreadListBean diamondThreadListBean = (DiamondThreadListBean) object;
                                DiamondThreadListBean.ExtraBean extraBean = diamondThreadListBean.getExtra();
                                // A row qualifies only when its extra marks it as holding a video
                                // and its video URL is non-empty; it is passed with its adapter
                                // position j.
                                if (extraBean.isHoldVideo() && CommonUtil.isNotEmpty(extraBean.getVideoUrl())) {
                                    videoEntities.add(new OpenVideoEntity(diamondThreadListBean, j, false));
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

    private boolean isLogin() {
        // A user id of 0 means no one is logged in. The login screen is started for a result with
        // request code 10 and flag 1, and the caller gets false.
        if (LoginUser.getUserId() == 0) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("flag", 1);
            startActivityForResult(intent, 10);
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // textView2 is the retry control of the FAIL item. The tail item must be a LoadingMoreType
        // here; it is set back to MORE and the same page is requested again, since page was not
        // advanced after the failure.
        if (view.getId() == R.id.textView2) {
            ((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
            mAdapter.notifyDataSetChanged();
            getData(true);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page makes doData clear items and rebuild the header.
        page = 1;
        getData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoUtil.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoUtil.onPause();
    }

    @Override
    public void onDestroy() {
        // The pending request is cancelled and the video helper released before the activity is
        // torn down.
        if (null != task) {
            task.cancel(true);
        }
        mVideoUtil.onDestory();
        super.onDestroy();
    }
}
