/*
 * Shows a paged list of threads for one tag and city, loaded through FindHelper. The list is drawn
 * either as a single-column list or as a two-column staggered grid, chosen by the list type in the
 * tag config. Nothing loads until setConfig supplies a config and a tag name. After that,
 * onRefresh, loadMore and the search setters all lead to getThreadDatas, which requests page mPage
 * and advances it on each success, while mDisposable keeps requests from overlapping. isResume,
 * set by onResumeOrSeleted and cleared by onUnselected, gates refreshes triggered from outside,
 * and a recommendation card built from the config's tag list is inserted at position 6 once enough
 * items exist.
 */
package com.elrimex.elrimex.fragment;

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleMultiItemAdapter;
import com.elrimex.elrimex.adapter.SquareAdapter;
import com.elrimex.elrimex.adapter.StaggeredAdapter;
import com.elrimex.elrimex.common.AdvDisplayCodeUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FindHelper;
import com.elrimex.elrimex.communication.data.GetNewTagThreadListResponseData;
import com.elrimex.elrimex.communication.data.GetTagInfoResponseData;
import com.elrimex.elrimex.databinding.FragmentTagListBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.DoubleStateParam;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SecondlouDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TagListFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener{

    private FragmentTagListBinding mBinding;
    /**
     * Argument value passed unchanged into each list request.
     */
    private int mType = 0;
    /**
     * Tag config from setConfig; while it is null, getThreadDatas stops the spinner and returns
     * without requesting.
     */
    private GetTagInfoResponseData config;
    private String cityName;
    private String tagName;
    /**
     * Next page to request, starting at 1; each successful response increments it, and onRefresh
     * sets it back to 1 when it has moved on.
     */
    private int mPage=1;
    /**
     * Search keyword and time filter. isNew() on these decides whether a pending first-page load
     * is replaced and whether resuming forces a refresh, and success() is called on both after
     * each response.
     */
    private final DoubleStateParam<String> searchKey = new DoubleStateParam<>();
    private final DoubleStateParam<Integer> searchTimeType = new DoubleStateParam<>();

    /**
     * Latest list request; a value that is not yet disposed means a load is still pending, which
     * loadMore and onRefresh check before starting another.
     */
    private Disposable mDisposable;

    /**
     * Argument keys written by getInstance and read back in initView.
     */
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_TYPE1 = "cityName";
    private static final String PARAM_TYPE2 = "tagName";

    private AdvDisplayCodeUtil mThreadDisplayUtil = null;
    /**
     * mAdapter is the linear SquareAdapter for list type 0 and adapter is the StaggeredAdapter for
     * the others; each is created at most once, and thisAdapter points at whichever one setAdapter
     * installed.
     */
    private SquareAdapter mAdapter = null;
    private StaggeredAdapter adapter = null;
    /**
     * True between onResumeOrSeleted and onUnselected; resumeRefresh only refreshes while it is
     * set.
     */
    private boolean isResume=false;
    private BaseTLItem recommendItem;
    /**
     * recommendItem waits while needAddRecommend is set until a response brings the list to at
     * least six items, then it is inserted once and the flag cleared.
     */
    private boolean needAddRecommend = false;
    /**
     * Enabled state asked for through setEnable; it is put back on the swipe layout after every
     * response because first-page loads force the layout on.
     */
    private boolean refreshEnable=true;

    /**
     * Spacing of 10dp for two spans, used only by the staggered grid.
     */
    private SecondlouDecoration decoration;

    private SimpleMultiItemAdapter<BaseTLItem> thisAdapter;

    public static TagListFragment getInstance(int type, String cityName, String tagName) {
        TagListFragment fragment = new TagListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        bundle.putString(PARAM_TYPE1, cityName);
        bundle.putString(PARAM_TYPE2, tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The binding outlives the view, so inflation and initView run only once and later calls
        // reuse the same root.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tag_list, container, false);
            initView();
        }

        // A reused root may still sit in the container of an earlier view, and a view that has a
        // parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onUnselected(boolean unselected) {
        isResume = false;
    }

    /**
     * Returns 0 until setAdapter has installed an adapter.
     */
    public int getDataSize(){
        if (thisAdapter == null) {
            return 0;
        }
        return thisAdapter.getData().size();
    }

    public void moveToTop(){
        if (mBinding != null) {
            mBinding.mRecyclerView.scrollToPosition(0);
        }
    }

    private void initView(){
        if (getArguments() != null) {
            mType =getArguments().getInt(PARAM_TYPE,0);
            cityName =getArguments().getString(PARAM_TYPE1);
            // An empty or missing city argument falls back to the app-wide city name.
            if (TextUtils.isEmpty(cityName)) {
                cityName = AppContent.getCityName();
            }
            // tagName only takes the argument while it is still empty, so a value set earlier is
            // kept.
            if (CommonUtil.isEmpty(tagName)) {
                tagName = getArguments().getString(PARAM_TYPE2);
            }
        }
        decoration=new SecondlouDecoration(2, CommonUtil.dp2px(mContext, 10));
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.title_base_txt);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshView.setOnRefreshListener(this);
    }

    private int getListType(GetTagInfoResponseData config){
        if (config != null && config.getThread_tag() != null) {
            return config.getThread_tag().getList_type();
        }
        return 0;
    }

    /**
     * Acts only when the flag actually changes; before the view exists only the flag is stored,
     * and the request callbacks apply it later.
     */
    public void setEnable(boolean enable) {
        if (refreshEnable != enable) {
            refreshEnable = enable;
            if (mBinding != null) {
                mBinding.refreshView.setEnabled(enable);
            }
        }
    }

    @Override
    public void onRefresh() {
        // For a first-page request, an in-flight load is left to finish rather than started twice,
        // unless a search value changed, in which case it is disposed and the request restarted.
        // From a later page, the pending load-more is disposed first, so its result can't be
        // appended after the reset to page 1.
        int page = mPage;
        Disposable value = mDisposable;
        if (page == 1) {
            if (value != null && !value.isDisposed()) {
                if (!searchKey.isNew() && !searchTimeType.isNew()) {
                    return;
                }
                value.dispose();
            }
            getThreadDatas();
        } else {
            if (value != null && !value.isDisposed()) {
                value.dispose();
            }
            mPage = 1;
            getThreadDatas();
        }
    }

    /**
     * Refreshes asked for from outside are dropped while the fragment is not resumed;
     * onResumeOrSeleted then refreshes if a search value is still new or the list is empty.
     */
    public void resumeRefresh() {
        if (isResume) {
            onRefresh();
        }
    }

    private void getThreadDatas() {
        if (config == null) {
            mBinding.refreshView.setRefreshing(false);
            return;
        }
        // Only first-page loads show the spinner; the layout is forced on here and set back to
        // refreshEnable when the request ends.
        if(mPage==1) {
            mBinding.refreshView.setEnabled(true);
            mBinding.refreshView.setRefreshing(true);
        }
        // The subscription is tied to ON_DESTROY through AutoDispose, and the callbacks run on the
        // main thread because they touch views and the adapter.
        mDisposable = FindHelper.getNewTagThreadList(mPage, mType, tagName, cityName, searchKey.get(),searchTimeType.get())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(datas -> {
                    mBinding.refreshView.setRefreshing(false);
                    mBinding.refreshView.setEnabled(refreshEnable);

                    searchKey.success();
                    searchTimeType.success();

                    if (datas.getItems() != null) {
                        if (mPage == 1) {
                            setFirstData(datas);
                        } else {
                            try {
                                // Example: 4 items are shown and 3 arrive, so 7 >= 6 and the card
                                // goes at index 2 of the new batch, which is position 6 overall.
                                // Any exception from the insert is logged and the batch is still
                                // appended.
                                if (needAddRecommend && recommendItem != null) {
                                    if (datas.getItems().size() + thisAdapter.getData().size() >= 6) {//推荐话题卡片插入下标6的位置
                                        datas.getItems().add(6 - thisAdapter.getData().size(), recommendItem);
                                        needAddRecommend = false;
                                    }
                                }
                            }catch (Exception e){
                                LoggerUtil.error(e);
                            }
                            thisAdapter.addData(datas.getItems());
                        }
                    }
                    thisAdapter.loadMoreComplete();
                    // Pages are counted from total_count and per_page, with per_page taken as 10
                    // when it is zero or less. Example: total_count 25 and per_page 10 give 3
                    // pages. After page 1, mPage becomes 2 and 3 >= 2 keeps load-more on; after
                    // page 3 it becomes 4 and load-more turns off. mPage advances even when items
                    // is null.
                    int page = datas.getPer_page() > 0 ? datas.getPer_page() : 10;
                    boolean b = ((int) Math.ceil((double) datas.getTotal_count() / page)) >= ++mPage;
                    thisAdapter.setEnableLoadMore(b);
                    // The empty layout is set only when no page remains, the list is empty and no
                    // empty view exists yet.
                    if (!b && thisAdapter.getData().isEmpty() && thisAdapter.getEmptyViewCount() == 0) {
                        thisAdapter.setEmptyView(R.layout.tag_list_empty_view,mBinding.mRecyclerView);
                    }

                    if (mThreadDisplayUtil != null && mAdapter != null) {
                        mThreadDisplayUtil.clear();
                    }

                    // An empty result with pages still left chains the next page at once through
                    // loadMore.
                    if (thisAdapter.getData().size() == 0 && b) {
                        loadMore();
                    }

                },e->{
                    LoggerUtil.error(e);
                    if (mBinding == null) {
                        return;
                    }
                    mBinding.refreshView.setRefreshing(false);
                    mBinding.refreshView.setEnabled(refreshEnable);

                    // loadMoreFail runs 400 ms later on the root view, and is skipped if no
                    // adapter was ever installed.
                    mBinding.getRoot().postDelayed(() -> {
                        if (thisAdapter != null) {
                            thisAdapter.loadMoreFail();
                        }
                    },400);
                });
    }

    /**
     * Needs a non-null items list, which the success callback checks before calling. Inserting at
     * index 6 needs at least 6 items; with exactly 6 the card lands at the end. The new data
     * replaces the whole list and the view jumps back to the top.
     */
    public void setFirstData(GetNewTagThreadListResponseData datas){
        if (datas !=null) {

            if (datas.getItems().size() >= 6) {//推荐话题卡片插入下标6的位置
                if (needAddRecommend) {
                    if (recommendItem != null) {
                        datas.getItems().add(6, recommendItem);
                        needAddRecommend = false;
                    }
                }
            }
            thisAdapter.setNewData(datas.getItems());
            mBinding.mRecyclerView.scrollToPosition(0);

        }
    }

    /**
     * Takes the config's topic name only when no tag name came from the arguments; with no name at
     * all the config is dropped and nothing loads. Otherwise it installs the adapter, prepares the
     * card and fetches the first page if the fragment is resumed.
     */
    public void setConfig(GetTagInfoResponseData config) {
        if (config != null && config.getThread_tag() != null) {
            if (TextUtils.isEmpty(tagName)) {
                tagName = config.getThread_tag().getTopic_name();
            }
        }
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        this.config = config;
        setAdapter(getListType(config));
        setRecommend();
        resumeRefresh();
    }

    /**
     * Only a changed keyword triggers a refresh; while the fragment is not resumed, the change is
     * picked up later by onResumeOrSeleted.
     */
    public void setSearchTag(String searchKeyStr){
        this.searchKey.set(searchKeyStr);
        if (this.searchKey.isNew()) {
            resumeRefresh();
        }
    }

    public void setTimeType(Integer timeType){
        this.searchTimeType.set(timeType);
        if (this.searchTimeType.isNew()) {
            resumeRefresh();
        }
    }

    private void setAdapter(int listType) {

        //防止config本身为null导致的错误
        if (config == null || mBinding == null) {
            return;
        }
        // Type 0 gets the single-column SquareAdapter on a white background; any other type gets
        // the two-column staggered grid.
        if (listType == 0) {
            if (mAdapter == null) {
                mThreadDisplayUtil = AdvDisplayCodeUtil.getTagListDisplayUtil(tagName);
                mAdapter = new SquareAdapter();
                mAdapter.setOnLoadMoreListener(this::loadMore, mBinding.mRecyclerView);
                mAdapter.setTagData(config == null ? new TopicTagData() : config.getThread_tag());
                mAdapter.setCityName(cityName);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                mBinding.mRecyclerView.setLayoutManager(layoutManager);
                mBinding.mRecyclerView.setAdapter(mAdapter);
                // Takes off the grid spacing in case the staggered layout had been installed on
                // this RecyclerView before.
                mBinding.mRecyclerView.removeItemDecoration(decoration);
                mBinding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // On every scroll, while this tab is selected, the display util checks
                        // again which items of the linear list are visible.
                        if (getThreadDisplayUtil(TagListFragment.this) != null && getSquareAdapter(TagListFragment.this) != null) {
                            if (TagListFragment.this.isSelected()) {
                                getThreadDisplayUtil(TagListFragment.this).scrollCheckVisibleAllStatus(getSquareAdapter(TagListFragment.this).getData(), getBinding(TagListFragment.this).mRecyclerView, layoutManager);
                            }
                        }
                    }
                });

                thisAdapter = mAdapter;
            }

            mBinding.refreshView.setBackgroundColor(getResources().getColor(R.color.color_white));
        } else {
            if (adapter == null) {
                adapter = new StaggeredAdapter(mContext);
                adapter.isFirstOnly(true);
                adapter.setOnLoadMoreListener(this::loadMore, mBinding.mRecyclerView);
                adapter.openLoadAnimation(1);
                adapter.setTopic_name(tagName);
                adapter.setCityName(cityName);
                StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                mBinding.mRecyclerView.setLayoutManager(staggeredLayoutManager);
                // Removing before adding stops the spacing from being applied twice.
                mBinding.mRecyclerView.removeItemDecoration(decoration);
                mBinding.mRecyclerView.addItemDecoration(decoration);
                mBinding.mRecyclerView.setAdapter(adapter);

                thisAdapter = adapter;
            }
            mBinding.refreshView.setBackgroundColor(getResources().getColor(R.color.tag_list_bg));
            mBinding.mRecyclerView.setPadding(0, CommonUtil.dp2px(getContext(),10), 0, 0);
        }


    }

    public static SquareAdapter getSquareAdapter(TagListFragment tagListFragment) {
        return tagListFragment.mAdapter;
    }

    public static FragmentTagListBinding getBinding(TagListFragment tagListFragment) {
        return tagListFragment.mBinding;
    }

    public static AdvDisplayCodeUtil getThreadDisplayUtil(TagListFragment tagListFragment) {
        return tagListFragment.mThreadDisplayUtil;
    }

    private void setRecommend() {//初始化推荐卡片
        if (config != null && config.getTag_list() != null) {
            // For list type 0 any non-empty tag list becomes the card. Other types need at least
            // five tags and show only the first five, through a subList view of the config's list.
            if (config.getTag_list().size() > 0) {
                if (getListType(config) == 0) {
                    needAddRecommend = true;
                    List<TopicTagData> list = config.getTag_list();
                    recommendItem = new BaseTLItem(4, list);
                } else {
                    if (config.getTag_list().size() >= 5) {
                        needAddRecommend = true;
                        List<TopicTagData> list = config.getTag_list().size() > 5
                                ? config.getTag_list().subList(0, 5) : config.getTag_list();
                        recommendItem = new BaseTLItem(4, list);
                    }
                }
            }
        }
    }

    /**
     * Ignored while a request is pending, so repeated load-more triggers do not fetch the same
     * page twice.
     */
    private void loadMore() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        getThreadDatas();
    }

    @Override
    public void onResumeOrSeleted(boolean isSelected) {
        isResume = true;
        // setAdapter keeps existing adapters, so calling it again for the staggered type, where
        // mAdapter stays null, creates nothing new.
        if (config != null) {
            if (mAdapter == null) {
                setAdapter(getListType(config));
            }
        }
        // Refreshes when a config exists but nothing is shown, or when a search value changed.
        // Otherwise it only runs the visibility check again, posted to the RecyclerView.
        if ((getDataSize()==0&&config!=null)||searchKey.isNew()|| searchTimeType.isNew()){
            onRefresh();
        } else {
            if (mThreadDisplayUtil != null && mAdapter != null) {
                mBinding.mRecyclerView.post(() -> {
                    mThreadDisplayUtil.scrollCheckVisibleAllStatus(mAdapter.getData(), mBinding.mRecyclerView, (LinearLayoutManager) mBinding.mRecyclerView.getLayoutManager());
                });
            }
        }
    }

}
