/*
 * Shows a paged list of record-use entries for one user id and category inside a home tab.
 * Arguments from getInstance are read in onAttach, and onCreateView inflates the layout once and
 * reuses that binding. findViewsById wires the RecyclerView and adapter. getData runs a
 * RecordUseInfoListTask on a shared executor, and its callback either drops the footer or clears
 * the list before doData appends rows plus a trailing LoadingMoreType or ChoiceEnd marker.
 * Scrolling onto a MORE footer, tapping the retry view and onRefresh call getData directly;
 * refresh events and resume/selection go through onRefresh or set needRefresh to defer the reload.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.NormalEmptyProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.RecordUseInfoListProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ZuanEndProvider;
import com.elrimex.elrimex.communication.data.RecordUseInfoListResponseData;
import com.elrimex.elrimex.databinding.IdleLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.ChoiceEnd;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.NormalEmpty;
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent;
import com.elrimex.elrimex.task.RecordUseInfoListTask;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdleFragment extends HomeChildFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private IdleLayoutBinding mBinding = null;

    private AppMultiTypeAdapter mAdapter;

    private LinearLayoutManager mRecyclerManager;

    /**
     * Page numbers start at 1 and go to the task; only doData advances the page, and only when
     * more records remain.
     */
    private int page = 1;

    /**
     * Stops the scroll listener from starting a second footer load while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Set after views are built or when a refresh event arrives while the tab is not selected;
     * onResumeOrSeleted consumes it.
     */
    private boolean needRefresh = false;

    private RecordUseInfoListResponseData recordListResponseData;

    private Items items;

    /**
     * When isMe is true, this follows the logged-in user id rather than the argument.
     */
    private long hisUid = 0;

    private RecordUseInfoListTask task;

    private int mCateType = 0;

    /**
     * Its value is handed to NormalEmptyProvider in findViewsById, so reassigning it afterwards
     * does not reach that provider.
     */
    public String mDesc = "该用户未发表过内容";

    @Override
    public void onUnselected(boolean isPause) {

    }

    /**
     * The values are stored in the argument Bundle and read back in onAttach.
     */
    public static IdleFragment getInstance(long hisUid, int cateType, boolean disable) {
        IdleFragment mFragAttDeal = new IdleFragment();
        Bundle args = new Bundle();
        args.putLong("hisUid", hisUid);
        args.putInt("cateType", cateType);
        args.putBoolean("disable", disable);
        mFragAttDeal.setArguments(args);
        return mFragAttDeal;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            long longValue = getArguments().getLong("hisUid", 0L);
            hisUid = longValue;
            isMe = LoginUser.isMe(longValue);
            mCateType = getArguments().getInt("cateType", 0);
            boolean aBoolean = getArguments().getBoolean("disable", false);
            // setFragmentVisible is only called when disable is true; otherwise it is skipped.
            if (aBoolean) setFragmentVisible(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding outlives view recreation, so the items, adapter and listeners are built only
        // once.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.idle_layout, container, false);
            findViewsById();
        }
        // A reused root may still be attached to the previous container, and returning a view that
        // has a parent would fail when it is added again.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events still arrive while the view is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean isMe = false;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = mRecyclerManager.getItemCount();
            int lastVisibleItemPosition = mRecyclerManager.findLastVisibleItemPosition();
            // The last visible row must be the final item and that item must be a MORE footer. For
            // example, with 20 rows plus a footer, the item count is 21, and last position 20
            // gives 20 + 1 == 21, which loads the next page.
            if (totalItemCount > 0 && (lastVisibleItemPosition + 1) == totalItemCount && items.get(items.size() - 1) instanceof LoadingMoreType && ((LoadingMoreType) items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE && !isLoading) {
                isLoading = true;
                getData(true);
            }
        }
    };

    /**
     * This also removes the footer marker, so the scroll listener cannot fire until new data adds
     * one.
     */
    private void dataclear() {
        items.clear();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        page = 1;
    }

    /**
     * Called only with non-null data. A response without a list calls loadMoreFail and adds no
     * footer.
     */
    private void doData(Object data) {
        isLoading = false;
        recordListResponseData = ((RecordUseInfoListResponseData) data);
        if (recordListResponseData != null && recordListResponseData.getData() != null && recordListResponseData.getData().getList() != null) {
            mAdapter.loadMoreComplete();
            items.addAll(recordListResponseData.getData().getList());
            int total = recordListResponseData.getData().getTotal();
            // More pages remain while total exceeds page * pageSize. For example, with total 45
            // and pageSize 20, page 2 gives 40 < 45, so MORE is added and page becomes 3; then 60
            // >= 45 adds ChoiceEnd.
            int i = page * recordListResponseData.getData().getPageSize();
            if (total > i) {
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page++;
            } else {
                items.add(new ChoiceEnd());
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    private void setAdapter() {
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * This must run before getData, which needs items and mAdapter. needRefresh is set so that the
     * first resume or selection loads data.
     */
    public void findViewsById() {
        items = new Items();
        mBinding.refreshView.setOnRefreshListener(this);
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);
        // The swipe gesture is off; the spinner is driven only through setRefreshing.
        mBinding.refreshView.setEnabled(false);
        mRecyclerManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mBinding.recyclerView.addOnScrollListener(onScrollListener);

        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        mAdapter.register(RecordUseInfoListResponseData.DataBean.ItemsBean.class, new RecordUseInfoListProvider());

        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mAdapter.register(NormalEmpty.class, new NormalEmptyProvider(mContext, false, mDesc));
        mAdapter.register(ChoiceEnd.class, new ZuanEndProvider());

        mBinding.recyclerView.setAdapter(mAdapter);
        setAdapter();
        needRefresh = true;
    }

    public void getData(final boolean isFooter) {
        if (!isFooter) {
            mBinding.refreshView.setRefreshing(true);
        }

        // A running task drops a footer request and clears isLoading so a later scroll can retry.
        // A refresh instead cancels the running task and replaces it.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            if (isFooter) {
                isLoading = false;
                return;
            }
            task.cancel(true);
        }
        // The page value is captured when the task is created, so a later page change does not
        // affect this request.
        task = new RecordUseInfoListTask(hisUid, page, mCateType, data -> {
            if (isFooter) {
                int i1 = items.size() - 1;
                if (i1 >= 0 && items.get(i1) instanceof LoadingMoreType) {
                    items.remove(i1);
                    mAdapter.notifyItemRemoved(i1);
                }
            } else {
                mBinding.refreshView.setRefreshing(false);
                // The old rows stay on screen until the response arrives and are cleared only
                // then.
                dataclear();
            }
            // When a footer request returns no data, a FAIL marker is shown. When a refresh
            // returns no data, the list is simply left empty.
            if (data == null) {

                if (isFooter) {
                    items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                doData(data);
            }
        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    public int getmCateType() {
        return mCateType;
    }

    @Override
    public void onRefresh() {
        // The load restarts from the first page. If the list shows the user's own records, the uid
        // is re-read in case the account changed.
        page = 1;
        if (isMe)
            hisUid = LoginUser.getUserId();
        getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MyHomeRefreshEvent event) {
        // If userChange finds a different account, it has already cleared the list; otherwise an
        // immediately flag clears the list now. The reload then runs at once if selected or is
        // deferred.
        if (event == null) return;
        boolean change = userChange();
        if (!change) {
            if (event.immediately) {
                dataclear();
            }
        }
        if (isSelected()) {
            onRefresh();
            return;
        }
        needRefresh = true;
    }

    private boolean userChange() {
        // This is true only when the fragment shows the user's own records and the logged-in
        // account now differs. In that case it switches hisUid and clears the list.
        boolean result = (isMe && !LoginUser.isMe(hisUid));
        if (result) {
            hisUid = LoginUser.getUserId();
            dataclear();
        }
        return result;
    }

    @Override
    public void onResumeOrSeleted(boolean onSeleted) {
        // Because of short-circuit evaluation, userChange runs only when needRefresh is false.
        if (needRefresh || userChange()) {
            needRefresh = false;
            onRefresh();
            return;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView2:
                ((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                getData(true);
                break;
        }
    }
}
