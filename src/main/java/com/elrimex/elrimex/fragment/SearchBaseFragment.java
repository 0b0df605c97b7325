/*
 * Base class for search result tabs. It inflates and caches the data binding once, lazily builds
 * an empty-state view listing up to five hot tags read from a cached JSON index, and shows a
 * filter popup whose choices set selectedFilter and call onFilterChanged. onResume, onPause and
 * setUserVisibleHint track whether the tab is active. On activation, if SearchActivity's static
 * keyword differs from the one last searched, it calls resetSearchState and then doSearch.
 * EventBus registration lasts from onStart to onStop, so a SearchEvent can start a new search only
 * while the tab is visible and resumed.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SearchActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.GetCityIndexResponseData;
import com.elrimex.elrimex.databinding.FragmentOptimiseEmptyBinding;
import com.elrimex.elrimex.databinding.FragmentOptimiseUserPopBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.HomeHotTag;
import com.elrimex.elrimex.model.SearchEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.filter.FilterAdapter;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SearchBaseFragment extends BaseFragment {
    public int pageCount;
    public ViewDataBinding binding;
    public View emptyRootView;
    public ProgressDialog progressDialog;

    public ArrayList<String> searchFilters;
    public FilterAdapter filterAdapter;
    public PopupWindow popupWindow;
    public View endView;
    public FragmentOptimiseEmptyBinding emptyBinding;
    public FragmentOptimiseUserPopBinding userPopBinding;

    /**
     * 是否是第一次走onResume事件
     */
    private boolean isFirstonResume = false;
    /**
     * 此Fragment 上一次是否激活状态
     */
    private boolean lastVisible = false;
    /**
     * 此Fragment 是否处于激活状态,生命周期的概念不同
     */
    public boolean isVisibleActive = false;
    /**
     * 是否pause过，如果是，resume时需要恢复
     */
    private boolean isOnPause = false;
    /**
     * These two flags and fromView are copied from SearchActivity's static fields on each doSearch
     * and keep their defaults until the first search.
     */
    public int searchHotFlag = 0;
    public int searchHistoryFlag = 0;
    public String fromView = "1";//从哪个界面进入搜索
    /**
     * Starts empty, so the first activation with a non-empty SearchActivity keyword differs from
     * it and triggers a search in onResumeOrSeleted.
     */
    public String keyWord = "";
    public String selectedFilter = "";//选中的筛选项
    /**
     * doSearch sets this back to 1 on every new search.
     */
    public int pageNo = 1;
    /**
     * Evaluated once when the fragment instance is constructed; later city changes in AppContent
     * are not picked up here.
     */
    public String cityName = AppContent.getCityName();

    public abstract void initView();

    public abstract int getLayoutId();

    public abstract void loadData();

    public abstract void onFilterChanged();


    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Inflated once with no parent and then reused, so the root layout's own layout params are not
     * applied.
     */
    public View getEndView() {
        if (endView == null) {
            endView = LayoutInflater.from(activity).inflate(R.layout.fragment_optimise_end, null);
        }
        return endView;
    }

    /**
     * Built only on the first call, so the hot tag list reflects the cached index at that moment
     * and later cache changes do not refresh it.
     */
    public View getEmptyView() {
        if (emptyRootView == null) {
            emptyRootView = LayoutInflater.from(activity).inflate(R.layout.fragment_optimise_empty, null);
            emptyBinding = DataBindingUtil.bind(emptyRootView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            emptyBinding.emptyView.setLayoutManager(layoutManager);
            List<HomeHotTag> mTags = getHotTags();
            // With no usable tags, both the header view r and the list are hidden, leaving only
            // the rest of the empty layout.
            if (mTags == null || mTags.size() == 0) {
                emptyBinding.r.setVisibility(View.GONE);
                emptyBinding.emptyView.setVisibility(View.GONE);
            } else {
                emptyBinding.r.setVisibility(View.VISIBLE);
                emptyBinding.emptyView.setVisibility(View.VISIBLE);
                emptyAdapter emptyAdapter = new emptyAdapter(mTags);
                emptyBinding.emptyView.setAdapter(emptyAdapter);
            }
        }
        return emptyRootView;
    }

    /**
     * Parses the cached recommend index from SpUtil, then parses its hotTags string as a list.
     * Entries are dropped when they are null or have no tag, image and url. Image URLs are
     * rewritten through imgToAtt3Size with the "m120x" size. Only the inner list parse is inside
     * the try, and an exception there is logged.
     */
    private List<HomeHotTag> getHotTags() {
        GetCityIndexResponseData getCityIndexResponseData = GsonUtil.getGson().fromJson(SpUtil.get(Constant.getKeyRecommendIndex()), GetCityIndexResponseData.class);
        List<HomeHotTag> mTags = null;
        if (getCityIndexResponseData != null && CommonUtil.isNotEmpty(getCityIndexResponseData.getHotTags())) {
            try {
                mTags = GsonUtil.getGson().fromJson(getCityIndexResponseData.getHotTags(), new TypeToken<ArrayList<HomeHotTag>>() {
                }.getType());
                if (mTags != null && mTags.size() > 0) {
                    // Removal goes through the iterator so entries can be dropped while looping
                    // without a ConcurrentModificationException.
                    for (Iterator<HomeHotTag> it = ((List<HomeHotTag>) mTags).iterator(); it.hasNext(); ) {
                        HomeHotTag s = it.next();
                        if (s == null || (CommonUtil.isEmpty(s.getTag()) && CommonUtil.isEmpty(s.getImgUrl()) && CommonUtil.isEmpty(s.getUrl()))) {
                            it.remove();
                        } else {
                            if (s.getImgUrl() != null) {
                                String oldUrl = s.getImgUrl();
                                String newUrl = CommonUtil.imgToAtt3Size(oldUrl, "m120x");
                                s.setImgUrl(newUrl);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
        // Caps the result at five. For example, 8 surviving tags return a subList view of indexes
        // 0 to 4, backed by mTags.
        if (mTags != null && mTags.size() > 5) {
            List<HomeHotTag> result = mTags.subList(0, 5);
            return result;
        }
        return mTags;
    }

    /**
     * Hook with an empty default, called right before doSearch by both onResumeOrSeleted and
     * onSearchEvent.
     */
    public void resetSearchState() {

    }

    /**
     * Any previous dialog is dismissed first so the field holds only the latest one. The two true
     * flags make it indeterminate and cancelable.
     */
    public void showProgressDialog(int title, int content) {
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(activity, getString(title), getString(content), true, true);
    }

    public void dismissProgressDialog() {
        // When the activity is already destroyed, nothing is dismissed and the reference is kept.
        if (progressDialog != null && !activity.isDestroyed()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The field is not cleared after dismissing, so a later call dismisses the same popup again.
     */
    public void closePopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Hook with an empty default, registered as the popup's dismiss listener in showUserPopup.
     */
    public void onPopupDismissed() {

    }

    /**
     * The base version only copies the search parameters from SearchActivity, shows the loading
     * dialog and restarts paging at page 1. It issues no request itself.
     */
    public void doSearch() {
        keyWord = SearchActivity.mKeyWord;
        searchHotFlag = SearchActivity.searchHot;
        searchHistoryFlag = SearchActivity.searchHistory;
        fromView = SearchActivity.fromView;
        showProgressDialog(R.string.app_name, R.string.mobile_loading);
        pageNo = 1;
    }

    /**
     * Needs popupWindow to be set already. On API above 24, the height is the visible decor frame
     * height minus the anchor's bottom, plus 7dp. For example, a 1920px frame, a 300px bottom and
     * 7dp = 21px give 1641px. The -7dp offset overlaps the anchor by the same 7dp. API 24 uses the
     * full display height minus the anchor's bottom instead. Older APIs keep the MATCH_PARENT
     * height.
     */
    public void showPopupBelow(View v) {
        int curApiVersion = Build.VERSION.SDK_INT;
        if (curApiVersion > 24) {
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            // Casts the anchor's context, so the anchor must belong to an Activity.
            Activity window = (Activity) v.getContext();

            // 获取主窗口可见区域大小
            Rect outRectDecor = new Rect();
            Window decorWindow = window.getWindow();
            decorWindow.getDecorView().getWindowVisibleDisplayFrame(outRectDecor);

            // 获取控件距离主窗口底部的距离
            int height = outRectDecor.height() - outRect.bottom;
            // 设置成该控件与主窗口的大小以便锁定显示位置
            popupWindow.setHeight(height + CommonUtil.dp2px(activity, 7.0F));
            popupWindow.showAsDropDown(v, 0, -CommonUtil.dp2px(activity, 7.0F));
        } else if (curApiVersion == 24) {
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            int popupHeight = v.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(v, 0, -CommonUtil.dp2px(activity, 7.0F));
        } else {
            popupWindow.showAsDropDown(v, 0, -CommonUtil.dp2px(activity, 7.0F));
        }
    }

    /**
     * Inflates a new popup layout on every call. When there are no types, or binding fails, it
     * returns before creating a PopupWindow, so any earlier popupWindow stays in the field.
     */
    public void showUserPopup(View v, List<String> indexTypes) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View rootView = inflater.inflate(R.layout.fragment_optimise_user_pop, null);
        userPopBinding = DataBindingUtil.bind(rootView);
        if (userPopBinding == null || indexTypes == null || indexTypes.size() == 0)
            return;
        userPopBinding.filterLayout.removeAllViews();
        for (int i = 0; i < indexTypes.size(); i++) {
            View filterView = inflater.inflate(R.layout.search_filter_item_new, userPopBinding.filterLayout, false);
            TextView filterTV = filterView.findViewById(R.id.tv);
            String filter = indexTypes.get(i);
            filterTV.setText(filter);

            // The entry equal to the current selectedFilter is drawn in bg_main and the others in
            // color_text.
            if (indexTypes.get(i).equals(selectedFilter)) {
                filterTV.setTextColor(activity.getResources().getColor(R.color.bg_main));
            } else {
                filterTV.setTextColor(activity.getResources().getColor(R.color.color_text));
            }
            filterView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // Tapping an entry only records the choice and notifies onFilterChanged. The
                    // popup is not closed here.
                    selectedFilter = filter;
                    onFilterChanged();
                }
            });
            userPopBinding.filterLayout.addView(filterView);
            // Runs on each loop pass but sets the same listener, so a tap on the dimmed area
            // outside the entries closes the popup.
            rootView.setOnClickListener(v1 -> closePopupWindow());
        }
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(rootView);
        // A semi-transparent black background fills the full-size popup, dimming the content below
        // the anchor.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupWindow.setOnDismissListener(this::onPopupDismissed);
        showPopupBelow(v);
    }

    /**
     * The binding survives view recreation, so initView runs only once. The root is detached from
     * any previous parent before being returned, because a view cannot be added to two parents.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initView();
        }
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause is recorded only when the tab was active, so onResume knows to reactivate it.
        if (isVisibleActive) {
            isOnPause = true;
            isVisibleActive = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reactivates only a tab that was last marked visible and is not active. The first resume
        // qualifies; later resumes qualify only after a pause taken while active.
        if (lastVisible && !isVisibleActive) {
            if (!isFirstonResume || isOnPause) {
                isVisibleActive = true;
                onResumeOrSeleted(true);
            }
        }
        // Set after the first resume so that setUserVisibleHint can start activating the tab.
        isFirstonResume = true;
    }

    public void onResumeOrSeleted(boolean fromResume) {
        // Searches only when the activity keyword is non-empty and differs from the last one. For
        // example, keyWord "" with mKeyWord "tv" searches, and a second activation with "tv" does
        // nothing.
        if (!keyWord.equals(SearchActivity.mKeyWord) && !"".equals(SearchActivity.mKeyWord)) {
            resetSearchState();
            doSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (event != null) {
            // Unlike onResumeOrSeleted, this searches again even when the keyword is unchanged, as
            // long as it is non-empty.
            if (getUserVisibleHint() && isResumed()) {
                if (!"".equals(SearchActivity.mKeyWord)) {
                    resetSearchState();
                    doSearch();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only between start and stop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setStatistics(String codecontent) {
        // Sends the given code string to the statistics SDK, passing false as the second argument.
        Statistics statis = new Statistics();
        statis.content = codecontent;
        LoadData.getInstance().statisticsDate(statis, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible after the first resume, from a hidden state, activates the tab and runs
        // the keyword check with false.
        if (isFirstonResume && isVisibleToUser) {
            if (!lastVisible && !isVisibleActive) {
                isVisibleActive = true;
                onResumeOrSeleted(false);
            }
        }

        // Becoming hidden deactivates the tab and clears the pause mark, so a later resume does
        // not reactivate a hidden tab.
        if (!isVisibleToUser && lastVisible) {
            if (isVisibleActive) {
                isVisibleActive = false;
                isOnPause = false;
            }
        }
        // Updated last so that both checks above compare against the previous visibility.
        lastVisible = isVisibleToUser;
    }

    /**
     * Lists hot tags in the empty view. Tapping a row opens the tag's URL through WebviewLoadUtil,
     * or an empty string if the item is null.
     */
    public class emptyAdapter extends SimpleItemAdapter<HomeHotTag> {

        public emptyAdapter(List<HomeHotTag> data) {
            super(R.layout.search_empty_item, data);
            setOnItemClickListener((adapter, view, position) -> {
                WebviewLoadUtil.addWebviewLoadJS(SearchBaseFragment.this.activity, getItem(position) == null ? "" : ((HomeHotTag) getItem(position)).getUrl());
            });
        }

        /**
         * Any Throwable is swallowed, so a styling failure never breaks row binding.
         */
        private void setTextBold(TextView tv, boolean bold) {
            try {
                if (tv == null) {
                    return;
                }
                Paint paint = tv.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(bold);
                }
                tv.postInvalidate();
            } catch (Throwable throwable) {
            }
        }

        @Override
        public void convert(ModelViewHolder helper, HomeHotTag item) {
            super.convert(helper, item);
            // The rank shown is 1-based, and positions 0 to 2 (ranks 1 to 3) are drawn bold. For
            // example, position 0 shows "1" in bold.
            helper.setText(R.id.position, String.valueOf(helper.getLayoutPosition() + 1));
            setTextBold((TextView) helper.getView(R.id.position), helper.getLayoutPosition() <= 2);
            // Wraps the tag as "#tag#", and a null tag becomes "##".
            helper.setText(R.id.emptyTV, "#".concat(item.getTag() == null ? "" : item.getTag()).concat("#"));
        }
    }
}
