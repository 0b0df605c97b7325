/*
 * Shows the signed-in user's fans as a paged, pull-to-refresh list. getData fetches one page
 * through HisHomeHelper and, on the main thread, hands non-null results to doData. doData appends
 * the fan rows, first marking whether the user follows each fan when logged in, then ends the list
 * with a MORE loader or an end marker. The scroll listener and the retry click request further
 * pages whenever the last row is a loader. page, items, isLoading, isNeedShow and topData are
 * shared across these callbacks, and onRefresh resets the paging state.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.FansActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.FansItemProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.FansTopProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.FilterUserProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.MyFansEndProvider;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.HisHomeHelper;
import com.elrimex.elrimex.communication.data.FansTopData;
import com.elrimex.elrimex.communication.data.GetFansResponseData;
import com.elrimex.elrimex.communication.data.GetPublishContentResponseData;
import com.elrimex.elrimex.databinding.NewFansLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.ChoiceEnd;
import com.elrimex.elrimex.model.FilterUser;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.task.GetPublishContentTask;
import com.elrimex.elrimex.task.IsAttenTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.Items;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 我的粉丝
 */
@SuppressLint("SimpleDateFormat")
public class FansFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set by the scroll listener before a footer load and cleared in doData and the error handler,
     * so scrolling starts at most one footer load at a time.
     */
    private boolean isLoading = false;

    /**
     * 1-based number of the next page to request. doData advances it only when more rows remain,
     * and a response for page 1 replaces the whole list.
     */
    private int page = 1;

    /**
     * Assigned in onAttach and used as the context for providers and as the lifecycle scope for
     * requests.
     */
    private FansActivity mActivity = null;

    private NewFansLayoutBinding mBinding;

    private LinearLayoutManager mRecyclerManager;

    /**
     * The same instance is given to the adapter in init, so changes here followed by a notify call
     * show on screen.
     */
    private Items items;

    private AppMultiTypeAdapter mAdapter;

    /**
     * Filled in place by getTopData and shown as the first row only on page 1, and only when its
     * picture URL is non-empty.
     */
    public FansTopData topData = new FansTopData();

    /**
     * Holds the latest page response so the asynchronous follow-check callback in doData can read
     * its counts.
     */
    private GetFansResponseData responseData;

    private void doData(Object data) {
        isLoading = false;
        responseData = (GetFansResponseData) data;
        // An empty result shows the empty-state views, but the method still goes on and appends an
        // end marker to the hidden list.
        if (responseData.getTotal_count() == 0) {
            showEmpty();
        }

        final ArrayList<AttentionResponseData> fans = new ArrayList<>();
        fans.addAll(responseData.getFans_list());

        // Fans without a user object are still listed, but their uids are not collected, so they
        // get no follow flag.
        ArrayList<Long> uidlist = new ArrayList<>();
        if (fans.size() > 0) {
            for (int i = 0; i < fans.size(); i++) {
                if (fans.get(i).getUser() != null) {
                    uidlist.add(fans.get(i).getUser().getUid());
                }
            }
        }

        // The follow check runs only for a logged-in user (non-zero id) with at least one uid.
        // Otherwise the rows are appended directly and the short-page check is skipped.
        if (LoginUser.getUserId() != 0 && uidlist.size() > 0) {
            new IsAttenTask(uidlist, new TaskCallBack<HashMap<String, Boolean>>() {
                @Override
                public void onTaskDataCallback(HashMap<String, Boolean> data) {
                    // The map is keyed by uid as a string, and a missing or null entry counts as
                    // not followed. For example, {"42": true} marks uid 42 as followed and every
                    // other fan as not followed.
                    if (data != null) {
                        for (Object o : fans) {
                            if (o instanceof AttentionResponseData && ((AttentionResponseData) o).getUser() != null) {
                                AttentionResponseData user = (AttentionResponseData) o;
                                Boolean isAttention = data.get(String.valueOf(user.getUser().getUid()));
                                boolean isAttent = isAttention != null && isAttention;
                                user.getUser().setAttention(isAttent);
                            }
                        }
                    }
                    // page still equals the page just loaded here, because it is only advanced
                    // further down.
                    if (topData != null && !TextUtils.isEmpty(topData.getPicurl()) && FansFragment.this.page == 1) {
                        FansFragment.this.items.add(topData);
                    }
                    FansFragment.this.items.addAll(fans);
                    //最大页数
                    int max_page = (int) Math.ceil((double) responseData.getTotal_count()/ (double) responseData.getPer_page());
                    // isNeedShow is cleared on refresh, so once set it stays set for later
                    // pages of the same load.
                    if (!isNeedShow) {
                        // On the last page, the expected count is the total minus the full pages
                        // before it. With total 45 and per_page 20, max_page is 3 and 45 - 20*2 =
                        // 5, so fewer than 5 rows sets isNeedShow. On any earlier page, fewer than
                        // per_page rows sets it.
                        if (page >= max_page) {
                            if (fans.size() < (responseData.getTotal_count() -
                                    (responseData.getPer_page() * (max_page-1)))) {
                                isNeedShow = true;
                            }
                        } else {
                            if (fans.size() < responseData.getPer_page()) {
                                isNeedShow = true;
                            }
                        }
                    }
                    // More rows remain while total > page*per_page. With total 45, page 2 gives 45
                    // > 40, so a MORE loader is added and page becomes 3. Page 3 gives 45 > 60,
                    // which is false, so an end marker is added.
                    if (responseData.getTotal_count() > page * responseData.getPer_page()) {
                        items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                        page++;
                    } else {
                        if (isNeedShow) {
                            items.add(new FilterUser());
                        } else {
                            items.add(new ChoiceEnd());
                        }
                    }
                    // The list is re-set and fully redrawn because rows may have been added at the
                    // top and at the tail.
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            if (topData != null && !TextUtils.isEmpty(topData.getPicurl()) && page == 1) {
                items.add(topData);
            }
            items.addAll(fans);
            if (responseData.getTotal_count() > page * responseData.getPer_page()) {
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page++;
            } else {
                items.add(new ChoiceEnd());
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isFooterView is true for a load-more triggered from the footer, and false for the first load
     * or a refresh, which shows the swipe spinner.
     */
    private void getData(final boolean isFooterView) {
        if (!isFooterView) {
            mBinding.refreshView.setRefreshing(true);
        }
        // The result arrives on the main thread, and AutoDispose drops the subscription at the
        // activity's ON_DESTROY, so the callbacks stop touching views after that.
        HisHomeHelper.getFansTask(LoginUser.getUserId(), page)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe( data -> {
                    // A footer load first removes the trailing loader, so the loader or end marker
                    // that doData appends becomes the only tail row.
                    if (isFooterView) {
                        int lastPosition = items.size() - 1;
                        if (items.get(lastPosition) instanceof LoadingMoreType) {
                            items.remove(lastPosition);
                            mAdapter.notifyItemRemoved(lastPosition);
                        }
                    } else {
                        mBinding.refreshView.setRefreshing(false);
                    }
                    // A null page during a footer load shows a FAIL row for retrying. A null
                    // refresh just stops the spinner.
                    if (data == null) {
                        if (isFooterView) {
                            items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A page-1 result replaces the old rows instead of appending to them.
                        if (page == 1) {
                            items.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        doData(data);
                    }
                }, error -> {
                    // errors end the current load so that it can be retried
                    isLoading = false;
                    if (!isFooterView) {
                        mBinding.refreshView.setRefreshing(false);
                    }
                });
    }
    /**
     * Fetches a published content entry and parses the first element of its JSON array into
     * topData in place. Parse failures are logged and leave topData unchanged. This runs
     * independently of getData, so the top row appears only if its picture URL is set when page 1
     * rows are appended.
     */
    private void getTopData() {
        new GetPublishContentTask(2312301, new TaskCallBack<GetPublishContentResponseData>() {
            @Override
            public void onTaskDataCallback(GetPublishContentResponseData data) {
                if (data != null) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(data.getContent());
                        JSONObject json = jsonArray.getJSONObject(0);
                        try {
                            DataParser.parseJSONObject(json, topData);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Set when a page came back shorter than expected, and picks the FilterUser row over ChoiceEnd
     * at the end of the list. Only onRefresh clears it.
     */
    private boolean isNeedShow = false;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = mRecyclerManager.getItemCount();
            int lastVisibleItem = mRecyclerManager.findLastVisibleItemPosition();
            if (totalItemCount > 0 && (lastVisibleItem + 1) == totalItemCount) {
                int lastPosition = items.size() -1;
                if (items.get(lastPosition) instanceof LoadingMoreType) {
                    LoadingMoreType type = (LoadingMoreType) items.get(lastPosition);
                    if (type.getType() == LoadingMoreType.Type.MORE && !isLoading) {
                        isLoading = true;
                        getData(true);
                    }
                }
            }
        }
    };

    /**
     * Swaps the list for the empty-state views. The refresh button restores the list and reloads
     * from page 1 through onRefresh.
     */
    private void showEmpty() {
        mBinding.refreshView.setVisibility(View.GONE);
        mBinding.myNoMember.setVisibility(View.VISIBLE);
        mBinding.myMemberRefresh.setVisibility(View.VISIBLE);
        mBinding.noTxt.setVisibility(View.VISIBLE);
        mBinding.myMemberRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.refreshView.setVisibility(View.VISIBLE);
                mBinding.myNoMember.setVisibility(View.GONE);
                mBinding.myMemberRefresh.setVisibility(View.GONE);
                mBinding.noTxt.setVisibility(View.GONE);
                onRefresh();
            }
        });
    }

    /**
     * Must run after mBinding is inflated and after onAttach has set mActivity. Every row type
     * placed in items needs a provider registered here.
     */
    public void init() {
        items =  new Items();
        mBinding.refreshView.setOnRefreshListener(this);
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);

        mRecyclerManager = new LinearLayoutManager(mActivity);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mBinding.recyclerView.addOnScrollListener(onScrollListener);
        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        FansItemProvider fansItemProvider = new FansItemProvider(mActivity);
        fansItemProvider.setFreshAdapter(mAdapter);
        mAdapter.register(AttentionResponseData.class, fansItemProvider);
        // The provider receives this fragment, which implements View.OnClickListener for the retry
        // click.
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mAdapter.register(FansTopData.class, new FansTopProvider(mActivity));
        mAdapter.register(ChoiceEnd.class, new MyFansEndProvider());
        mAdapter.register(FilterUser.class, new FilterUserProvider());

        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mActivity = (FansActivity) activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView2:
                LoadingMoreType type = (LoadingMoreType) items.get(items.size() - 1);
                type.setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                getData(true);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view recreation, so setup and the first load happen only once.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater,R.layout.new_fans_layout,container,false);
            init();
            getTopData();
            getData(false);
        }
        // A reused root may still be attached to its previous container. Android throws if a view
        // that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isNeedShow = false;
        getTopData();
        getData(false);
    }
}
