/*
 * Shows a paged list of posts for one board, whose id comes from a HomeInterValEntity argument,
 * with pull-to-refresh and load-more sharing one page counter. onCreateView inflates the binding
 * once and runs initView, which reads the arguments, sets up the refresh view and adapter, and
 * requests board permissions when a token and user id exist. getThreadDatas fetches page mPage,
 * replaces or appends to mAlbumListData, and advances mPage. onRefresh resets the counter to 1,
 * while loadMore continues from it, and both skip a new request while mDisposable is still live.
 * Tapping a row goes through doDetail, which either opens a web link or starts the thread detail
 * screen with flags taken from the permission fields.
 */
package com.elrimex.elrimex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.databinding.FragmentTimeNewsListBinding;
import com.elrimex.elrimex.databinding.TimeNewsItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.model.HomeInterValEntity;
import com.elrimex.elrimex.task.GetBoardPermTask;
import com.elrimex.elrimex.task.TimeNewsTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TimeNewsListFragment extends HomeChildFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    private FragmentTimeNewsListBinding mBinding;
    /**
     * Page to request next; it starts at 1, is incremented after each successful page and is reset
     * to 1 by onRefresh.
     */
    private int mPage = 1;
    private final static String PARAM_TYPE = "type";
    private final static String PARAM_TYPE1 = "select";
    private long mBid;//板块id
    private final List<AlbumInfo> mAlbumListData = new ArrayList<>();//列表数据
    private SimpleItemAdapter thisAdapter;
    private HomeInterValEntity entity;//头部状态信息
    private long muid = 0;//文章的uid
    private BoardwCategory board_info;
    /**
     * Cleared in initView when the user's gid is "50" or "60", and combined with isBlack into the
     * hasPermissions extra for the detail screen.
     */
    private boolean hasPermissions = true; //true 有权限  false 无权限
    private boolean isAdmin;
    private boolean isFuAdmin;
    private boolean isBlack;   //黑名单 false 不是 true 是
    private boolean isShowAddBack = true;  //是否显示添加到黑名单
    /**
     * Subscription of the current or last page request; onRefresh and loadMore check isDisposed so
     * that two page requests do not overlap.
     */
    private Disposable mDisposable;
    private boolean isSelect;

    /**
     * The select flag is stored as an int, and initView treats any nonzero value as selected.
     */
    public static TimeNewsListFragment getInstance(HomeInterValEntity bid, int isSelect) {
        TimeNewsListFragment fragment = new TimeNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_TYPE, bid);
        bundle.putInt(PARAM_TYPE1, isSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Makes no request before the view exists; results are observed on the main thread and the
     * subscription is auto-disposed at ON_DESTROY.
     */
    private void getThreadDatas() {
        if (mBinding == null) return;
        mDisposable = TimeNewsTask.getData(mPage, mBid)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    // mPage still holds the requested page here because it is incremented only
                    // further down, so page 1 stops the pull-to-refresh spinner and later pages
                    // end the adapter's load-more footer.
                    if (mPage == 1) {
                        mBinding.refreshView.setRefreshing(false);
                    } else {
                        thisAdapter.loadMoreComplete();
                    }

                    // 返回数据
                    if (data != null) {
                        //无效token，需要重新登录
                        if (data.getCode() == 110L || data.getCode() == 1000009L || data.getCode() == 1000004L
                                || data.getCode() == 160432130L) {
                            // These codes open LoginActivity with request code 101 and leave the
                            // list and mPage unchanged.
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginActivity.class);
                            startActivityForResult(intent, 101);
                        } else if (data.getCode() == 1L) {
                            // The first page replaces the list and board_info, and doDetail later
                            // reads the board owner's uid from board_info.
                            if (mPage == 1) {
                                mAlbumListData.clear();
                                board_info = data.getBoardInfo();
                            }
                            mAlbumListData.addAll(data.getReturnList());
                            thisAdapter.notifyDataSetChanged();

                            // A non-positive per_page falls back to 10, which also keeps the
                            // division below from dividing by zero.
                            int mPer_page = (int) data.getPer_page();
                            if (mPer_page <= 0) {
                                mPer_page = 10;
                            }

                            // Example: total_count 25 with per_page 10 gives pageSum 3; after page
                            // 3 loads, mPage becomes 4, 3 >= 4 is false, and load-more is switched
                            // off. The pre-increment advances mPage whatever the result.
                            int pageSum = (int) Math.ceil((double) data.getTotal_count() / mPer_page);
                            boolean isLoadMore = pageSum >= ++mPage;
                            thisAdapter.setEnableLoadMore(isLoadMore);
                            // The empty view is attached only once, when nothing was loaded and no
                            // further page exists.
                            if (!isLoadMore && thisAdapter.getData().isEmpty() && thisAdapter.getEmptyViewCount() == 0) {
                                thisAdapter.setEmptyView(R.layout.time_news_empty_view, mBinding.mRecyclerView);
                            }
                        }
                    }
                }, e -> {
                    // On failure the spinner stops, and the load-more footer is marked failed
                    // after 400 ms, provided the adapter exists by then.
                    if (mBinding == null) return;
                    mBinding.refreshView.setRefreshing(false);
                    mBinding.getRoot().postDelayed(() -> {
                        if (thisAdapter != null)
                            thisAdapter.loadMoreFail();
                    }, 400);
                });
    }

    @Override
    public void onUnselected(boolean paused) {

    }

    /**
     * Returns 0 before the adapter is built; onResumeOrSeleted uses this to decide whether to load
     * the first page.
     */
    public int getDataSize() {
        if (thisAdapter == null) return 0;
        return thisAdapter.getData().size();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept when the view is recreated, so initView runs only once. The root is
        // then detached from any earlier parent, because a view that still has a parent cannot be
        // returned and attached again.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_news_list, container, false);
            initView();
        }
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null)
            parent.removeView(mBinding.getRoot());
        return mBinding.getRoot();
    }

    private void initView() {
        if (getArguments() != null) {
            entity = (HomeInterValEntity) getArguments().getSerializable(PARAM_TYPE);
            // Any nonzero select value makes the time tip read "本", and anything else makes it
            // read "下".
            isSelect = getArguments().getInt(PARAM_TYPE1, 0) != 0;
            mBid = entity.getSource_bid();
            mBinding.timeTip.setText(String.format("%s次更新时间：%s-%s"
                    , isSelect ? "本" : "下", entity.getBegin_time()
                    , entity.getEnd_time()));
        }
        //更新刷新状态
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.title_base_txt);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshView.setOnRefreshListener(this);

        if ("50".equals(LoginUser.INSTANCE.getGid()) || "60".equals(LoginUser.INSTANCE.getGid())) {
            hasPermissions = false;
        }

        // Without a token or user id no permission request is made, so isAdmin, isFuAdmin and
        // isBlack keep their false defaults.
        if ("".equals(LoginUser.INSTANCE.getToken()) || LoginUser.INSTANCE.getUserId() == 0) {
        } else {
            //请求圈子权限
            requestGetBoardPerm();
        }
        thisAdapter = new SimpleItemAdapter<AlbumInfo>(R.layout.time_news_item, mAlbumListData) {
            @Override
            public void convert(ModelViewHolder helper, final AlbumInfo item) {
                super.convert(helper, item);

                TimeNewsItemBinding binding = (TimeNewsItemBinding) helper.getBinding();
                // For items whose source is not 10, the thread detail's author name is used when
                // present; otherwise the item's own author is used if it is non-null.
                if (10 != item.getSource() && item.getThreadDetail() != null && item.getThreadDetail().getAuthor() != null) {
                    String userName = item.getThreadDetail().getAuthor().getUser_name();
                    binding.userName.setText(userName);
                } else if (item.getAuthor() != null) {
                    String userName = item.getAuthor().getUser_name();
                    binding.userName.setText(userName);
                }
                // 回复
                if (item.getThreadDetail() == null || item.getThreadDetail().getViews() == 0) {
                    binding.replyLayout.setVisibility(View.GONE);
                } else {
                    binding.replyLayout.setVisibility(View.VISIBLE);
                    binding.viewNum.setText(CommonUtil.getDetailWanNum(String.valueOf(item.getThreadDetail().getViews())));
                }

                binding.getRoot().setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        openDetailFor(TimeNewsListFragment.this, item);
                    }
                });
            }
        };
        mBinding.mRecyclerView.setAdapter(thisAdapter);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //加载更多
        thisAdapter.setOnLoadMoreListener(() -> TimeNewsListFragment.this.loadMore(), mBinding.mRecyclerView);
    }

    /**
     * Static entry point used by each row's click listener to reach the fragment's private
     * doDetail.
     */
    public static void openDetailFor(TimeNewsListFragment fragment, AlbumInfo data) {
        fragment.doDetail(data);
    }

    private void doDetail(final AlbumInfo tag) {
        if (mBinding == null || tag == null)
            return;
        if (10 == tag.getSource()) {// source 为 10 时直接加载跳转链接
            WebviewLoadUtil.addWebviewLoadJS(mContext, tag.getGo_to_url());
            return;
        }
        long fid = tag.getThreadDetail().getFid();
        long tid = tag.getThreadDetail().getTid();
        if (fid == 0 || tid == 0) { // 帖子详情缺少id时改用列表数据中的id
            fid = tag.getFid();
            tid = tag.getRef_tid();
        }
        // The statistics key uses the tid after the fallback above.
        setStatistics("401121_" + tid);
        Intent toDetailActIntent = new Intent(mContext, ThreadDetailActivity.class);
        toDetailActIntent.putExtra("bid", mBid);
        toDetailActIntent.putExtra("tid", tid);
        toDetailActIntent.putExtra("groupTid", tag.getTid());
        toDetailActIntent.putExtra("groupRefTid", tag.getRef_tid());
        toDetailActIntent.putExtra("fid", fid);
        toDetailActIntent.putExtra("replies", tag.getThreadDetail().getReplies());
        toDetailActIntent.putExtra("cname", tag.getCity_name());
        // The permission and admin extras are added only for a logged-in user; guests get just the
        // common extras.
        if (!"".equals(LoginUser.INSTANCE.getToken()) && LoginUser.INSTANCE.getUserId() != 0) {
            toDetailActIntent.putExtra("hasPermissions", hasPermissions && !isBlack);//去除禁言等级的用户发帖控件
            // 判断是否管理
            if ((LoginUser.INSTANCE.getUserId() == board_info.getUid()) || isFuAdmin) {
                toDetailActIntent.putExtra("isAdm", true);
            }
            muid = tag.getAuthor() != null ? tag.getAuthor().getUid() : 0;
            // isShowAddBack is false when the author is the board owner, or when the current user
            // is isFuAdmin and wrote the post; a missing author counts as uid 0.
            if (muid != board_info.getUid() && !(isFuAdmin && muid == LoginUser.INSTANCE.getUserId())) {
                isShowAddBack = true;
                toDetailActIntent.putExtra("isShowAddBack", isShowAddBack);
            } else {
                isShowAddBack = false;
                toDetailActIntent.putExtra("isShowAddBack", isShowAddBack);
            }
        }
        //是否是置顶贴
        toDetailActIntent.putExtra("isTop", !"0".equals(tag.getStick()));
        // Request code 1 identifies the detail screen's result.
        startActivityForResult(toDetailActIntent, 1);

        // 非置顶贴子的点击统计
        if ("0".equals(tag.getStick())) {
            setStatistics("400824_" + AppContent.INSTANCE.getCityName()
                    + "_" + mBid + "_" + tag.getTid());
        }
    }

    /**
     * Continues from the current mPage, and only when no request is in progress.
     */
    private void loadMore() {
        if (mDisposable == null || mDisposable.isDisposed()) {
            getThreadDatas();
        }
    }

    //请求圈子权限
    private void requestGetBoardPerm() {
        // Runs on App.LIMITED_TASK_EXECUTOR. The callback only ever sets isFuAdmin to true, and
        // the fields are read when a row is tapped, so a tap made before the response arrives uses
        // the defaults.
        new GetBoardPermTask(mBid, data -> {
            if (data != null) {
                GetBoardPermResponseData data1 = (GetBoardPermResponseData) data;
                // 判断是否管理
                isAdmin = data1.isAdmin();
                if (!data1.isAdmin() && data1.isForward()) {
                    isFuAdmin = true;
                }
                isBlack = data1.isBlack();
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // 最新数据
        if (mPage != 1) {
            // Past page 1, any request in progress (possibly a load-more) is cancelled before
            // mPage is reset, so an old page cannot append to the refreshed list. On page 1 a new
            // request starts only if none is live.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mPage = 1;
            getThreadDatas();
        } else {
            if (mDisposable == null || mDisposable.isDisposed())
                getThreadDatas();
        }
    }

    @Override
    public void onResumeOrSeleted(boolean init) {
        // Shows the spinner and refreshes only while the list is empty, and it reads mBinding
        // without a null check.
        if (getDataSize() == 0) {
            mBinding.refreshView.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Does nothing when called before the view has been created.
     */
    public void setEnable(boolean isEnable) {
        if (mBinding != null)
            mBinding.refreshView.setEnabled(isEnable);
    }
}
