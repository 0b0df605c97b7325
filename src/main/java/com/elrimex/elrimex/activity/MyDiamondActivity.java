/*
 * Shows the logged-in user's diamond thread records in a paged list with pull-to-refresh and
 * load-more. getData runs GetUserDiamondThreadTask for the current `page` on
 * App.LIMITED_TASK_EXECUTOR, first cancelling a task that is still running. On page 1 the callback
 * rebuilds the header and footer and clears the list, then it appends the items and advances
 * `page`. onRefresh resets `page` to 1, while load-more continues from it. The header shows the
 * total diamond count and opens the rule page when tapped.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.DiamondAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.DiamondThreadListBean;
import com.elrimex.elrimex.communication.data.GetUserDiamondThreadResponseData;
import com.elrimex.elrimex.databinding.DiamondHearerLayoutBinding;
import com.elrimex.elrimex.databinding.MyDiamondLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.GetUserDiamondThreadTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的钻石
 **/
public class MyDiamondActivity extends BaseFragmentActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private GetUserDiamondThreadTask task;
    /**
     * The adapter is given this same list, so clear, addAll and notifyDataSetChanged update the
     * view in place. The field is final and never replaced.
     */
    private final List<DiamondThreadListBean> mDiamondThreadList = new ArrayList<>();
    private LinearLayoutManager mRecyclerManager;
    private DiamondAdapter mAdapter;
    /**
     * The next page to request, starting at 1. It is incremented only after a non-empty response.
     */
    private int page = 1;
    private View emptyView;
    private MyDiamondLayoutBinding mBinding;
    private DiamondHearerLayoutBinding mTopBinding;

    private View getEndView() {
        // Inflates a new footer view on every call.
        return LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.zuan_end_layout, null);
    }

    private View getEmptyView() {
        // Inflated once and reused, because on an empty result the header views are removed and
        // added again.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.mydiamond_empty_layout, null);
        }
        return emptyView;
    }

    private View getHeadView(GetUserDiamondThreadResponseData responseData) {
        View inflate = LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.diamond_hearer_layout, null);
        // bind returns null when the layout has no data binding, and then the bare view is
        // returned without the total or the click handler.
        mTopBinding = DataBindingUtil.bind(inflate);
        if (mTopBinding == null) {
            return inflate;
        }
        if (responseData != null && responseData.getUser_diamond() != null) {
            mTopBinding.totalNum.setText(CommonUtil.getWanNum(responseData.getUser_diamond()));
        }
        mTopBinding.diamondIntro.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                doIntro();
            }
        });
        return inflate;
    }



    private void doIntro() {
        WebviewLoadUtil.addWebviewLoadJS(this, " elrimex://diamondRankingRule");
    }

    private void getData(final boolean isFirst) {
        if (isFirst) {
            mBinding.pullrefreshView.setRefreshing(true);
        }
        // Only a task still in the RUNNING state is cancelled. A new task is always created for
        // the current page.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
        task = new GetUserDiamondThreadTask(LoginUser.getUserId(), 1, page, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object object) {
                mBinding.pullrefreshView.setRefreshing(false);
                if (mDiamondThreadList != null) {
                    GetUserDiamondThreadResponseData diamondThreadResponseData = (GetUserDiamondThreadResponseData) object;
                    // A null result counts as a failed page: load-more is marked failed and the
                    // list is left unchanged.
                    if (diamondThreadResponseData == null) {
                        mAdapter.loadMoreFail();
                        return;
                    }
                    mAdapter.loadMoreComplete();
                    // A refresh or the first load starts over with a new header, no footer and an
                    // empty list.
                    if (page == 1) {
                        mAdapter.removeAllHeaderView();
                        mAdapter.removeAllFooterView();
                        mAdapter.addHeaderView(getHeadView(diamondThreadResponseData));
                        mDiamondThreadList.clear();
                    }
                    // With a count of zero, the header is rebuilt, the empty view is added as a
                    // second header, and pull-to-refresh is disabled. Nothing in this class
                    // enables it again.
                    if (diamondThreadResponseData.getCount() == 0) {
                        mAdapter.removeAllHeaderView();
                        mAdapter.addHeaderView(getHeadView(diamondThreadResponseData));
                        mAdapter.addHeaderView(getEmptyView());
                        mBinding.pullrefreshView.setEnabled(false);

                    } else {
                        mDiamondThreadList.addAll(diamondThreadResponseData.getDiamond_thread_list());
                        // For example, with max_page 3 and page 2, load-more stays on and page
                        // becomes 3. The page-3 response turns load-more off, and page becomes 4,
                        // which exceeds 3, so the end footer is added.
                        mAdapter.setEnableLoadMore(page < diamondThreadResponseData.getMax_page());
                        page++;
                        if (page > diamondThreadResponseData.getMax_page()) {
                            mAdapter.addFooterView(getEndView());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Runs on the app's shared limited executor rather than the default serial one.
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.my_diamond_layout);
        initView();
    }

    private void initView() {
        mBinding.titleBar.setTitleText("我的钻石记录");
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                MyDiamondActivity.this.finish();
            }
        });
        mBinding.pullrefreshView.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mBinding.pullrefreshView.setColorSchemeResources(R.color.bg_main);
        mBinding.pullrefreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.pullrefreshView.setOnRefreshListener(this);
        mBinding.pullrefreshView.setEnabled(true);
        mRecyclerManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mAdapter = new DiamondAdapter(this, mDiamondThreadList);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);
        mBinding.recyclerView.setAdapter(mAdapter);
        getData(true);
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onRefresh() {
        // `page` is reset before getData, so the callback treats the response as page 1 and clears
        // the old items.
        page = 1;
        getData(true);
        mBinding.recyclerView.scrollToPosition(0);
    }


    @Override
    public void onLoadMoreRequested() {
        // Passes false so no refresh spinner is shown, and fetches the page that the previous
        // response left in `page`.
        getData(false);

    }
}
