/*
 * Shows the current user's block list as a paged, pull-to-refresh list, loaded one page at a time
 * through GetMyUserBlockListTask. The shared page counter and the mBlockUserList backing the
 * adapter are changed by getData's callback, onRefresh and doClean. EventBus messages drive the
 * rest: "doBlackUser" blocks a uid through UpdateMyUserBlockTask and then reloads, "cancelBlack"
 * drops a uid from the local list, and "refreshBlockList" reloads. start() passes type and banUid,
 * and type 1 opens a BlackDialog for banUid once the first load is under way.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.UserBlackListAdapter;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.GetMyUserBlockListResponseData;
import com.elrimex.elrimex.communication.data.UpdateMyUserBlockResponseData;
import com.elrimex.elrimex.communication.data.UserBlockListBean;
import com.elrimex.elrimex.databinding.UserBlacklistLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetMyUserBlockListTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.task.UpdateMyUserBlockTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.dialog.BlackDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 黑名单用户
 */
public class UserBlockListActivity extends BaseFragmentActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private UserBlacklistLayoutBinding mBinding;
    private GetMyUserBlockListTask task;
    /**
     * This same list instance backs the adapter, so it is changed in place and then
     * notifyDataSetChanged is called; it is never replaced.
     */
    private final List<UserBlockListBean> mBlockUserList = new ArrayList<>();
    private UserBlackListAdapter mAdapter;
    private LinearLayoutManager mRecyclerManager;
    private View emptyView;
    /**
     * Holds the next page to request. It starts at 1, goes up only after a non-empty successful
     * load, and is set back to 1 by onRefresh.
     */
    private int page = 1;
    private int type = 0;//1 时打开拉黑弹窗
    private long banUid = 0;//type=1 时弹窗拉黑的用户

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.user_blacklist_layout);
        //注册事件
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("CheckResult")
    private void initView() {
        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams statuParams = mBinding.vTopBlank.getLayoutParams();
        statuParams.height = DensityUtil.INSTANCE.getStatusBarHeight();
        // Both extras default to 0 when the activity is started without them, so no dialog opens.
        type = getIntent().getIntExtra("type", 0);
        banUid = getIntent().getLongExtra("banUid", 0);
        mBinding.titleBar.setTitleText("黑名单用户管理");
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                finish();
            }
        });

        mBinding.pullrefreshView.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mBinding.pullrefreshView.setColorSchemeResources(R.color.bg_main);
        mBinding.pullrefreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.pullrefreshView.setOnRefreshListener(this);
        mBinding.pullrefreshView.setEnabled(true);

        mRecyclerManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mAdapter = new UserBlackListAdapter(this, mBlockUserList);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);
        mBinding.recyclerView.setAdapter(mAdapter);
        // First load with page still 1, so the callback clears the list before adding.
        getData(true);

        if (type == 1) {
            // No reference to the dialog is kept. Its results come back only as EventBus messages.
            new BlackDialog(UserBlockListActivity.this, banUid);
        }

    }


    @Override
    public void onClick(View view) {

    }

    /**
     * 获取黑名单列表
     */
    private void getData(final boolean isFirst) {
        if (isFirst) {
            mBinding.pullrefreshView.setRefreshing(true);
        }
        // An older request still running is cancelled before it is replaced, so a refresh does not
        // race a pending load-more.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
        task = new GetMyUserBlockListTask(page, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object object) {
                mBinding.pullrefreshView.setRefreshing(false);
                if (mBlockUserList == null) {
                    return;
                }
                GetMyUserBlockListResponseData data = (GetMyUserBlockListResponseData) object;
                // A null response counts as a failed load. page is not advanced, so the next
                // load-more asks for the same page again.
                if (data == null) {
                    mAdapter.loadMoreFail();
                } else {
                    mAdapter.loadMoreComplete();
                    // On page 1, which is the first load or a refresh, the old rows are dropped so
                    // that the new results replace them and are not appended.
                    if (page == 1) {
                        mBlockUserList.clear();
                    }
                    // A total of 0 shows the cached empty view and turns off pull-to-refresh.
                    if (data.getTotal_count() == 0) {
                        mAdapter.removeAllHeaderView();
                        mAdapter.setEmptyView(getEmptyView());
                        mBinding.pullrefreshView.setEnabled(false);
                    } else {
                        mBinding.pullrefreshView.setEnabled(true);
                        mBlockUserList.addAll(data.getUser_block_list());
                        // More pages exist while the rows requested so far are fewer than the
                        // total. For example, with per_page 20 and total 45, page 2 gives 40 < 45,
                        // so load-more stays on. Page 3 gives 60 < 45, which is false, so it turns
                        // off.
                        mAdapter.setEnableLoadMore(page * data.getPer_page() < data.getTotal_count());
                        page++;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private View getEmptyView() {
        if (emptyView == null) {
            // Inflated once and cached, so repeated empty states reuse the same view.
            emptyView = LayoutInflater.from(this).inflate(R.layout.userblack_empty_layout, null);
        }
        return emptyView;
    }

    private View getEndView() {
        return LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.zuan_end_layout, null);
    }

    @Override
    public void onRefresh() {
        // page must be reset before getData so that the callback clears the list. The scroll puts
        // the view back at the top for the new first page.
        page = 1;
        getData(true);
        mBinding.recyclerView.scrollToPosition(0);
    }


    @Override
    public void onLoadMoreRequested() {
        // A load-more does not show the pull-refresh spinner and keeps using the current page
        // value.
        getData(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoBalckMessageEvent(MessageEvent event) {
        if (event != null && event.getMessage() != null) {
            if (event.getMessage().equals("doBlackUser")) {
                // The extra is expected to be a Long and is unboxed to long here.
                long uid = (Long) event.getExtra();
                //进行拉黑操作，拉黑成功后，刷新页面
                doBlack(uid, 1);
            } else if (event.getMessage().equals("cancelBlack")) {
                //进行移除操作，隐藏移除的用户
                long uid = (Long) event.getExtra();
                doClean(uid);
            } else if (event.getMessage().equals("refreshBlockList")) {
                onRefresh();
            }
        }
    }


    /**
     * 拉黑操作
     */
    @SuppressLint("CheckResult")
    private void doBlack(long uid, int operation) {
        // operation comes from the event handler, which passes 1 for a block. On success it posts
        // "doBlackSuccess" for other subscribers and reloads the list from page 1.
        UpdateMyUserBlockTask task = new UpdateMyUserBlockTask();
        // Results are handled on the main thread, and AutoDispose ends the subscription at
        // ON_DESTROY, so no toast or refresh happens after the activity is destroyed.
        task.getData(uid, operation).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<UpdateMyUserBlockResponseData>() {
                    @Override
                    public void accept(UpdateMyUserBlockResponseData data) throws Exception {
                        if (data != null && data.isSuccess()) {
                            EventBus.getDefault().post(new MessageEvent("doBlackSuccess"));
                            onRefresh();
                            ToastShow.show(UserBlockListActivity.this, "拉黑成功～");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastShow.show(UserBlockListActivity.this, "拉黑失败，请稍后重试");
                    }
                });
    }

    /**
     * 移除
     *
     * @param uid
     */
    private void doClean(long uid) {
        try {
            // Only the first row whose uid matches is removed. This changes the local list only
            // and sends no request.
            for (int i = 0; i < mBlockUserList.size(); i++) {
                if (uid == mBlockUserList.get(i).getUid()) {
                    mBlockUserList.remove(i);
                    break;
                }
            }
            // When the last row is removed, the empty view is set so that the screen does not stay
            // blank.
            if (mBlockUserList.size() == 0) {
                mAdapter.setEmptyView(getEmptyView());
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception while updating the list is logged and not rethrown.
            LoggerUtil.error(e);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in onCreate and stops events from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The extra keys "type" and "banUid" must match the ones read in initView. Pass type 1 to open
     * the block dialog for banUid.
     */
    public static void start(Context context, int type, long banUid) {
        Intent intent = new Intent();
        intent.setClass(context, UserBlockListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("banUid", banUid);
        context.startActivity(intent);
    }


}
