/*
 * Shows user search results as a paged list, looking up each user's follow state before a page is
 * shown. requestUser starts the user search; doParseUser collects the returned uids into array and
 * starts a second task that fetches follow states for them. Only that second task's callback adds
 * the users to mSearchList and advances pageNo. Because pageNo changes only after both tasks
 * finish, requestUser checks whether either task is running so that load-more does not request the
 * same page twice.
 */
package com.elrimex.elrimex.fragment;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchUserAdapter;
import com.elrimex.elrimex.communication.data.GetAllUserForSearchResponseData;
import com.elrimex.elrimex.databinding.FragmentOptimiseUserBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.task.IsAttenTask;
import com.elrimex.elrimex.task.SearchUserTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class OptimisedUserFragment extends SearchBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private SearchUserTask userTask = null;
    private IsAttenTask attenTask = null;
    /**
     * Uids of the current page, reused for each lookup and cleared at the start of doParseUser.
     */
    private ArrayList<Long> array;

    private SearchUserAdapter mAdapter;
    private ArrayList<GetAllUserForSearchResponseData.User> mSearchList;

    private FragmentOptimiseUserBinding mBinding;
    public int pageSize = 15;

    private void checkList(boolean isEnd) {
        if (mSearchList.size() == 0)
            mAdapter.setEmptyView(getEmptyView());
        else {
            if (isEnd)
                mAdapter.setFooterView(getEndView());
            else
                mAdapter.removeAllFooterView();
        }
    }

    public static OptimisedUserFragment getInstance() {
        return new OptimisedUserFragment();
    }

    @Override
    public void onLoadMoreRequested() {
        requestUser();
    }

    private void doParseUser(GetAllUserForSearchResponseData searchUsrResult) {
        // Cleared first so the follow lookup gets only this page's uids.
        array.clear();
        // A failed search dismisses the progress dialog here; on success the dialog is dismissed
        // only after the follow lookup returns.
        if (searchUsrResult == null) {
            dismissProgressDialog();
            mAdapter.loadMoreFail();
            if (pageNo == 1) {
                keyWord = "";
                mSearchList.clear();
                mAdapter.notifyDataSetChanged();
            }
            checkList(false);
            return;
        }
        if (searchUsrResult.getUser_list() != null && searchUsrResult.getUser_list().size() > 0) {
            for (int i = 0; i < searchUsrResult.getUser_list().size(); i++) {
                array.add(searchUsrResult.getUser_list().get(i).getUid());
            }
        }
        attenTask = new IsAttenTask(array, (TaskCallBack<HashMap>) map -> {
            dismissProgressDialog();
            if (map != null && searchUsrResult.getUser_list() != null) {
                for (GetAllUserForSearchResponseData.User user : searchUsrResult.getUser_list()) {
                    // Follow states are keyed by the uid as a string; a missing or null entry
                    // marks the user as not followed.
                    Boolean atten = (Boolean) map.get(String.valueOf(user.getUid()));
                    user.setAtten(atten != null && atten);
                }
            }

            mAdapter.loadMoreComplete();
            if (pageNo == 1) {
                mSearchList.clear();
            }
            // The size is taken after the first-page clear, so the insert range covers only the
            // new users.
            int num = mSearchList.size();
            if (searchUsrResult.getUser_list() != null && searchUsrResult.getUser_list().size() > 0) {
                mSearchList.addAll(searchUsrResult.getUser_list());
            }

            if (pageNo == 1) {
                //数据初始化或发生改变，需要刷新列表
                mAdapter.notifyDataSetChanged();
                mBinding.recyclerView.scrollToPosition(0);
            } else if (mSearchList.size() > num) {
                //从第二页开始，已加载出来的数据不用刷新，只是在后面添加新加载的数据
                mAdapter.notifyItemRangeInserted(num, mSearchList.size() - num);
            }

            // Rounds up, so 31 users with pageSize 15 gives 3 pages; load-more stays on while
            // pageNo is below that.
            int pageCount = (int) Math.ceil(
                    ((double) searchUsrResult.getTotal_count()) / pageSize);
            mAdapter.setEnableLoadMore(pageNo < pageCount);
            checkList(pageNo >= pageCount);
            pageNo++;
        });
        attenTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void requestUser() {
        // While a request or its follow-state lookup is running, load-more calls for pages after
        // the first are ignored. A request for page 1 cancels the running ones instead.
        if ((null != userTask && userTask.getStatus() == AsyncTask.Status.RUNNING)
                || (null != attenTask && attenTask.getStatus() == AsyncTask.Status.RUNNING)) {
            if (pageNo != 1)
                return;
            userTask.cancel(true);
            if (null != attenTask)
                attenTask.cancel(true);
        }
        userTask = new SearchUserTask(keyWord, pageNo, pageSize, o -> doParseUser((GetAllUserForSearchResponseData) o));
        userTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        // Both tasks are cancelled, since either one can still be running when the fragment is
        // destroyed.
        if (userTask != null) {
            userTask.cancel(true);
        }
        if (attenTask != null) {
            attenTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onFilterChanged() {

    }

    @Override
    public void doSearch() {
        super.doSearch();
        mAdapter.setSearchKey(keyWord);
        requestUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optimise_user;
    }

    @Override
    public void initView() {
        loadData();
        mBinding = (FragmentOptimiseUserBinding) getBinding();
        // array and mSearchList are created here before any request, because doParseUser and the
        // adapter use them directly.
        array = new ArrayList<>();
        mSearchList = new ArrayList<>();
        mAdapter = new SearchUserAdapter(activity, mSearchList);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onPopupDismissed() {

    }

    @Override
    public void onClick(View v) {

    }
}
