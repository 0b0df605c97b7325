/*
 * Shows one of three paged, two-column grids of users, chosen by the integer page type that
 * newInstance stores in the arguments. onCreateView inflates the binding once and calls initView,
 * which reads the arguments and wires up the refresh layout, adapter, load-more and click
 * handlers. onRefresh, onStart and onResumeOrSeleted then call getDatas, which fetches a page from
 * LoveAndVisitTask and merges it into the adapter. mPage and mDisposable are shared between these
 * calls: mPage is the next page to request, and mDisposable blocks overlapping loads. On page type
 * 0, the newest item's update time is compared with a stored timestamp to decide whether to mark
 * it seen or ask the host activity to show a red dot.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoveRegisterGuideActivity;
import com.elrimex.elrimex.adapter.LoveAndVisitorAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.LoveHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.GetLoveUserDetailResponseData;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.databinding.LoveAndVisitorFragmentBinding;
import com.elrimex.elrimex.databinding.LoveVisitErrItemBinding;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.LoveUserInfo;
import com.elrimex.elrimex.task.LoveAndVisitTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingItemDecoration2;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * 喜欢/被喜欢/访问
 */
public class LoveAndVisitorFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle keys written by newInstance and read back by initView and updateInfo.
     */
    public static String ARG_TYPE = "pageType";
    public static String ARG_USERINFO = "userInfo";
    private LoveAndVisitorFragmentBinding mBinding;
    /**
     * The default of 1 is overwritten by initView from the arguments.
     */
    private int mPageType = 1; //访问我的0、喜欢我的1、我喜欢的2
    /**
     * Next page to request, starting at 1; getDatas resets it on refresh and advances it after
     * each successful response.
     */
    private int mPage = 1;
    /**
     * Subscription of the load in flight; getDatas uses it to drop a load-more while a load runs,
     * or to cancel that load when refreshing.
     */
    private Disposable mDisposable;
    private LoveAndVisitorAdapter mAdapter;
    /**
     * Inflated on first use by updateEmptyView and reused after that.
     */
    private LoveVisitErrItemBinding mEmptyBinding = null;
    private LoveUserInfoResponseData mUserInfo;
    /**
     * Lets onStart refresh page type 0 only on the first start.
     */
    private boolean mFirstStart = true;
    /**
     * Total count from the last response, kept so updateInfo can redraw the VIP button text
     * without a new request.
     */
    private int mCount = 0;

    /**
     * Loads page mPage for the current page type. If a load is still running, a load-more call
     * returns at once, while a refresh disposes the running load and restarts from page 1.
     */
    private void getDatas(final boolean isRefresh) {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            if (!isRefresh) {
                return;
            } else {
                mDisposable.dispose();
            }
        }

        if (isRefresh) {
            mPage = 1;
        }
        // AutoDispose ties the subscription to this fragment's lifecycle, and observeOn moves
        // result handling to the main thread before any views are touched.
        mDisposable = new LoveAndVisitTask().getDatas(mPageType, mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(response -> {
                    mBinding.refreshlayout.setRefreshing(false);
                    // A null response is treated like a failed load, so the adapter shows its
                    // load-more failure state.
                    if (response == null) {
                        mAdapter.loadMoreFail();
                        return;
                    }

                    if (response.getItems() != null) {
                        if (mPage == 1) {
                            // Only the first page of page type 0 is checked, and item 0's update
                            // time is the one compared with the stored time.
                            if (mPageType == 0 && !response.getItems().isEmpty()) {
                                String updateAt = response.getItems().get(0).getUpdated_at();
                                if (isNewVisitor(updateAt)) {
                                    // If this tab is selected, the time is stored as seen;
                                    // otherwise a live host activity that implements
                                    // RedDotListener is told to show its dot.
                                    if (isSelected()) {
                                        saveThreadViewTime(updateAt);
                                    } else {
                                        if (activity instanceof RedDotListener && !activity.isDestroyed()) {
                                            ((RedDotListener) activity).update(true);
                                        }
                                    }
                                }
                            }

                            // Page 1 replaces the whole list and scrolls back to the top, so a
                            // refresh leaves no stale rows.
                            mAdapter.setNewData(response.getItems());
                            mAdapter.notifyDataSetChanged();
                            mBinding.recycleview.scrollToPosition(0);
                        } else {
                            if (!response.getItems().isEmpty()) {
                                // Later pages are appended; with 20 rows already present and 10
                                // new ones, the range starts at 20 with a count of 10.
                                mAdapter.addData(response.getItems());
                                mAdapter.notifyItemRangeChanged(mAdapter.getData().size() - response.getItems().size(), response.getItems().size());
                            }
                        }
                    }
                    mAdapter.loadMoreComplete();
                    // mPage is incremented before the comparison, so it names the next page. With
                    // max_page 3 and page 2 just loaded, mPage becomes 3 and loading stays
                    // enabled; after page 3 it becomes 4 and loading stops.
                    mAdapter.setEnableLoadMore(response.getMax_page() >= ++mPage);
                    mCount = response.getCount();

                    updateBecomeVipBtn(mCount);

                    // When no pages remain and the list is empty, the empty view is attached the
                    // first time; on later calls only its tip is refreshed.
                    if (!mAdapter.isLoadMoreEnable() && mAdapter.getData().isEmpty()) {
                        if (0 == mAdapter.getEmptyViewCount()) {
                            mAdapter.setEmptyView(updateEmptyView());
                        } else {
                            updateEmptyView();
                        }
                    }

                    if (!mAdapter.isLoadMoreEnable() && mAdapter.getData().isEmpty() && 0 == mAdapter.getEmptyViewCount()) {
                        mAdapter.setEmptyView(R.layout.love_visit_err_item, mBinding.recycleview);
                    }
                    if (mAdapter.getData().isEmpty() && mAdapter.isLoadMoreEnable()) {
                        getDatas(false);
                    }
                }, e -> {
                    mBinding.refreshlayout.setRefreshing(false);
                    mAdapter.loadMoreFail();
                });
    }

    /**
     * Opens the VIP page in a web view and, on page types 0 and 1 only, records a statistics event
     * with an action code chosen by page type.
     */
    private void gotoRegisterVip() {
        WebviewLoadUtil.globalLoadUrl(activity, "https://www.forum.example/valueApp/love/vip/index");
        if (mPageType == 0 || mPageType == 1) {
            String actionModel = (mPageType == 1) ? "460040" : "460041";
            setStatistics(actionModel);
        }
    }

    private void initView() {
        // The arguments come from newInstance; without them, getArguments() returns null and this
        // line throws.
        mPageType = getArguments().getInt(ARG_TYPE);
        mUserInfo = (LoveUserInfoResponseData) getArguments().getSerializable(ARG_USERINFO);
        mBinding.refreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshlayout.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshlayout.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshlayout.setOnRefreshListener(this);

        mAdapter = new LoveAndVisitorAdapter();
        mAdapter.setmUserInfo(mUserInfo);
        mAdapter.setPageType(mPageType);
        // Reaching the end of the list requests the next page, and getDatas drops that request
        // while another load is running.
        mAdapter.setOnLoadMoreListener(() -> getDatas(false), mBinding.recycleview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that ClickLimitUtil rejects are ignored.
            if (!ClickLimitUtil.isClickable()) {
                return;
            }

            // Only rows holding a LoveUserInfo are handled.
            if (!(adapter.getItem(position) instanceof LoveUserInfo)) {
                return;
            }

            // Missing user info, or a code other than 100, shows the registration prompt instead
            // of opening the row.
            if (mUserInfo == null || mUserInfo.getCode() != 100) {
                showUnRegister();
                return;
            }

            LoveUserInfo userinfo = ((LoveUserInfo) adapter.getItem(position));
            // A row that allowLock reports as locked opens the VIP page when the viewer's vip_user
            // is 0.
            if (userinfo.allowLock() && mUserInfo.getVip_user() == 0) {
                gotoRegisterVip();
                return;
            }

            // A non-empty thread URL takes priority. The user's home page is the fallback only for
            // a positive uid; with neither, the tap does nothing.
            if (CommonUtil.isNotEmpty(userinfo.getThread_url())) {
                WebviewLoadUtil.globalLoadUrl(activity, userinfo.getThread_url().trim());
            } else if (userinfo.getUid() > 0) {
                ActivityStartTools.gotoHisHome(activity, userinfo.getUid(), null);
            }

        });

        mBinding.recycleview.setLayoutManager(new GridLayoutManager(activity, 2));
        mBinding.recycleview.setAdapter(mAdapter);
        mBinding.recycleview.addItemDecoration(new GridSpacingItemDecoration2(DensityUtil.dp2px(15),
                DensityUtil.dp2px(10), DensityUtil.dp2px(5)));
        mBinding.becomeVip.setOnClickListener(view -> {

            if (!ClickLimitUtil.isClickable()) {
                return;
            }

            gotoRegisterVip();

        });
    }

    /**
     * Returns true only when updateAt parses to a time later than the stored LOVE_VISITOR_NEW
     * value. Empty or unparsable input gives false, and parse errors are logged. With nothing
     * stored, the default 0 makes any positive time new.
     */
    private boolean isNewVisitor(String updateAt) {
        if (CommonUtil.isEmpty(updateAt)) {
            return false;
        }
        try {
            long aLong = CommonUtil.dateToLongStamp(updateAt);
            long lastViewTime = SpUtil.get("LOVE_VISITOR_NEW", 0L);
            return aLong > lastViewTime;
        } catch (Exception e) {
            LoggerUtil.error(e);
            return false;
        }
    }

    /**
     * Puts the page type and user info into the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static LoveAndVisitorFragment newInstance(int type, LoveUserInfoResponseData userinfo) {
        LoveAndVisitorFragment fragment = new LoveAndVisitorFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_TYPE, type);
        arguments.putSerializable(ARG_USERINFO, userinfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores the parsed time as the last seen visitor time, so isNewVisitor returns false for that
     * same time afterwards; failures are only logged.
     */
    private void saveThreadViewTime(String updateAt) {
        if (CommonUtil.isEmpty(updateAt)) return;
        try {
            long aLong = CommonUtil.dateToLongStamp(updateAt);
            SpUtil.editor().putLong("LOVE_VISITOR_NEW", aLong).apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * The confirm button opens the registration guide with the user's private thread and does
     * nothing when user info is missing.
     */
    private void showUnRegister() {
        SimpleDialogFragment.getInstance(getResources().getString(R.string.love_unregister),
                "下次再说", "去完善", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null == mUserInfo) return;
                        if (!ClickLimitUtil.isClickable()) return;
                        LoveRegisterGuideActivity.start(activity, mUserInfo.getThread_private());
                    }
                }).show(getChildFragmentManager(), "unregisterDialog");
    }

    /**
     * On page types 0 and 1, the button is visible only for code 100, vip_user 0 and a non-empty
     * list, and its text is formatted with the count. Page type 2 leaves the button untouched.
     */
    private void updateBecomeVipBtn(int count) {
        if (mPageType == 0 || mPageType == 1) {
            mBinding.becomeVip.setVisibility((null != mUserInfo && mUserInfo.getCode() == 100 && mUserInfo.getVip_user() == 0
                    && null != mAdapter && !mAdapter.getData().isEmpty()) ? View.VISIBLE : View.GONE);
            if (mBinding.becomeVip.getVisibility() == View.VISIBLE) {
                mBinding.becomeVip.setText(String.format(Locale.getDefault(), activity.getString(mPageType == 0 ?
                        R.string.love_unlock_who_visit_me : R.string.love_unlock_who_like_me), count));
            }
        }
    }

    /**
     * The first call inflates the view, binds this fragment as its model, and sets its minimum
     * height to the list height minus 30dp. Every call then resets the tip for the page type.
     */
    private View updateEmptyView() {
        if (null == mEmptyBinding) {
            mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.love_visit_err_item, mBinding.recycleview, false);
            mEmptyBinding.setModeView(this);
            mEmptyBinding.setPageType(mPageType);
            mEmptyBinding.container.setMinHeight(mBinding.recycleview.getHeight() - DensityUtil.dp2px(30));

        }

        int tipRes = 0;
        switch (mPageType) {
            case 0:
                //完善信息的提示语
                if (null != mUserInfo && mUserInfo.getStatus() != -1) {
                    tipRes = R.string.love_tip_no_visitor;
                } else {
                    tipRes = R.string.love_tip_improve_information;
                }
                break;
            case 1:
                tipRes = R.string.love_tip_no_loveme;
                break;
            case 2:
                tipRes = R.string.love_tip_no_mylove;
                break;
        }

        // Any other page type leaves tipRes at 0, which gives an empty tip.
        mEmptyBinding.setTip((tipRes != 0) ? activity.getResources().getString(tipRes) : "");

        return mEmptyBinding.getRoot();
    }

    public static LoveUserInfoResponseData getUserInfo(LoveAndVisitorFragment fragment) {
        return fragment.mUserInfo;
    }

    @Override
    public void onUnselected(boolean isPause) {

    }

    /**
     * Handles the empty view's button. Missing info does nothing, a code other than 100 shows the
     * register dialog, and avatar_status 2 shows the no-avatar dialog. In every other case it
     * opens the join page on the city domain.
     */
    public void emptyViewBtnClick() {
        if (mUserInfo == null) return;
        if (mUserInfo.getCode() != 100) {
            showUnRegister();
            return;
        }
        if (mUserInfo.getAvatar_status() == 2) {
            new LoveNoAvatarDialog().show(getChildFragmentManager(), "noAvatarDialog");
        } else {
            WebviewLoadUtil.globalLoadUrl(activity, String.format("https://%s/valueApp/loveluckynum/wap/join", CommonUtil.getCityToDomin()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding outlives the view, so initView runs only once. Before the kept root is
        // returned, it is detached from its old parent, because a view can have only one parent.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.love_and_visitor_fragment, container, false);
            initView();
        }

        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloads from page 1, and separately fetches the love detail to store its last_time under
     * VipMineFragment's key; errors from that fetch are ignored.
     */
    @Override
    public void onRefresh() {
        getDatas(true);

        LoveHelper.getLoveUserDetail("")
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    GetLoveUserDetailResponseData.LoveDetailEntity loveDetail = data.getLove_detail();
                    if (loveDetail != null && loveDetail.getLast_time() != null) {
                        SpUtil.editor().putString(VipMineFragment.getKey(), loveDetail.getLast_time()).apply();
                    }
                }, e -> {
                });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResumeOrSeleted(boolean fromSeleted) {
        // An empty adapter with no load in flight triggers a full refresh instead of the seen-time
        // check.
        if (mAdapter.getItemCount() == 0 && (mDisposable == null || mDisposable.isDisposed())) {
            onRefresh();
            return;
        }
        // Otherwise, on page type 0, the first shown item's time is stored as seen if it is newer
        // than the stored time.
        if (mPageType == 0 && mAdapter.getItemCount() > 0 && mAdapter.getItem(0) instanceof LoveUserInfo) {
            String updateAt = mAdapter.getItem(0).getUpdated_at();
            if (isNewVisitor(updateAt)) {
                saveThreadViewTime(updateAt);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Page type 0 loads on its first start, so the new-visitor check in getDatas runs before
        // the tab is ever selected.
        if (mPageType == 0 && mFirstStart) {
            mFirstStart = false;
            onRefresh();
        }
    }

    /**
     * Re-reads user info from the arguments, so callers must update the bundle first. It then
     * pushes that info to the adapter and redraws the VIP button with the last count.
     */
    public void updateInfo() {
        mUserInfo = (LoveUserInfoResponseData) getArguments().getSerializable(ARG_USERINFO);
        if (mAdapter != null) {
            mAdapter.setmUserInfo(mUserInfo);
            mAdapter.notifyDataSetChanged();
        }
        updateBecomeVipBtn(mCount);
    }

    /**
     * The host activity implements this to show or hide its new-visitor dot.
     */
    public interface RedDotListener {
        void update(boolean visible);
    }
}
