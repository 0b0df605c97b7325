/*
 * Shows the user's followed accounts: a block of up to five recommended users on top, then the
 * followed users, with pull-to-refresh, paged load-more and a keyword search that temporarily
 * replaces the list. The adapter is built over showList, so every load, search or restore mutates
 * that list in place and then notifies the adapter. initData loads page 1 together with the
 * recommendations, and getNextData then loads further pages, with page always holding the next
 * page to request. While a search is active, attentionList holds the normal list so it can be
 * restored when the search text is cleared. A filter-user footer is added once every page is
 * loaded, and only when some page returned fewer users than the server's counts imply.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AttentionAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.GetAttentionResponseData;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserResponseData;
import com.elrimex.elrimex.communication.data.SearchAttentionByNameResponseData;
import com.elrimex.elrimex.databinding.NewAttenLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.AttentionModel;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetAttentionTask;
import com.elrimex.elrimex.task.GetRecommendAttendUserTask;
import com.elrimex.elrimex.task.SearchAttentionByNameTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.AbstractCollection;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
public class AttentionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Kept across view recreations, so the layout is inflated and initView runs only once per
     * fragment instance.
     */
    private NewAttenLayoutBinding mBinding;
    /**
     * Snapshot of the normal list, saved when a search starts and copied back into showList when
     * the search text is cleared.
     */
    private ArrayList<AttentionModel> attentionList;
    /**
     * The list the adapter was constructed with; replacing this reference instead of mutating it
     * would disconnect it from the adapter.
     */
    private ArrayList<AttentionModel> showList;
    private AttentionAdapter mAdapter;
    private boolean isSearch = false;
    /**
     * Whether the server reports users beyond the pages loaded so far; remembered so leaving a
     * search can restore the adapter's load-more state.
     */
    private boolean enableLoadMore = true;
    /**
     * Once true it stays true for the later pages of a load; a refresh (initData) clears it.
     */
    private boolean isNeedShow = false;
    private View emptyView;
    private View emptyView_search;
    private View filterView;
    /**
     * Next page to request: initData resets it to 1 and each successful load increments it, so it
     * is 2 after the first load.
     */
    private int page = 1;
    /**
     * Recomputed from each response as ceil(total_count / per_page).
     */
    private int totalPage = 1;
    /**
     * Rows in the recommendation block (its header plus its users), or 0 when there are none, so
     * only followed-user rows are counted.
     */
    private int recomUserSize = 0;

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the fragment receives MessageEvents for its
        // whole lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.mBinding == null) {
            this.mBinding = DataBindingUtil.inflate(inflater, R.layout.new_atten_layout, container, false);
            initView();
        }

        // When the fragment's view is recreated, the cached root may still be attached to an old
        // parent, and handing back a view that already has a parent makes the container's addView
        // throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        attentionList = new ArrayList<>();
        showList = new ArrayList<>();
        mBinding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // A blank keyword starts no search, but the key event is still consumed.
                if (TextUtils.isEmpty(mBinding.searchText.getText().toString().trim())) {
                    return true;
                }
                // The normal list is saved only when a search session begins, so repeated searches
                // do not overwrite the snapshot with earlier search results.
                if (!isSearch) {
                    isSearch = true;
                    attentionList.clear();
                    attentionList.addAll(showList);
                }
                doSearch();
                return true;
            }
            return false;
        });
        mBinding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text ends the search: the saved list and load-more state come back,
                // and pull-to-refresh, disabled by doSearch, is enabled again. Typing only shows
                // the clear button; a search runs only from the IME action or Enter.
                if (s.toString().length() == 0) {
                    if (isSearch) {
                        isSearch = false;
                        showList.clear();
                        showList.addAll(attentionList);
                        mAdapter.setEnableLoadMore(enableLoadMore);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(getEmptyView());
                        mBinding.refreshView.setEnabled(true);
                    }
                    mBinding.clear.setVisibility(View.GONE);
                } else {
                    mBinding.clear.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.searchText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//点击搜索框
                setStatistics("410418");//点击关注-搜索框
            }
        });
        mBinding.clear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The empty text triggers afterTextChanged above, which restores the normal list.
                mBinding.searchText.setText("");
            }
        });

        mBinding.refreshView.setOnRefreshListener(this);
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        mBinding.mRecyclerView.setLayoutManager(manager);
        mAdapter = new AttentionAdapter(context, showList);
        mAdapter.setOnLoadMoreListener(this, mBinding.mRecyclerView);
        mBinding.mRecyclerView.setAdapter(mAdapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mBinding.mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // With change animations off, notifyItemChanged from onEvent redraws the row in place.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Calling onRefresh directly does not show the swipe indicator, so it is switched on first
        // for this initial load.
        mBinding.refreshView.setRefreshing(true);
        onRefresh();
    }

    private void doSearch() {
        String keyWord = mBinding.searchText.getText().toString().trim();
        // Turned off so a refresh cannot replace the search results; afterTextChanged turns it
        // back on.
        mBinding.refreshView.setEnabled(false);
        new SearchAttentionByNameTask(true, keyWord, data -> doSearchResult(data))
                .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void doSearchResult(Object object) {
        // A result that arrives after the search text was cleared is dropped, so it does not
        // overwrite the restored list.
        if (!isSearch) {
            return;
        }
        showList.clear();
        // A result of any other type is handled like an empty search, showing the "nothing found"
        // view.
        if (object instanceof SearchAttentionByNameResponseData) {
            SearchAttentionByNameResponseData data = (SearchAttentionByNameResponseData) object;
            if (data.getFans_list() != null && data.getFans_list().size() > 0) {
                for (int i = 0; i < data.getFans_list().size(); i++) {
                    showList.add(new AttentionModel(data.getFans_list().get(i), true));
                }
            }
            if (showList.size() == 0) {
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(getEmptyView_search());
            } else {
                mAdapter.loadMoreComplete();
                // Search results come in one batch, so load-more stays off until the search ends.
                mAdapter.setEnableLoadMore(false);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(getEmptyView_search());
        }
    }

    private View getEmptyView() {
        // Inflated on first use and reused afterwards.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.atten_layout_empty, null);
            ((TextView) emptyView.findViewById(R.id.tx)).setText("你还没有关注呦~");
        }
        return emptyView;
    }

    private View getEmptyView_search() {
        if (emptyView_search == null) {
            emptyView_search = LayoutInflater.from(context).inflate(R.layout.atten_layout_empty, null);
            ((TextView) emptyView_search.findViewById(R.id.tx)).setText("未搜索到相关内容");
        }
        return emptyView_search;
    }

    private View getFilterView() {
        // The reused footer is detached from its previous parent before it is handed to the
        // adapter again, since a view can have only one parent.
        if (filterView != null) {
            ViewGroup parent = (ViewGroup) filterView.getParent();
            if (parent != null) {
                parent.removeView(filterView);
            }
        } else {
            filterView = LayoutInflater.from(context).inflate(R.layout.filter_user_layout, null);
        }
        return filterView;
    }

    @Override
    public void onRefresh() {
        initData();
    }

    //获得data
    private void initData() {
        // A refresh always starts again from the first page, and checks for left-out users anew.
        page = 1;
        isNeedShow = false;
        // zip pairs the recommendation response with page 1 and builds the whole list in one pass;
        // an error from either source goes to the error callback below.
        Observable.zip(GetRecommendAttendUserTask.getData(), GetAttentionTask.getData(page), (data0, data1) -> {
                    //组合showList的数据
                    ArrayList<AttentionModel> showList = new ArrayList<>();
                    boolean hasRecom = false;
                    recomUserSize = 0;
                    if (data0.getRecommend_list() != null && data0.getRecommend_list().size() > 0) {
                        hasRecom = true;
                        showList.add(new AttentionModel(false, "推荐关注"));
                        // Five or fewer recommendations are all shown. With more, five indices
                        // from CommonUtil.randomCommon over [0, size) are used, and if it does not
                        // return exactly five, only the header is added.
                        if (data0.getRecommend_list().size() <= 5) {
                            for (int i = 0; i < data0.getRecommend_list().size(); i++) {
                                showList.add(new AttentionModel(data0.getRecommend_list().get(i)));
                            }
                        } else {
                            AbstractCollection<Integer> collection = CommonUtil.randomCommon(0, data0.getRecommend_list().size(), 5);
                            if (collection != null && collection.size() == 5) {
                                for (int i : collection) {
                                    showList.add(new AttentionModel(data0.getRecommend_list().get(i)));
                                }
                            }
                        }
                        if (showList.size() > 0) {
                            // The last row of the recommendation block gets no bottom line.
                            showList.get(showList.size() - 1).setShow_bottom_line(false);
                        }
                        recomUserSize = showList.size();
                    }
                    if (data1.getFans_list() != null && data1.getFans_list().size() > 0) {
                        // The header's bottom line is hidden when the first followed user has
                        // special_attention == 1.
                        showList.add(new AttentionModel(hasRecom, "我关注的用户").setShow_bottom_line(data1.getFans_list().get(0).getSpecial_attention() != 1));
                        for (int i = 0; i < data1.getFans_list().size(); i++) {
                            showList.add(new AttentionModel(data1.getFans_list().get(i), false));
                        }
                    }
                    //初次获取数据，用来判断以后是否需要显示「过滤用户」
                    totalPage = (int) Math.ceil((double) data1.getTotal_count() / (double) data1.getPer_page());
                    // Checks whether the page holds fewer users than the server's counts promise,
                    // i.e. some were left out. The "我关注的用户" header, present only when users
                    // were returned, is not counted. For
                    // example, total 45 and per_page 20 give totalPage = ceil(2.25) = 3, and the
                    // last page should hold 45 - 20*2 = 5 users.
                    int followedSize = showList.size() - recomUserSize;
                    // Removes the "我关注的用户" header so only user rows are compared with the expected
                    // count.
                    if (followedSize > 0) {
                        followedSize--;
                    }
                    if (!isNeedShow) {
                        if (page >= totalPage) {
                            if (followedSize < data1.getTotal_count() - (long) data1.getPer_page() * (Math.max(totalPage, 1) - 1)) {
                                isNeedShow = true;
                            }
                        } else {
                            // For example, total 45 and per_page 20 on page 1: a page of 18 users
                            // is short of 20, so the footer will be needed.
                            if (followedSize < data1.getPer_page()) {
                                isNeedShow = true;
                            }
                        }
                    }
                    // The long cast keeps page * per_page from overflowing int. With total 45 and
                    // per_page 20, page 1 gives 45 > 20, so more pages load, while page 3 gives 45
                    // > 60 false.
                    enableLoadMore = data1.getTotal_count() > (long) page * data1.getPer_page() ? true : false;
                    return showList;
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(showList -> {
                    mBinding.refreshView.setRefreshing(false);
                    this.showList.clear();
                    this.showList.addAll(showList);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEnableLoadMore(enableLoadMore);
                    if (this.showList.size() == 0) {
                        mAdapter.setEmptyView(getEmptyView());
                    }
                    // The footer goes in only when nothing is left to load and a page came up
                    // short. Otherwise footers are removed, so one left from an earlier load goes
                    // away on refresh.
                    if (isNeedShow && !enableLoadMore) {
                        mAdapter.addFooterView(getFilterView());
                    } else {
                        mAdapter.removeAllFooterView();
                    }
                    page++;
                }, error -> {
                    mBinding.refreshView.setRefreshing(false);
                    // On failure the list is emptied and page is not advanced, so the next refresh
                    // asks for page 1 again.
                    showList.clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(getEmptyView());
                });
    }

    private void getNextData() {
        GetAttentionTask.getData(page)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    mBinding.refreshView.setRefreshing(false);
                    if (data.isSuccess()) {
                        // Position of the first new row, used for the range insert below.
                        int index = showList.size();
                        totalPage = (int) Math.ceil((double) data.getTotal_count() / (double) data.getPer_page());
                        if (data.getFans_list() != null && data.getFans_list().size() > 0) {
                            for (int i = 0; i < data.getFans_list().size(); i++) {
                                showList.add(new AttentionModel(data.getFans_list().get(i), false));
                            }
                            if (!isNeedShow) {
                                if (page >= totalPage) {
                                    // Same shortfall check as in initData, but on the raw
                                    // fans_list size, since later pages add no header rows.
                                    if (data.getFans_list().size() < data.getTotal_count() - (long) data.getPer_page() * (totalPage - 1)) {
                                        isNeedShow = true;
                                    }
                                } else {
                                    if (data.getFans_list().size() < data.getPer_page()) {
                                        isNeedShow = true;
                                    }
                                }
                            }
                        }
                        if (showList.size() > index) {
                            // Only the appended rows are announced; when nothing was added, the
                            // whole list is refreshed instead.
                            mAdapter.notifyItemRangeInserted(index, showList.size() - index);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.loadMoreComplete();
                        enableLoadMore = data.getTotal_count() > (long) page * data.getPer_page() ? true : false;
                        mAdapter.setEnableLoadMore(enableLoadMore);
                        // This path only adds the footer; removal happens on the next refresh in
                        // initData.
                        if (!enableLoadMore && isNeedShow) {
                            mAdapter.addFooterView(getFilterView());
                        }
                        page++;
                    } else if (showList.size() > 0) {
                        mAdapter.loadMoreFail();
                    }
                }, error -> {
                    mBinding.refreshView.setRefreshing(false);
                    if (showList.size() > 0) {
                        mAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        getNextData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        if (msg != null && "refreshMarkName".equals(msg.getMessage())) {
            // Position the adapter reports for the row being renamed; the new alias comes from the
            // event's extra and must be a String.
            int position = mAdapter.getPosition();
            if (position < showList.size()) {
                showList.get(position).setAlias_name((String) msg.getExtra());
                mAdapter.notifyItemChanged(position);
            }
        }
    }
}
