/*
 * Shows the accounts that one user follows, as a paged RecyclerView list with swipe-to-refresh.
 * getData requests the current page from HisHomeHelper and delivers it on the main thread, and
 * AutoDispose ends the subscription when the activity is destroyed. doData appends the rows, first
 * looking up follow status with IsAttenTask when any row has a user, and then adds a footer: a
 * LoadingMoreType MORE footer while pages remain, or else a FilterUser or ChoiceEnd end marker.
 * Scrolling to a MORE footer loads the next page. The page, isLoading and isNeedShow fields carry
 * state between loads, and onRefresh resets page and isNeedShow.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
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
import com.elrimex.elrimex.activity.HisFriendActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.FansTopProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.FilterUserProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeAttenItemProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.MyFansEndProvider;
import com.elrimex.elrimex.common.HisHomeHelper;
import com.elrimex.elrimex.communication.data.FansTopData;
import com.elrimex.elrimex.communication.data.GetAttentionResponseData;
import com.elrimex.elrimex.databinding.NewFansLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.ChoiceEnd;
import com.elrimex.elrimex.model.FilterUser;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.task.IsAttenTask;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SimpleDateFormat")
public class HomeAttenFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for the uid whose followed list is shown; newInstance writes it and onCreate
     * reads it.
     */
    private static final String ARG_HISUID = "hisUid";
    private NewFansLayoutBinding mBinding;
    private LinearLayoutManager mRecyclerManager;
    /**
     * Latest page response, also read later inside the IsAttenTask callback for the total and
     * per-page counts.
     */
    private GetAttentionResponseData responseData;
    /**
     * Set in onScrolled before a footer load starts and cleared in doData or the error callback,
     * so further scrolling cannot start a second request for the same page.
     */
    private boolean isLoading = false;

    /**
     * One-based number of the next page to request; doData advances it only when more pages
     * remain.
     */
    private int page = 1;

    private HisFriendActivity mActivity = null;

    private Items items;
    private AppMultiTypeAdapter mAdapter;
    /**
     * Picks the end marker: FilterUser when true, ChoiceEnd when false.
     */
    private boolean isNeedShow = false;


    /**
     * Stays 0 if the fragment has no arguments.
     */
    private long mHisUid = 0;

    public HomeAttenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host must be a HisFriendActivity or this cast throws; it serves as the layout
        // manager's context and as the AutoDispose lifecycle scope.
        mActivity = (HisFriendActivity) activity;
    }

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

            // 判断是否滚动到底部
            if (totalItemCount > 0 && lastVisibleItem + 1 == totalItemCount) {
                // Loads only when the footer is MORE (not FAIL or an end marker) and no load is
                // running.
                if (items.get(items.size() - 1) instanceof LoadingMoreType && ((LoadingMoreType) items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE && !isLoading) {
                    isLoading = true;
                    getData(true);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The logged-in user's id is used only when arguments exist but lack the key.
            mHisUid = getArguments().getLong(ARG_HISUID, LoginUser.getUserId());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding outlives view recreation, so setup and the first load happen once per
        // fragment instance and later calls reuse the same root view.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.new_fans_layout, container, false);
            init();
            getData(false);
        }
        // A view can have only one parent, so the reused root is detached from its old container
        // before it is returned.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    public void init() {
        // The adapter holds this same list, so later edits to items change what it shows once it
        // is notified.
        items = new Items();
        mBinding.refreshView.setOnRefreshListener(this);
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);

        mRecyclerManager = new LinearLayoutManager(mActivity);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mBinding.recyclerView.addOnScrollListener(onScrollListener);
        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        HomeAttenItemProvider itemProvider = new HomeAttenItemProvider(mActivity);
        itemProvider.setFreshAdapter(mAdapter);
        mAdapter.register(AttentionResponseData.class, itemProvider);
        // Gets this fragment as its click listener, so its clicks reach onClick below.
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mAdapter.register(FansTopData.class, new FansTopProvider(mActivity));
        mAdapter.register(ChoiceEnd.class, new MyFansEndProvider());
        mAdapter.register(FilterUser.class, new FilterUserProvider());
        mBinding.recyclerView.setAdapter(mAdapter);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * isFooter is true for load-more requests; false means a first load or refresh, which shows
     * the pull spinner instead of a footer.
     */
    private void getData(final boolean isFooter) {
        if (!isFooter) {
            mBinding.refreshView.setRefreshing(true);
        }

        // Results are observed on the main thread because the callbacks change items and views.
        HisHomeHelper.getAttenTask(mHisUid, page)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (isFooter) {
                        // The old footer is removed before new rows are added so that the next
                        // footer lands at the end.
                        int lastIndex = items.size() - 1;
                        if (items.get(lastIndex) instanceof LoadingMoreType) {
                            items.remove(lastIndex);
                            mAdapter.notifyItemRemoved(lastIndex);
                        }
                    } else {
                        mBinding.refreshView.setRefreshing(false);
                    }
                    if (data != null) {
                        // Page 1 means a first load or a refresh, so earlier rows are cleared
                        // before doData appends.
                        if (page == 1) {
                            items.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        doData(data);
                    } else {
                        // A null result on a footer load leaves a FAIL footer; on a first load
                        // nothing is added.
                        if (isFooter) {
                            items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> {
                    // On error any footer is replaced by a FAIL footer; the lastIndex check covers
                    // an empty list.
                    isLoading = false;
                    if (isFooter) {
                        int lastIndex = items.size() - 1;
                        if (lastIndex >= 0 && items.get(lastIndex) instanceof LoadingMoreType) {
                            items.remove(lastIndex);
                        }
                        items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.refreshView.setRefreshing(false);
                    }
                });

    }

    /**
     * 处理返回的数据
     *
     * @param object
     */
    private void doData(Object object) {
        isLoading = false;
        // The result must be a GetAttentionResponseData, or this cast throws.
        responseData = (GetAttentionResponseData) object;
        // A total of zero swaps the list for the empty-state views.
        if (responseData.getTotal_count() == 0) {
            showEmpty();
        }
        if (responseData != null && page == 1) {
            // Only the first page posts the total count, as a string, with the tag
            // "refreshHisAtten" on the default EventBus.
            EventBus.getDefault().post(new RefreshEvent("refreshHisAtten", String.valueOf(responseData.getTotal_count())));
        }

        // Copied rows, used both to collect uids and as the rows appended to items.
        ArrayList<AttentionResponseData> recentVisitList = new ArrayList<>();
        recentVisitList.addAll(responseData.getFans_list());
        ArrayList<Long> uidList = new ArrayList<>();
        if (recentVisitList.size() > 0) {
            for (int i = 0; i < recentVisitList.size(); i++) {
                // Rows without a user are still appended but get no follow-status lookup.
                if (recentVisitList.get(i).getUser() != null) {
                    uidList.add(recentVisitList.get(i).getUser().getUid());
                }
            }
        }

        if (uidList.size() > 0) {
            // When rows have users, they are appended only in this callback, after the lookup
            // finishes.
            IsAttenTask task = new IsAttenTask(uidList, result -> {
                if (result != null) {
                    for (Object o : recentVisitList) {
                        if (o instanceof AttentionResponseData && ((AttentionResponseData) o).getUser() != null) {
                            AttentionResponseData userModel = (AttentionResponseData) o;
                            // The result is read as a map from the uid as a string (uid 123 gives
                            // key "123") to a Boolean; a missing or null entry counts as not
                            // followed.
                            Boolean atten = (Boolean) ((java.util.Map<?, ?>) result).get(String.valueOf(userModel.getUser().getUid()));
                            userModel.getUser().setAttention(atten != null && atten);
                        }
                    }
                }
                items.addAll(recentVisitList);

                /**
                 * 总页数
                 */
                int pageSize = (int) Math.ceil((double) responseData.getTotal_count() / (double) responseData.getPer_page());

                // The total page count is rounded up, e.g. 45 users at 20 per page gives 3.
                // isNeedShow latches true once any page comes back short: an earlier page with
                // fewer than 20 rows, or the last page with fewer than 45 − 20×2 = 5. A refresh
                // resets it.
                if (!isNeedShow) {
                    if (page >= pageSize) {
                        if (recentVisitList.size() < responseData.getTotal_count() - (long) responseData.getPer_page() * (pageSize - 1)) {
                            isNeedShow = true;
                        }
                    } else {
                        if (recentVisitList.size() < responseData.getPer_page()) {
                            isNeedShow = true;
                        }
                    }
                }

                // More pages remain while total > page × per_page, with long math so the product
                // cannot overflow int. With 45 users at 20 per page: page 1 gives 45 > 20 and page
                // becomes 2, page 2 gives 45 > 40 and page becomes 3, and page 3 gives 45 > 60,
                // false, so an end marker is added.
                if (responseData.getTotal_count() > (long) page * responseData.getPer_page()) {
                    items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                    page++;
                } else {
                    if (isNeedShow) {
                        items.add(new FilterUser());
                    } else {
                        items.add(new ChoiceEnd());
                    }
                }
                // The whole list is redrawn because rows and footer changed together.
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
            });
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            /**
             * 总页数
             */
            int pageSize = (int) Math.ceil((double) responseData.getTotal_count() / (double) responseData.getPer_page());

            if (!isNeedShow) {
                if (page >= pageSize) {
                    if (recentVisitList.size() < responseData.getTotal_count() - (long) responseData.getPer_page() * (pageSize - 1)) {
                        isNeedShow = true;
                    }
                } else {
                    if (recentVisitList.size() < responseData.getPer_page()) {
                        isNeedShow = true;
                    }
                }
            }

            if (responseData.getTotal_count() > (long) page * responseData.getPer_page()) {
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page++;
            } else {
                if (isNeedShow) {
                    items.add(new FilterUser());
                } else {
                    items.add(new ChoiceEnd());
                }
            }

            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The uid goes into the arguments, which the framework keeps when it recreates the fragment.
     */
    public static HomeAttenFragment newInstance(long hisUid) {
        HomeAttenFragment fragment = new HomeAttenFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_HISUID, hisUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // The reload starts from page 1, so getData clears the old rows when the result arrives.
        page = 1;
        isNeedShow = false;
        getData(false);
    }

    private void showEmpty() {
        // Hides the list and shows the empty-state views; the retry button undoes this and
        // refreshes.
        mBinding.refreshView.setVisibility(View.GONE);
        mBinding.myNoMember.setVisibility(View.VISIBLE);
        mBinding.myMemberRefresh.setVisibility(View.VISIBLE);
        mBinding.noTxt.setVisibility(View.VISIBLE);
        mBinding.noTxt.setText("他还没有关注的人哦！");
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

}
