/*
 * Shows a paged grid of posts for one user id, fetched through GetHisZanTask into a shared Items
 * list that HisZanAdapter renders. The list has two modes. One is a plain list of UserPostData.
 * The other "mutil" layout splits posts into Date headers, image tiles with a position 0 to 2 in a
 * row, and text rows; updateItems converts between the two. EventBus events and the selection
 * callbacks decide when to clear, reload, defer a reload or show the lock marker. getDatas pages
 * by a counter plus the last item's creation time, and recordSet tracks keys of posts already
 * shown.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.HisZanAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.HisArrangementModeProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisPostProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisZanEmptyProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisZanImageProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisZanMonthProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HisZanTextProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.GetMyPostResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.communication.data.UserPostDataImage;
import com.elrimex.elrimex.communication.data.UserPostDataText;
import com.elrimex.elrimex.communication.data.UserPostMutilData;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.databinding.FragmentHisZanBinding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent;
import com.elrimex.elrimex.task.GetHisZanTask;
import com.elrimex.elrimex.util.RecordSetUtil;
import com.elrimex.elrimex.view.adapter.ItemDecoration.HisZanImageDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on HomeChildFragment for mActivity, isSelected, setFragmentVisible, setStatistics and the
 * onResumeOrSeleted and onUnselected callbacks.
 */
public class HisZanFragment extends HomeChildFragment{

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ME = "isMe";
    private static final String ARG_HISUID = "hisUid";
    private static final String ARG_LOCK = "lock";
    private static final String ARG_PAGE_TYPE = "pageType";
    private static final String ARG_DISABLE = "ChildFragmentDisable";

    /**
     * User whose posts are listed; 0 until onCreate reads the arguments, and userChange can
     * replace it with the logged-in id.
     */
    private long mHisUid = 0L;
    /**
     * When true, lockView replaces the whole list with the ERRSTATUS_LOCK marker and no data is
     * requested.
     */
    private boolean lock = false;
    /**
     * Set when a refresh event arrives while this page is not selected; onResumeOrSeleted clears
     * it and reloads.
     */
    private boolean needRefresh = false;
    private FragmentHisZanBinding mBinding;
    /**
     * List the adapter shows; setListMutilType can swap in a new Items instance, so the field and
     * the adapter must always be updated together.
     */
    private Items mItems = new Items();
    /**
     * Next page to request; a response that arrives while this is 1 replaces the list instead of
     * appending.
     */
    private int mPage = 1;
    private HisZanAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private GetHisZanTask mGetHisZanTask;
    /**
     * Subscription of the request in flight; non-null and not disposed means a fetch is still
     * running.
     */
    private Disposable mDisposable = null;
    /*0 我的赞  1 他的赞*/
    private int mPageType = 0;
    /**
     * Once true it is never reset in this class, so the "isShowAttenTip" event is posted at most
     * once per fragment instance.
     */
    private boolean isOverOneFour = false;
    private int mScreenHeight;
    /**
     * Integer markers placed in mItems and drawn by the HisZanEmptyProvider registered for
     * Integer.
     */
    private static final int ERRSTATUS_EMPTY = 0;
    private static final int ERRSTATUS_LOCK = 1;
    /**
     * Records keys of posts already shown, so posts repeated across pages can be dropped.
     */
    public RecordSetUtil.RecordSet recordSet = null;
    /*是否为登录用户自己的页面*/
    private boolean isMe = false;

    /**
     * When disable is true, onCreate calls setFragmentVisible(true) before any view exists.
     */
    public static HisZanFragment newInstance(long hisUid, boolean zanLock, int pageType, boolean isMe, boolean disable){
        HisZanFragment fragment = new HisZanFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_HISUID, hisUid);
        bundle.putBoolean(ARG_LOCK, zanLock);
        bundle.putInt(ARG_PAGE_TYPE, pageType);
        bundle.putBoolean(ARG_ME, isMe);
        bundle.putBoolean(ARG_DISABLE, disable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime, including before onCreateView has built the list.
        EventBus.getDefault().register(this);
        if(getArguments() != null){
            // Falls back to the logged-in user's id when no uid argument was given.
            mHisUid = getArguments().getLong(ARG_HISUID, LoginUser.getUserId());
            isMe = getArguments().getBoolean(ARG_ME, false);
            /*只有在uid不为自己的情况下，才会按传入的赞lock值，否则为false*/
            lock = getArguments().getBoolean(ARG_LOCK, false);
            lock = (mHisUid != LoginUser.getUserId()) && lock;
            mPageType = getArguments().getInt(ARG_PAGE_TYPE, 0);
            if(getArguments().getBoolean(ARG_DISABLE, false)){
                setFragmentVisible(true);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding outlives view recreation, so initValue runs only once, and items and adapter
        // survive a round trip through onDestroyView.
        if(mBinding == null){
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_his_zan, container, false);
            initValue();
        }
        // The reused root can still be attached to its old container, and adding a view that
        // already has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if(parent != null)
            parent.removeView(mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initValue() {
        // Screen height feeds the scroll threshold in onScrollListener.
        mScreenHeight = CommonUtil.getScreen(mActivity).s_height;
        // Dedup key is fid and tid joined as text with a separator, for example fid 12 and tid 345
        // give "12_345".
        // Items of another type, or with a non-positive fid or tid, get null, which illegal()
        // rejects as empty.
        recordSet = new RecordSetUtil.RecordSet<Object, String>() {
            @Override
            public String getValue(Object object) {
                UserPostData userPostData = null;
                if(object instanceof UserPostData){
                    userPostData = (UserPostData) object;
                }else if(object instanceof UserPostMutilData){
                    userPostData = ((UserPostMutilData) object).get();
                }else {
                    return null;
                }
                if(userPostData != null && userPostData.getFid() > 0 && userPostData.getTid() > 0)
                    return String.valueOf(userPostData.getFid()) + "_" + userPostData.getTid();
                else
                    return null;
            }

            @Override
            public boolean illegal(String key) {
                return TextUtils.isEmpty(key);
            }
        };

        // Three columns, with the span of each position delegated to the adapter's getSpanSize.
        mLayoutManager = new GridLayoutManager(mActivity, 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // mAdapter is created by setListMutilType at the end of initValue, before any
                // layout pass queries this lookup.
                return mAdapter.getSpanSize(i);
            }
        });
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        HisZanImageDecoration itemDecoration = new HisZanImageDecoration();
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mBinding.recyclerView.addOnScrollListener(onScrollListener);
        // Must follow the RecyclerView setup, because the first call creates the adapter and
        // attaches it to recyclerView; it starts in single-list mode.
        setListMutilType(false);
        mGetHisZanTask = new GetHisZanTask();
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Pixel offset of the content; with a 2000 px screen the tip event fires once the
            // offset passes 500.
            int offSet = recyclerView.computeVerticalScrollOffset();
            // Only on page type 1, and only while the single-list layout is shown.
            if(mPageType == 1 && !mAdapter.isListShowMutil()){
                if(offSet > mScreenHeight/4 && !isOverOneFour) {
                    isOverOneFour = true;
                    EventBus.getDefault().post(new MessageEvent("isShowAttenTip"));
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * "zhidingEvent" triggers a full reload from page 1; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null) {
            if(event.getMessage() != null) {
                switch (event.getMessage()) {
                    case "zhidingEvent":
                        getDatas(true);
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MyHomeRefreshEvent event) {
        if (event == null)
            return;
        /*这里的页面类型不会改变，要么是他人的赞，要么是自己的赞*/
        if(isMe != event.isMe()) return;
        // Runs first because it may clear the list and adopt a new uid before lock is recomputed.
        boolean changed = userChange();
        // Lock is recomputed from the event and applies only on page type 0 when mHisUid is not
        // the logged-in user.
        lock = (mPageType == 0 && !LoginUser.isMe(mHisUid)) && event.getZanLock();
        // Skipped when userChange already cleared the data.
        if(!changed && event.immediately){
            dataClear();
        }
        /*预加载判断*/
        if (isSelected()) {
            if(lock) {
                lockView();
            }
            /*进入页面开始重新刷新*/
            else {
                getDatas(true);
            }
        } else {
            needRefresh = true;
        }
    }

    /**
     * Nothing is paused or cleared when the page loses selection.
     */
    @Override
    public void onUnselected(boolean isPause) {

    }

    /**
     * Lock wins; otherwise userChange is always evaluated first for its side effect, and the list
     * reloads if the user changed, the list is empty or a deferred refresh is pending.
     */
    @Override
    public void onResumeOrSeleted(boolean fromPause) {
        if(lock){
            lockView();
        } else if(userChange() || mItems.isEmpty() || needRefresh){
            needRefresh = false;
            getDatas(true);
        }
    }

    /**
     * The statistics label is built from the mode before switching. isSwitchSpan true flips the
     * mode and refetches, since the task is told which layout is requested; false converts the
     * existing items locally.
     */
    public void switchListShowType(boolean isSwitchSpan) {
        if(mBinding == null) return;
        setStatistics((mPageType == 0 ? "480003_" : "480002_")
                + (mAdapter.isListShowMutil() ? "single" : "multi"));
        if(isSwitchSpan){
            mAdapter.setListShowMutil(!mAdapter.isListShowMutil());
            dataClear();
            getDatas(true);
        }
        else {
            setListMutilType(!mAdapter.isListShowMutil());
        }
    }

    /**
     * True only on a "me" page whose uid is no longer the logged-in user, for example after an
     * account switch; the data is then cleared and the new id adopted.
     */
    private Boolean userChange(){
        boolean changed = (isMe && !LoginUser.isMe(mHisUid));
        if(changed){
            dataClear();
            mHisUid = LoginUser.getUserId();
        }
        return changed;
    }

    /**
     * refresh true restarts from page 1; false loads the next page.
     */
    private void getDatas(final boolean refresh){
        // A refresh cancels a request in flight, while a load-more during one is dropped, so at
        // most one request runs.
        if(mDisposable != null && !mDisposable.isDisposed()){
            if(refresh)
                mDisposable.dispose();
            else return;
        }
        if(refresh){
            mPage = 1;
        }
        // Paging cursor: the created_at of the last item, sent only after page 1; if the last item
        // is neither post type it stays null.
        String endTime = null;
        if(mPage > 1 && mItems.size() > 0){
            Object object = mItems.get(mItems.size() - 1);
            if(object instanceof UserPostData){
                endTime = ((UserPostData)object).getCreated_at();
            }else if(object instanceof UserPostMutilData){
                endTime = ((UserPostMutilData)object).get().getCreated_at();
            }
        }
        // AutoDispose ends the subscription at ON_DESTROY, so no callback touches the views after
        // the fragment is destroyed.
        mDisposable = mGetHisZanTask.getDatas(endTime, mPage, mHisUid, mPageType == 0, !mAdapter.isListShowMutil())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<GetMyPostResponseData>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<GetMyPostResponseData>() {
                    @Override
                    public void accept(GetMyPostResponseData object) {
                        // Only a response whose error field is -1 is treated as data; anything
                        // else reports a load-more failure.
                        if (object != null && object.getError() == -1) {
                            // First page: old items and keys are dropped and the list scrolls back
                            // to the top before new posts go in.
                            if(mPage == 1){
                                mItems.clear();
                                recordSet.clear();
                                mAdapter.notifyDataSetChanged();
                                mBinding.recyclerView.scrollToPosition(0);
                            }
                            if(object.getMy_thread_list() != null && !object.getMy_thread_list().isEmpty()){
                                // On page type 0 the first item is the Boolean layout toggle
                                // header, added only when the list is empty.
                                if(isMutilSwitchVisible() && mItems.isEmpty()) {
                                    mItems.add(mAdapter.isListShowMutil());
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Insertion point for the range notification below, taken after
                                // the header may have been added.
                                int count = mItems.size();
                                // Runs on the response list before it is appended, so this page is
                                // checked against keys kept from earlier pages.
                                recordSet.addValuesRemoveDuplicate(object.getMy_thread_list());
                                for (int i = 0; i < object.getMy_thread_list().size(); i++) {
                                    UserPostData postData = object.getMy_thread_list().get(i);
                                    setGatherId(postData);
                                }
                                if(mAdapter.isListShowMutil()) {
                                    // Continues the row position from the last tile, so an image
                                    // page that ended at order 1 starts the new page at order 2.
                                    int nextOrder = 0;
                                    if(mItems.size() > 0 && mItems.get(mItems.size() - 1) instanceof UserPostDataImage){
                                        nextOrder = ((UserPostDataImage)mItems.get(mItems.size() - 1)).getOrderInLine() + 1;
                                    }
                                    mItems.addAll(updateItems(nextOrder, object.getMy_thread_list(), true));
                                }
                                else
                                    mItems.addAll(object.getMy_thread_list());
                                mAdapter.notifyItemRangeInserted(count, mItems.size() - count);
                            }
                            mPage++;
                            mAdapter.loadMoreComplete();
                            // Compared as a double: total 45 at 20 per page gives 2.25, so page 2
                            // still loads more and page 3 stops.
                            boolean enableLoadMore = object.getPage() < (double) object.getTotal_count() / object.getPer_page();
                            mAdapter.setEnableLoadMore(enableLoadMore);
                            // No more pages and at most the toggle header left, so the empty
                            // marker is shown below it.
                            if(!enableLoadMore && isMutilSwitchVisible() && mItems.size() <= 1){
                                mItems.add(ERRSTATUS_EMPTY);
                                mAdapter.notifyDataSetChanged();
                            }
                            /*防止一页显示太少，没有铺满内容高度，自动再请求一页*/
                            if(enableLoadMore && mItems.size() <= 3){
                                // For example a header plus two posts cannot fill the screen, so
                                // the next page is requested right away.
                                getDatas(false);
                            }

                        } else {

                            {
                                // Non-success responses leave mPage and the items unchanged, so
                                // the next attempt repeats the same page.
                                mAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed refresh that still has old items only completes loading and
                        // keeps showing them; any other error reports failure.
                        if(!refresh || mItems == null || mItems.isEmpty())
                            mAdapter.loadMoreFail();
                        else
                            mAdapter.loadMoreComplete();
                    }
                });
    }

    /**
     * Reads the gather id from the post's extra data; missing extra data and the value "0" both
     * become an empty string.
     */
    private void setGatherId(UserPostData postData) {
        ExtraEntity extraEntity = ExtraEntity.createExtraEntity(postData.getExtra());
        String entity = extraEntity != null ? extraEntity.getGatherId() : "";
        if(TextUtils.equals("0", entity))
            entity = "";
        // 是否为聚合
        postData.setGatherId(entity);
    }

    /**
     * Does nothing when the adapter already shows the requested mode; the first call builds the
     * adapter before converting.
     */
    private void setListMutilType(boolean isMutil){
        if(mAdapter == null || mAdapter.isListShowMutil() != isMutil) {
            if (mAdapter == null) {
                mAdapter = new HisZanAdapter(isMutil);
                // 0 when viewing another user with a positive uid, otherwise 1.
                int ownerType = !isMe && !LoginUser.isMe(mHisUid) && mHisUid > 0 ? 0 : 1;
                HisPostProvider hisZanProvider = new HisPostProvider(mActivity, null, ownerType, 0)
                        .setPageType(mPageType);
                hisZanProvider.setFreshAdapter(mAdapter);
                mAdapter.register(UserPostData.class, hisZanProvider);
                mAdapter.register(UserPostDataImage.class, new HisZanImageProvider());
                mAdapter.register(UserPostDataText.class, new HisZanTextProvider());
                mAdapter.register(Date.class, new HisZanMonthProvider());
                // The toggle header's click converts locally through switchListShowType(false);
                // its flag tells whether the page belongs to the logged-in user.
                mAdapter.register(Boolean.class, new HisArrangementModeProvider(mHisUid == LoginUser.getUserId(), v -> switchListShowType(false)));
                mAdapter.register(Integer.class, new HisZanEmptyProvider());
                // Reaching the end of the list loads the next page through getDatas(false).
                mAdapter.setLoadMoreListener(mBinding.recyclerView, () -> getDatas(false));
                mBinding.recyclerView.setAdapter(mAdapter);
                mAdapter.setItems(mItems);
            }
            // The load-more state is saved before the item swap and restored after it.
            boolean enableLoadMore = mAdapter.isLoadMoreEnable();
            // updateItems returns a new Items, so the field is reassigned and the adapter pointed
            // at it.
            mItems = updateItems(mItems, isMutil);
            mAdapter.setItems(mItems);
            mAdapter.setListShowMutil(isMutil);
            mAdapter.setEnableLoadMore(enableLoadMore);
        }
    }

    /**
     * Only page type 0 gets the toggle header and the empty marker.
     */
    private boolean isMutilSwitchVisible(){
        return mPageType == 0;
    }

    /**
     * -1 is out of range and becomes 0 in the full overload, so a whole-list conversion starts
     * image rows at position 0.
     */
    private Items updateItems(List items, boolean isMutil){
        return updateItems(-1, items, isMutil);
    }

    private Items updateItems(int imgNextOrder, List items, boolean isMutil){
        if(items != null && !items.isEmpty()) {
            // A leading toggle header in the input list itself is replaced with the new mode, so
            // the caller's list changes too.
            if(items.get(0) instanceof Boolean){
                items.remove(0);
                items.add(0, isMutil);
            }
            Items updateItems = new Items();
            // Row positions run 0 to 2; anything outside that starts a new row.
            if (imgNextOrder < 0 || imgNextOrder > 2) {
                imgNextOrder = 0;
            }
            // Starting at 0, posts image, image, text, image give tiles 0, 1, a text row, then 0,
            // and each non-null Date header also restarts the row.
            if(isMutil) {
                for (int i = 0; i < items.size(); i++) {
                    if(items.get(i) instanceof UserPostData) {
                        UserPostData userPostData = (UserPostData)items.get(i);
                        if(userPostData.getDate() != null) {
                            updateItems.add(userPostData.getDate());
                            imgNextOrder = 0;
                        }
                        if (userPostData.getImgUrls() != null && !userPostData.getImgUrls().isEmpty()) {
                            updateItems.add(new UserPostDataImage(userPostData, imgNextOrder));
                            imgNextOrder++;
                            if(imgNextOrder > 2)
                                imgNextOrder = 0;
                        } else {
                            updateItems.add(new UserPostDataText(userPostData));
                            imgNextOrder = 0;
                        }
                    } else {
                        // Headers and markers are copied unchanged and end the current image row.
                        updateItems.add(items.get(i));
                        imgNextOrder = 0;
                    }
                }
            }
            else {
                // Back to single-list mode: Date headers are dropped, wrapped posts are unwrapped
                // to UserPostData, and other items are copied.
                for (int i = 0; i < items.size(); i++) {
                    if(items.get(i) instanceof Date) {
                        continue;
                    }
                    if(items.get(i) instanceof UserPostMutilData) {
                        updateItems.add(((UserPostMutilData)items.get(i)).get());
                        continue;
                    }
                    updateItems.add(items.get(i));
                }
            }
            return updateItems;
        }
        // Null or empty input yields a fresh empty Items.
        return new Items();
    }

    /**
     * Resets data without fetching; the null checks cover a refresh event that arrives before
     * initValue has run.
     */
    private void dataClear(){
        mItems.clear();
        if(recordSet != null)
            recordSet.clear();
        if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
        mPage = 1;
    }

    /**
     * Shows only the lock marker and disables paging, so nothing loads until lock is cleared and a
     * reload runs.
     */
    private void lockView(){
        mItems.clear();
        recordSet.clear();
        mItems.add(ERRSTATUS_LOCK);
        mAdapter.notifyDataSetChanged();
        mAdapter.setEnableLoadMore(false);
    }
}
