/*
 * Shows the paged list of fans of the user whose uid is passed in, and marks for each fan whether
 * the logged-in user follows them. onCreateView inflates the layout once, init wires the adapter,
 * and getData(false) fetches page 1 from HisHomeHelper.getFansTask. Each result goes to doData,
 * which posts the total count on EventBus for page 1 and looks up follow states with IsAttenTask.
 * It then appends the fans plus one footer item. Scrolling onto a MORE footer calls getData(true),
 * pull-to-refresh restarts at page 1, and both paths share the mutable page, isLoading, isNeedShow
 * and items fields.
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
import com.elrimex.elrimex.adapter.multitypeprovider.FilterUserProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeAttenItemProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.MyFansEndProvider;
import com.elrimex.elrimex.common.HisHomeHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.GetFansResponseData;
import com.elrimex.elrimex.databinding.HomeFansLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.ChoiceEnd;
import com.elrimex.elrimex.model.FilterUser;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.task.DoAttenTask;
import com.elrimex.elrimex.task.IsAttenTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the footer's retry text and as the refresh listener, and relies
 * on being hosted by a HisFriendActivity.
 */
@SuppressLint("SimpleDateFormat")
public class HomeFansFragment extends BaseFragment implements View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener{
    //他的UID
    private final static String ARG_HISUID = "hisUid";

    /*返回数据*/
    private GetFansResponseData responseData;

    /**
     * Built in init and read by the scroll listener; its item count includes the footer.
     */
    private LinearLayoutManager mRecyclerManager;
    /**
     * The one list backing the adapter, in which fans are followed by a single footer item once a
     * page has been processed.
     */
    private Items items;
    private AppMultiTypeAdapter mAdapter;
    private HomeFansLayoutBinding mBinding;
    /**
     * Set when a load-more starts and cleared in doData or on error, so scrolling cannot start a
     * second request meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Holds the next page to request; doData increments it only when more fans remain.
     */
    private int page = 1;
    private HisFriendActivity mActivity = null;
    /**
     * When true, the end footer is FilterUser instead of ChoiceEnd.
     */
    private boolean isNeedShow = false;

    //他人的uid
    private long mHisUid = 0;

    public HomeFansFragment() {
    }


    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // This is the total item count, not just the visible ones, so the check fires only
            // when the very last item, the footer, is on screen: with 20 fans plus a footer, 21
            // items and last position 20 match.
            int visibleItemCount = mRecyclerManager.getItemCount();
            int itemPosition = mRecyclerManager.findLastVisibleItemPosition();
            if (visibleItemCount > 0 && itemPosition + 1 == visibleItemCount) {
                if (items.get(items.size() - 1) instanceof LoadingMoreType) {
                    if (((LoadingMoreType) items.get(items.size() - 1)).getType()
                            == LoadingMoreType.Type.MORE) {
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
     * Takes one page of fans, fills in follow states and appends the fans and a footer. Both the
     * appending and the footer choice run only inside the callback, which may run later on the
     * IsAttenTask's completion.
     */
    private void doData(Object attenResponseData){
        isLoading = false;
        responseData = (GetFansResponseData) attenResponseData;
        // A total of zero swaps the list for the empty view but still runs the rest, so the list
        // gets a footer too.
        if( responseData.getTotal_count() == 0 ){
            showEmpty();
        }

        /**
         * 更新数目
         */
        if(responseData != null && page == 1) {
            // Only page 1 reports the total, so the count is not re-posted for later pages.
            EventBus.getDefault().post(new RefreshEvent("refreshHisFans",String.valueOf(responseData.getTotal_count())));
        }

        final ArrayList<AttentionResponseData> fansList = new ArrayList<>();
        fansList.addAll(responseData.getFans_list());
        final ArrayList<Long> uids = new ArrayList<>();
        if(fansList.size() > 0){
            for(int i=0;i<fansList.size();i++){
                if(fansList.get(i).getUser() != null){
                    uids.add(((AttentionResponseData) fansList.get(i)).getUser().getUid());
                }
            }
        }
        // Fans are added to the list only inside this callback; follow states are looked up only
        // when a user is logged in and at least one fan carries a user.
        final TaskCallBack<HashMap<String, Boolean>> callBack = new TaskCallBack<HashMap<String, Boolean>>() {
                @Override
                public void onTaskDataCallback(HashMap<String, Boolean> hashMap) {
                    if (hashMap != null) {
                        for (Object o : fansList) {
                            if (o instanceof AttentionResponseData && ((AttentionResponseData) o).getUser() != null) {
                                AttentionResponseData data = (AttentionResponseData) o;
                                // The map is keyed by uid as a string, and a uid missing from it
                                // counts as not followed.
                                Boolean isAtten = hashMap.get(String.valueOf(data.getUser().getUid()));
                                data.getUser().setAttention(isAtten != null && isAtten);
                            }
                        }
                    }
                    items.addAll(fansList);
                    // Checks whether a page came back shorter than expected. With total 45 and
                    // per_page 20, pages = ceil(2.25) = 3. On page 3 the expected size is 45 -
                    // 20*2 = 5, and fewer than 5 fans sets isNeedShow. On pages 1 and 2, fewer
                    // than 20 sets it.
                    int pages = (int) Math.ceil((double) responseData.getTotal_count() / responseData.getPer_page());
                    // isNeedShow is reset only by onRefresh, so once set it holds until the next
                    // refresh.
                    if (!isNeedShow) {
                        if (page >= pages) {
                            if (fansList.size() < (responseData.getTotal_count() - responseData.getPer_page() * (pages - 1))) {
                                isNeedShow = true;
                            }
                        } else {
                            if (fansList.size() < responseData.getPer_page()) {
                                isNeedShow = true;
                            }
                        }
                    }
                    // With total 45 and page 2, 45 > 40 adds a MORE footer and advances page to 3.
                    // On page 3, 45 > 60 fails, so an end footer is added.
                    if (responseData.getTotal_count() > (page * responseData.getPer_page())) {
                        items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                        page = page + 1;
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
            };
        // Without a logged-in user or any fan carrying a user, the callback runs at once with
        // null, and fans keep the attention flags they arrived with.
        if(LoginUser.getUserId() != 0 && uids.size() > 0){
            IsAttenTask isAttenTask = new IsAttenTask(uids, callBack);
            isAttenTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            callBack.onTaskDataCallback(null);
        }
    }

    /**
     * Requests the current page. isLoadMore decides whether the refresh spinner or the footer
     * shows progress and failure. Results are delivered on the main thread and disposed when the
     * activity reaches ON_DESTROY.
     */
    private void getData(final boolean isLoadMore){
        if (!isLoadMore) {
            mBinding.refreshView.setRefreshing(true);
        }
        HisHomeHelper.getFansTask(mHisUid, page)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> {
                    //移除load more
                    if (isLoadMore) {
                        // The MORE footer is removed before new fans are appended so that it stays
                        // the last item.
                        int last = items.size() - 1;
                        if (items.get(last) instanceof LoadingMoreType) {
                            items.remove(last);
                            mAdapter.notifyItemRemoved(last);
                        }
                    } else {
                        mBinding.refreshView.setRefreshing(false);
                    }
                    // A null result on load-more leaves a FAIL footer the user can tap; on a
                    // refresh nothing is shown beyond stopping the spinner.
                    if (o == null) {
                        if (isLoadMore) {
                            items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Page 1 means an initial load or a refresh, so the old list is cleared
                        // before the new page is added.
                        if (page == 1) {
                            items.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        doData(o);
                    }
                }, e -> {
                    // Clears the guard so that a retry can start; on load-more, any footer is
                    // replaced with a FAIL footer.
                    isLoading = false;
                    if (isLoadMore) {
                        int last = items.size() - 1;
                        if (items.get(last) instanceof LoadingMoreType) {
                            items.remove(last);
                        }
                        items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.refreshView.setRefreshing(false);
                    }
                });
    }

    /**
     * Stores the uid in the arguments so it survives fragment recreation; onCreate reads it back.
     */
    public static HomeFansFragment newInstance(long hisUid){
        HomeFansFragment instance = new HomeFansFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_HISUID, hisUid);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Hides the list and shows the empty view, whose button follows this user. A successful follow
     * restores the list and reloads from page 1, and any other result shows a failure toast.
     */
    private void showEmpty(){
        mBinding.refreshView.setVisibility(View.GONE);
        mBinding.myNoMember.setVisibility(View.VISIBLE);
        mBinding.noAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DoAttenTask(String.valueOf(mHisUid), AppContent.getCityName(), new TaskCallBack() {
                    @Override
                    public void onTaskDataCallback(Object o) {
                        if (o != null && ((AddAttentionResponseData) o).getSuccess()) {
                            mBinding.refreshView.setVisibility(View.VISIBLE);
                            mBinding.myNoMember.setVisibility(View.GONE);
                            ToastShow.show(mActivity,"关注成功");
                            HomeFansFragment.this.onRefresh();
                        }else{
                            ToastShow.show(mActivity,"关注失败");
                        }
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
    }

    /**
     * Must run after mBinding is set and mActivity is attached, because both are used here. It
     * registers a provider for each of the four item types that items can hold.
     */
    public void init(){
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
        HomeAttenItemProvider friendItemProvider = new HomeAttenItemProvider(mActivity);
        friendItemProvider.setFreshAdapter(mAdapter);
        mAdapter.register(AttentionResponseData.class,friendItemProvider);
        mAdapter.register(LoadingMoreType.class,new BottomLoadingProvider(this));
        mAdapter.register(ChoiceEnd.class,new MyFansEndProvider());
        mAdapter.register(FilterUser.class,new FilterUserProvider());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity.
        mActivity = (HisFriendActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to the logged-in user's id.
            mHisUid = getArguments().getLong(ARG_HISUID, LoginUser.getUserId());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the list and data are built and loaded
        // only once per fragment instance.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.home_fans_layout, container, false);
            init();
            getData(false);
        }
        // The reused root may still be attached to the old container, and returning a view that
        // already has a parent would fail when it is added again.
        ViewGroup p = (ViewGroup) mBinding.getRoot().getParent();
        if (p != null) {
            p.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // The retry text sits in the FAIL footer, which is the last item. The footer is set back
        // to MORE before reloading.
        if (view.getId() == R.id.textView2){
            ((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
            mAdapter.notifyDataSetChanged();
            getData(true);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes getData clear the list on success, and resetting isNeedShow
        // lets the footer choice be made again.
        page = 1;
        isNeedShow = false;
        getData(false);
    }
}
