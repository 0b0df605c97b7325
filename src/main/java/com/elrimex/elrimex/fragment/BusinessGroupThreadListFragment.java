/*
 * Shows a business board's page as one RecyclerView list. A refresh first fetches the board's
 * extra section data, then chains into page 1 of its threads, and later pages load on demand 20 at
 * a time. Parsed responses are appended to itemsTmp, which holds section title rows, section
 * blocks and thread rows, and each time itemsTmp is copied into items, the list the adapter
 * renders. Thread tids are tracked in a set so repeated threads across pages are dropped; the set
 * and itemsTmp are cleared only on a full refresh. Video playback is started or released from
 * scroll state and lifecycle callbacks, and an EventBus event can switch the board and trigger a
 * refresh.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.adapter.BbsDisabledAdapter;
import com.elrimex.elrimex.adapter.BusinessGTLItemAdapter;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.communication.data.ShopExtraData;
import com.elrimex.elrimex.communication.data.ThreadType;
import com.elrimex.elrimex.databinding.FragmentBussinessThreadlistLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.StrUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.model.BusinessGTLTitle;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.eventbus.BusinessInfoEvent;
import com.elrimex.elrimex.model.eventbus.MyHomeRefreshEvent;
import com.elrimex.elrimex.task.BoardThreadListTask;
import com.elrimex.elrimex.task.GetBoardAdditionalDataTask;
import com.elrimex.elrimex.task.GetBoardPermTask;
import com.elrimex.elrimex.task.ShopUserViewTrackObservableTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.elrimex.elrimex.view.videoplaysimple.SimpleVideoStandard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessGroupThreadListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private final String TAG = "商家圈列表Fragment";
    private FragmentBussinessThreadlistLayoutBinding binding;
    /**
     * View state bound to the layout: it starts at -1, is set to 1 when page 1 fails or the board
     * is blocked, and is set to 0 once thread data is parsed.
     */
    public ObservableInt showViewState = new ObservableInt(-1);
    /**
     * Section flags copied from the board extra data in setTabForList; they stay 0 until that data
     * arrives.
     */
    public ObservableInt show_comment = new ObservableInt(0);//点评 1 有
    /**
     * Only this flag gates the thread rows and paging in doParseAlbumList.
     */
    public ObservableInt show_thread = new ObservableInt(0);//帖子 1 有
    public ObservableInt show_send = new ObservableInt(0);//发帖 1 有
    /**
     * Title of the thread section and its tab; replaced by the name of the thread type with id 0
     * when the shop extra data lists one.
     */
    public String thread_Name = "帖子";
    public boolean isFirstLoad = true;
    /**
     * Set when a refresh event arrives while the fragment is not resumed, and consumed by
     * onResume.
     */
    private boolean needRefresh = false;

    /**
     * Argument keys: PARAM_TYPE carries the board id and PARAM_TYPE1 the city name.
     */
    private static final String PARAM_TYPE = "PARAM_TYPE";
    private static final String PARAM_TYPE1 = "PARAM_TYPE1";

    /**
     * Board id; 0 until it is given by the arguments, a refresh event or the board info in a list
     * response.
     */
    private long bid = 0;
    private String cityName = "";
    /**
     * mPage is the next page to request, reset to 1 on refresh and advanced after each parsed
     * page; the totals come from the latest list response.
     */
    private int mPage = 1, totalPage, totalCount;
    private final String orderBy = "gather";
    /**
     * Fixed sort order and thread type filter sent with every list request.
     */
    private final String threadTypes = "0,4,5,9,10";
    private BoardThreadListTask boardThreadListTask;
    private GetBoardAdditionalDataTask getBoardAdditionalDataTask;
    private GetBoardPermResponseData boardPermResponseData;
    private final List<BusinessGTLItem> items = new ArrayList<>();//展示数据列表
    /**
     * Grows across pages and is copied in full into items after each response, so in this class
     * items is only ever replaced from here, never appended to directly.
     */
    private final List<BusinessGTLItem> itemsTmp = new ArrayList<>();//中间数据 用于整合网络数据
    private final List<String> tabNames = new ArrayList<>();
    /**
     * Thread ids already listed, used by toHeavyList to drop repeats across pages; cleared only by
     * a full reload.
     */
    private final Set<Long> set = new HashSet<>();

    private View emptyView;
    private BusinessGTLItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    private GetBoardAdditionalResponseData boardAdditionalResponseData;
    private BoardwCategory board_info;
    /**
     * Replaced by the parsed shop_extra of the board info; getShopId falls back to "0" when this
     * or its shop info is null.
     */
    private ShopExtraData shopExtraData = new ShopExtraData();//对于互动商家 多的数据
    /**
     * User id captured at setup and on each onResume refresh, so onResume can detect a login that
     * happened while the user was away.
     */
    public long uid;

    /**
     * Packs the board id, city name and isMe flag into the arguments; isMe decides which
     * MyHomeRefreshEvent instances this fragment reacts to.
     */
    public static BusinessGroupThreadListFragment getInstance(boolean isMe, long type, String type1) {
        BusinessGroupThreadListFragment instance = new BusinessGroupThreadListFragment();
        Bundle b = new Bundle();
        b.putLong(PARAM_TYPE, type);
        b.putString(PARAM_TYPE1, type1);
        b.putBoolean("isMe", isMe);
        instance.setArguments(b);
        return instance;
    }

    /**
     * Runs once per fragment instance, from onCreateView. An empty city argument falls back to the
     * app's current city. The adapter is bound to the shared items list, change animations are
     * disabled, and onRefresh starts the first load before the entrance button gets its click
     * handler.
     */
    public void initData() {
        if (getArguments() != null) {
            bid = getArguments().getLong(PARAM_TYPE, 0);
            cityName = getArguments().getString(PARAM_TYPE1);
            if (TextUtils.isEmpty(cityName)) {
                cityName = AppContent.getCityName();
            }
        }
        uid = LoginUser.getUserId();
        binding.rv.addOnScrollListener(scrollListener);
        adapter = new BusinessGTLItemAdapter(context, items);
        adapter.isFirstOnly(true);
        adapter.openLoadAnimation(1);
        layoutManager = new LinearLayoutManager(context);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(adapter);
        if (binding.rv.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter.setOnLoadMoreListener(this, binding.rv);
        adapter.setBid(bid);

        onRefresh();
        binding.gotoBus.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BusinessGroupThreadListActivity.start(context, bid);
            }
        });
    }

    /**
     * Has no effect before the view binding exists; for example, "X" gives the button text "进入X".
     */
    public void setEntranceName(String entranceName) {
        if (binding != null) {
            binding.gotoBus.setText("进入" + entranceName);
        }
    }

    public void setVisibility(boolean visible) {
        if (binding != null) {
            binding.gotoBus.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handles a thread list response. Any error code other than -1 counts as a failure and shows
     * its message. Board info is read on the first page; a blocked or failed board stops there.
     * Otherwise new threads are appended to itemsTmp, paging state is updated and items is
     * rebuilt.
     */
    private void doParseAlbumList(GetAlbumListResponseData getThreadListResponse, boolean needNextRequest) {
        if (getThreadListResponse != null && getThreadListResponse.getError() != -1) {
            CommonUtil.getErrMessage(context, String.valueOf(getThreadListResponse.getError()));
        }
        // A null response marks page 1 as failed, or ends the current load-more with a failure.
        if (getThreadListResponse == null) {
            if (mPage == 1) {
                showViewState.set(1);
            } else {
                adapter.loadMoreFail();
            }
            return;
        }
        // Board info is taken only on page 1 or when none is held yet, so later pages do not
        // rebuild the section rows or repost the event.
        if (board_info == null || mPage == 1) {
            board_info = getThreadListResponse.getBoardInfo();
            if (board_info != null) {
                adapter.setBoardInfo(board_info);
                // Rank values come from the extra data fetched before this list request; null and
                // "" are sent when that request returned nothing.
                EventBus.getDefault().post(new BusinessInfoEvent(board_info.getBid(), board_info.getVerify()
                        , boardAdditionalResponseData == null ? null : boardAdditionalResponseData.getRanks()
                        , boardAdditionalResponseData == null ? "" : boardAdditionalResponseData.getRanks_url()
                        , board_info.getCertifiedName()
                        , board_info.getEntranceName()
                ));
                // shop_extra is a JSON string; its threadType field is itself a JSON array of JSON
                // strings, and each is parsed into a ThreadType that decides section order and
                // names.
                if (CommonUtil.isNotEmpty(board_info.getShop_extra())) {
                    shopExtraData = GsonUtil.getGson().fromJson(board_info.getShop_extra(), ShopExtraData.class);
                    ShopUserViewTrackObservableTask.send(bid, getShopId(), "", "", -1, 0);
                    // setTabForList is only called from here, when the shop extra carries thread
                    // types; an empty array leads to the default section order.
                    if (shopExtraData != null && shopExtraData.getBoardShopCategpry() != null && shopExtraData.getBoardShopCategpry().getThreadType() != null) {
                        try {
                            List<ThreadType> threadTypes = new ArrayList<>();
                            JSONArray jsonArray = new JSONArray(shopExtraData.getBoardShopCategpry().getThreadType());
                            ThreadType entity;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                entity = GsonUtil.getGson().fromJson(jsonArray.getString(i), ThreadType.class);
                                threadTypes.add(entity);
                            }
                            setTabForList(threadTypes);
                        } catch (JSONException e) {
                            // A malformed threadType array skips the sections, but the thread list
                            // still loads.
                            LoggerUtil.error(e);
                        }
                    }
                }
            }
        }
        // Stops when the response carries an error, or when the board has an owner other than the
        // current user and its status is negative or 2.
        if (getThreadListResponse.getError() != -1 || (board_info != null && board_info.getUid() != 0
                && board_info.getUid() != LoginUser.getUserId() && (board_info.getStatus() < 0 || board_info.getStatus() == 2))) {
            BbsDisabledAdapter.DisableType disable = BbsDisabledAdapter.DisableType.DisableShow;
            // For this error code a logged-out user is sent to login with request code 11, and the
            // view state is left unchanged.
            if (getThreadListResponse.getError() == 2050315L) {
                disable = BbsDisabledAdapter.DisableType.OnlyMember;
                if (!isLogin(11)) {
                    return;
                }
            }
            showViewState.set(1);
            return;
        }
        // Applies only when the response is parsed with needNextRequest set: an unknown bid (0) is
        // learned from the board info and a full refresh follows, and nothing is added to the
        // list.
        if (needNextRequest) {
            if (bid == 0 && getThreadListResponse.getBoardInfo() != null) {
                bid = getThreadListResponse.getBoardInfo().getBid();
                onRefresh();
            }
            return;
        }
        showViewState.set(0);
        if (getThreadListResponse.getBoardInfo() != null) {
            bid = getThreadListResponse.getBoardInfo().getBid();
        }
        if (adapter != null) {
            adapter.setBid(bid);
        }
        totalCount = getThreadListResponse.getTotal_count();
        totalPage = getThreadListResponse.getTotal_page();
        if (getThreadListResponse.getBoardInfo() != null && !TextUtils.isEmpty(getThreadListResponse.getBoardInfo().getAddress())) {
            String address = getThreadListResponse.getBoardInfo().getAddress();
            // Cuts the address at its marker, so "12 Main St#address#x" becomes "12 Main St".
            if (address.contains("#address#")) {
                address = address.substring(0, address.indexOf("#address#"));
                getThreadListResponse.getBoardInfo().setAddress(address);
            }
        }

        // Must run before deduplication: for plain threads it can rewrite tid from the extra JSON,
        // and the set below keys on the rewritten value.
        doParsePicList(getThreadListResponse.getReturnList());

        // 添加header之前先去重复
        List<AlbumInfo> toHeavyList = toHeavyList(getThreadListResponse.getReturnList());

        videoUtil.onRefresh();
        if (1 == mPage) {
            // Permissions are requested only for a logged-in user, and only on the first page.
            if (LoginUser.getUserId() != 0) {
                requestGetBoardPerm();
            }
            // The thread tab is listed after any section tabs that setTabForList added earlier in
            // this call.
            if (show_thread.get() == 1 && toHeavyList != null && toHeavyList.size() > 0) {
                tabNames.add(thread_Name);
            }
            int size = tabNames.size();
        } else {
            adapter.loadMoreComplete();
        }

        // The thread section appears only when the extra data enabled it; otherwise paging is
        // switched off.
        if (show_thread.get() == 1) {//帖子
            if (toHeavyList != null && toHeavyList.size() > 0) {
                if (1 == mPage) {
                    // View type 222 is the section title row; the count is the server total, not
                    // the number of rows shown.
                    itemsTmp.add(new BusinessGTLItem(222, new BusinessGTLTitle(thread_Name + "（" + totalCount + "）"), thread_Name));
                }
                for (int i = 0; i < toHeavyList.size(); i++) {
                    // Type 0 rows are threads, and checkListVideoItem looks only at this type for
                    // videos.
                    itemsTmp.add(new BusinessGTLItem(0, toHeavyList.get(i), thread_Name));
                }
                // Load-more stays on after any page that added rows; the next page that adds
                // nothing turns it off through the branch below.
                mPage += 1;
                adapter.setEnableLoadMore(true);
            } else {//无正常数据
                // A page whose threads were all repeats still advances if more remain. For
                // example, with 20 per page, totalCount 45 and totalPage 3: at mPage 2, 2 < 3 and
                // 40 < 45, so page 3 comes next; at mPage 3 the first test fails and paging stops.
                if (mPage < totalPage && mPage * 20 < totalCount) {
                    mPage += 1;
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        } else {
            adapter.setEnableLoadMore(false);
        }

        // itemsTmp keeps everything from page 1 onward, so the adapter list is rebuilt in full
        // each time.
        items.clear();
        items.addAll(itemsTmp);
        // The empty view is attached once and then reused.
        if (items.size() == 0 && adapter.getEmptyView() == null) {
            adapter.setEmptyView(getEmptyView());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the first occurrence of each tid across all pages since the last reload, and drops
     * null entries. A null or empty input is returned as it is, so callers must check for null.
     */
    private List<AlbumInfo> toHeavyList(List<AlbumInfo> cData) {
        List<AlbumInfo> list = new ArrayList<>();
        if (cData == null || cData.size() == 0) {
            return cData;
        }
        for (AlbumInfo a : cData) {
            if (a == null) {
                continue;
            }
            boolean add = set.add(a.getTid());
            if (add) {
                list.add(a);
            }
        }
        return list;
    }

    private void doParsePicList(List<AlbumInfo> content) {
        if (content == null || content.size() == 0) {
            return;
        }
        // Strips nulls in place from the response's own list, which toHeavyList then reads.
        content.removeAll(Collections.singleton(null));
        for (AlbumInfo e1 : content) {
            if (e1 == null) {
                continue;
            }
            List<String> listImgs = new ArrayList<>();
            List<String> listImgsExtra = new ArrayList<>();
            // Marks threads that already carry a video address; for these, a video from the extra
            // JSON is not applied.
            boolean isCarImage = false;//是否是视频
            if (CommonUtil.isNotEmpty(e1.getVideoAddr())) {
                e1.setHoldVideo(true);
                isCarImage = true;
            }
            try {
                // images is a JSON array string; empty strings and entries that are themselves
                // bracketed arrays are skipped.
                if (CommonUtil.isNotEmpty(e1.getImages())
                        && !"[]".equals(e1.getImages())) {
                    JSONArray jsonArray = new JSONArray(e1.getImages());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String imgUrl = jsonArray.getString(i);
                        if (CommonUtil.isNotEmpty(imgUrl) && !imgUrl.startsWith("[")) {
                            listImgs.add(imgUrl);//本地帖子图片
                        }
                    }
                }
                // The thread detail's extra field is a JSON object string that may add image URLs,
                // counts, a video, ids or a summary.
                String extraInfo = e1.getThreadDetail() == null ? "" : e1.getThreadDetail().getExtra();
                if (CommonUtil.isNotEmpty(extraInfo)) {
                    JSONObject obj = new JSONObject(extraInfo);
                    if (obj.has("imageUrls")) {
                        String imageUrls = obj.getString("imageUrls");
                        if (CommonUtil.isNotEmpty(imageUrls)) {
                            // imageUrls is a comma-separated list, so "a.jpg,,b.jpg" yields a.jpg
                            // and b.jpg.
                            String[] imageUrls_arr = imageUrls.split(",");
                            if (imageUrls_arr.length > 0) {
                                for (String url : imageUrls_arr) {
                                    if (CommonUtil.isNotEmpty(url) && !url.startsWith("[")) {
                                        listImgsExtra.add(url);
                                    }
                                }
                            }
                        }
                    }
                    if (obj.has("picNum")) {
                        e1.setPicNum(obj.getInt("picNum"));
                    }
                    if (obj.has("item")) {
                        e1.setItem(obj.getInt("item"));
                    }
                    // A video from the extra JSON uses the first extra image as its cover.
                    // isCarImage stays false in this case, so the cover fallback further down does
                    // not run for it.
                    if (obj.has("videoUrl") && !isCarImage) {
                        e1.setVideoAddr(obj.getString("videoUrl"));
                        if (CommonUtil.isNotEmpty(e1.getVideoAddr())) {
                            e1.setHoldVideo(true);
                            if (!listImgsExtra.isEmpty()) {
                                e1.setVideoAddrPic(listImgsExtra.get(0));
                            }
                        }
                    }
                    // For plain threads whose tid equals ref_tid, the summary replaces the
                    // content. getString throws when summary is absent, which jumps to the catch
                    // and skips the id updates below, but the images gathered so far are still
                    // used.
                    if (e1.getThreadType() == 0 && e1.getThreadDetail() != null) {
                        if (e1.getTid() == e1.getRef_tid()) {
                            String summary = obj.getString("summary");
                            if (CommonUtil.isNotEmpty(summary)) {
                                e1.setContent(summary);
                            }
                        }
                        // Ids from the extra JSON replace the thread's own ids, which changes both
                        // the own-versus-referenced test below and the dedupe key.
                        if (obj.has("ref_tid")) {
                            e1.setRef_tid(obj.getLong("ref_tid"));
                        }
                        if (obj.has("tid")) {
                            e1.setTid(obj.getLong("tid"));
                        }
                    } else if (8 == e1.getThreadType() && CommonUtil.isNotEmpty(e1.getContent())) {
                        // For menu threads, spaces are removed, and when a * comes after position
                        // 0 and before "B套", the text is cut at "B套". The parts split on * give
                        // menuSize = parts - 1; the first part minus "A套" becomes the subject, and
                        // at most seven further parts become newline-separated content. For
                        // example, "A套X*a*bB套*c" is cut to "A套X*a*b", giving subject "X", menuSize
                        // 2 and content "a\nb".
                        String menu = e1.getContent();
                        menu = menu.replace(" ", "");
                        int bIndex = menu.indexOf("B套");
                        int menuIndex = menu.indexOf("*");

                        if (menuIndex > 0 && menuIndex < bIndex) {
                            menu = menu.substring(0, bIndex);
                        }
                        if (CommonUtil.isNotEmpty(menu)) {
                            String[] group = menu.split("\\*");
                            e1.setMenuSize(group.length - 1);
                            if (group.length > 1) {
                                if (CommonUtil.isNotEmpty(group[0])) {
                                    e1.setSubject(group[0].replace("A套", ""));
                                }
                                StringBuilder sb = new StringBuilder();
                                for (int i = 1; i < group.length && i < 8; i++) {
                                    if (i > 1) {
                                        sb.append("\n");
                                    }
                                    sb.append(group[i]);
                                }
                                e1.setContent(sb.toString());
                            }
                        }
                    } else if (7 == e1.getThreadType() && CommonUtil.isNotEmpty(e1.getContent())) {
                        // For banquet hall threads, each labelled segment runs from its label up
                        // to the next label, and is kept only when both labels exist in that
                        // order; the kept segments, each ending in a newline, replace the content.
                        String hall = e1.getContent();
                        int tableNum_index = hall.indexOf("容纳桌数");
                        int orderNum_index = hall.indexOf("起订桌数");
                        int winehouse_index = hall.indexOf("酒店类型");
                        int price_index = hall.indexOf("每桌起价");
                        int select_index = hall.indexOf("选择区域");
                        String hallInfo = "";
                        if (tableNum_index > -1 && orderNum_index > tableNum_index) {
                            hallInfo += hall.substring(tableNum_index, orderNum_index) + "\n";
                        }
                        if (orderNum_index > -1 && winehouse_index > orderNum_index) {
                            hallInfo += hall.substring(orderNum_index, winehouse_index) + "\n";
                        }
                        if (price_index > -1 && select_index > price_index) {
                            hallInfo += hall.substring(price_index, select_index) + "\n";
                        }
                        if (CommonUtil.isNotEmpty(hallInfo)) {
                            e1.setContent(hallInfo);
                        }
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
            // Picks the images to show. With no images at all there is no list. A thread whose tid
            // equals ref_tid prefers the extra images, and falls back to its own images with
            // picNum set to their count. Otherwise picNum is the own image count, and the own
            // images are used if any exist or the thread has a video; if not, the extra images are
            // used.
            List<String> picList = listImgsExtra;
            if (listImgs.isEmpty() && listImgsExtra.isEmpty()) {
                picList = null;
            } else if (e1.getRef_tid() == e1.getTid()) {
                if (listImgsExtra.isEmpty()) {
                    e1.setPicNum(listImgs.size());
                    picList = listImgs;
                }
            } else {
                e1.setPicNum(listImgs.size());
                if (!listImgs.isEmpty() || isCarImage) {
                    picList = listImgs;
                }
            }
            // A video thread with no images shows its cover instead.
            if ((picList == null || picList.isEmpty()) && isCarImage
                    && CommonUtil.isNotEmpty(e1.getVideoAddrPic())) {//视频
                if (picList == null) {
                    picList = new ArrayList<>();
                }
                picList.add(e1.getVideoAddrPic());
            }
            // Each URL is converted to an m320x sized form for the thread's city. A lone image
            // also stores its size, read from the URL, as the thread detail's width (wh[0]) and
            // height (wh[1]), and the video address is parsed the same way to get the video size.
            if (picList != null && !picList.isEmpty()) {
                ArrayList<String> newlist = new ArrayList<>();
                String imgToAtt3 = null;
                for (String t : picList) {
                    imgToAtt3 = CommonUtil.imgToAtt3Size(t, e1.getCity_name(), "m320x");
                    newlist.add(imgToAtt3);
                }
                if (newlist.size() == 1) {
                    int[] wh = StringUtil.getPictureSize(newlist.get(0));
                    if (wh != null && wh.length == 2 && e1.getThreadDetail() != null) {
                        e1.getThreadDetail().setHight(wh[1]);
                        e1.getThreadDetail().setWidth(wh[0]);
                    }
                }
                e1.setPicList(newlist);
                if (CommonUtil.isNotEmpty(e1.getVideoAddr())) {
                    int[] wh = StringUtil.getPictureSize(e1.getVideoAddr());
                    if (wh != null) {
                        e1.setVideoSize(wh);
                    }
                }

            }
        }
    }

    /**
     * Builds section rows from the board extra data before any thread rows are added. It returns
     * at once when that data is missing, leaving the show flags unchanged and adding no sections.
     * With no thread types the fixed default order is used; otherwise sections follow the server's
     * list in its order, where id 0 only renames the thread section and unknown ids are ignored.
     */
    private void setTabForList(List<ThreadType> threadTypes) {
        if (boardAdditionalResponseData == null) {
            return;
        }
        show_comment.set(boardAdditionalResponseData.getShow_comment());
        show_thread.set(boardAdditionalResponseData.getShow_thread());
        show_send.set(boardAdditionalResponseData.getPublish_thread());
        tabNames.clear();

        adapter.setHeaderAddData(boardAdditionalResponseData);

        if (threadTypes == null || threadTypes.isEmpty()) {
            List<GetBoardAdditionalResponseData.DesignersEntity> designers = boardAdditionalResponseData.getDesigners();
            // Designers use the list length as their count, while the show-more test uses
            // designers_num; each section has its own show-more threshold.
            addTabData(designers, designers.size(), boardAdditionalResponseData.getDesigners_num() > 4, "设计师", 5);

            addTabData(boardAdditionalResponseData.getAlbums(), boardAdditionalResponseData.getAlbums_num(), boardAdditionalResponseData.getAlbums_num() > 4, "案例", 1);
            addTabData(boardAdditionalResponseData.getCommodities(), boardAdditionalResponseData.getCommodities_num(), boardAdditionalResponseData.getCommodities_num() > 6, "商品", 2);
            addTabData(boardAdditionalResponseData.getCoupons(), boardAdditionalResponseData.getCoupons_num(), boardAdditionalResponseData.getCoupons_num() > 2, "优惠券", 3);
            addTabData(boardAdditionalResponseData.getBall_rooms(), boardAdditionalResponseData.getBall_rooms_num(), boardAdditionalResponseData.getBall_rooms_num() > 4, "宴会厅", 12);
            addTabData(boardAdditionalResponseData.getWedding_menus(), boardAdditionalResponseData.getWedding_menus_num(), boardAdditionalResponseData.getWedding_menus_num() > 4, "婚宴菜单", 13);

            List<GetBoardAdditionalResponseData.CommentsEntity> comments = boardAdditionalResponseData.getComments();
            if (comments != null && comments.size() > 0) {
                for (int i = 0; i < comments.size(); i++) {
                    // Subjects equal to "无标题" are blanked before display.
                    if (!TextUtils.isEmpty(comments.get(i).getSubject()) && "无标题".equals(comments.get(i).getSubject())) {
                        comments.get(i).setSubject("");
                    }
                }
                addTabData(comments, boardAdditionalResponseData.getComments_num(), boardAdditionalResponseData.getComments_num() > 2, "点评", 4);
            }
            return;
        }

        ThreadType threadType;
        for (int i = 0; i < threadTypes.size(); i++) {
            threadType = threadTypes.get(i);
            String name = threadType.getName();
            switch (threadType.getId()) {
                case 0:
                    thread_Name = name;
                    break;
                case 1:
                    addTabData(boardAdditionalResponseData.getCoupons(), boardAdditionalResponseData.getCoupons_num(), boardAdditionalResponseData.getCoupons_num() > 2, name, 3);
                    break;
                case 3:
                    addTabData(boardAdditionalResponseData.getAlbums(), boardAdditionalResponseData.getAlbums_num(), boardAdditionalResponseData.getAlbums_num() > 4, name, 1);
                    break;
                case 6:
                    addTabData(boardAdditionalResponseData.getCommodities(), boardAdditionalResponseData.getCommodities_num(), boardAdditionalResponseData.getCommodities_num() > 6, name, 2);
                    break;
                case 7:
                    addTabData(boardAdditionalResponseData.getBall_rooms(), boardAdditionalResponseData.getBall_rooms_num(), boardAdditionalResponseData.getBall_rooms_num() > 4, name, 12);
                    break;
                case 8:
                    addTabData(boardAdditionalResponseData.getWedding_menus(), boardAdditionalResponseData.getWedding_menus_num(), boardAdditionalResponseData.getWedding_menus_num() > 4, name, 13);
                    break;
                case 9:
                    List<GetBoardAdditionalResponseData.DesignersEntity> designers = boardAdditionalResponseData.getDesigners();
                    addTabData(designers, designers.size(), boardAdditionalResponseData.getDesigners_num() > 4, name, 5);
                    break;
                case 10:
                    List<GetBoardAdditionalResponseData.CommentsEntity> comments = boardAdditionalResponseData.getComments();
                    if (comments != null && comments.size() > 0) {
                        for (int j = 0; j < comments.size(); j++) {
                            if (!TextUtils.isEmpty(comments.get(j).getSubject()) && "无标题".equals(comments.get(j).getSubject())) {
                                comments.get(j).setSubject("");
                            }
                        }
                        addTabData(comments, boardAdditionalResponseData.getComments_num(), boardAdditionalResponseData.getComments_num() > 2, name, 4);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Appends a title row (type 222; for example, s "优惠券" with size 3 gives "优惠券（3）") and a
     * content row whose view type is i and which carries the whole list, then records the tab
     * name. Null or empty lists add nothing, so both the section and its tab are absent.
     */
    private void addTabData(List comments, int size, boolean isShowMore, String s, int i) {
        if (comments == null || comments.size() == 0) {
            return;
        }
        itemsTmp.add(new BusinessGTLItem(222, new BusinessGTLTitle(s + "（" + size + "）"), s));
        itemsTmp.add(new BusinessGTLItem(i, comments, s).setShowMore(isShowMore).setCount(size));
        tabNames.add(s);
    }

    /**
     * Inflated once with no parent and then reused.
     */
    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.business_empty_layout, null);
        }
        return emptyView;
    }

    /**
     * First step of a refresh. It cancels an earlier extra-data request that is still pending or
     * running, then fetches the extra data; the callback stores the result, possibly null, and
     * starts page 1 of the thread list. This puts the section data in place before the list
     * response is parsed.
     */
    private void startBoardTopHeaderTask() {
        if (getBoardAdditionalDataTask != null && getBoardAdditionalDataTask.getStatus() != AsyncTask.Status.FINISHED) {
            getBoardAdditionalDataTask.cancel(true);
        }
        getBoardAdditionalDataTask = new GetBoardAdditionalDataTask(bid, o -> {
            boardAdditionalResponseData = (GetBoardAdditionalResponseData) o;
            startBoardThreadListTask(true);
        });
        getBoardAdditionalDataTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Fetches the user's permissions for the board; a null result is ignored, and any earlier
     * permissions are kept.
     */
    private void requestGetBoardPerm() {
        GetBoardPermTask getBoardPermTask = new GetBoardPermTask(bid, o -> {
            if (o != null) {
                boardPermResponseData = (GetBoardPermResponseData) o;
                if (adapter != null) {
                    adapter.setBoardPermResponseData(boardPermResponseData);
                }
            }
        });
        getBoardPermTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * A reload disables load-more, forgets seen tids and buffered rows, then starts the
     * extra-data-then-list chain; otherwise only the next page of threads is requested, at the
     * current mPage.
     */
    private void loadListByApi(boolean isReLoad) {
        if (isReLoad) {
            if (binding != null) {
                adapter.setEnableLoadMore(false);
            }
            set.clear();
            itemsTmp.clear();
            startBoardTopHeaderTask();
        } else if (!isReLoad) {
            startBoardThreadListTask(false);
        }
    }


    /**
     * Stops every JZ player as well as the adapter's own video.
     */
    private void topVideoRelease() {
        JZVideoPlayer.releaseAllVideos();
        if (adapter != null) {
            adapter.releaseVideo();
        }
    }

    /**
     * Cancels a running list request before starting another. With needNextRequest, page 1 is
     * requested and the list scrolls to the top; otherwise mPage is requested. Each request asks
     * for 20 threads, the page size that doParseAlbumList assumes. The callback parses with
     * needNextRequest false; the flag only reaches the task through setReturnErr.
     */
    public void startBoardThreadListTask(boolean needNextRequest) {
        if (boardThreadListTask != null && boardThreadListTask.getStatus() == AsyncTask.Status.RUNNING) {
            boardThreadListTask.cancel(true);
        }
        if (needNextRequest) {
            mPage = 1;
            binding.rv.scrollToPosition(0);
        }
        boardThreadListTask = new BoardThreadListTask(bid, "", threadTypes, orderBy, 20, mPage,
                o -> doParseAlbumList((GetAlbumListResponseData) o, false));
        boardThreadListTask.setReturnErr(needNextRequest);
        boardThreadListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    /**
     * Expects the view to carry the position as an Integer under tag_second, and the entity under
     * tag_first.
     */
    public void onBbsItemClick(View view) {
        int bbsPosition = (Integer) view.getTag(R.id.tag_second);
        CircleBBsItemResponseData entity = (CircleBBsItemResponseData) view.getTag(R.id.tag_first);
        openBbsEntity(entity, bbsPosition);
    }

    /**
     * Board type 8 opens the business board screen; any other entity with a bid other than "" or
     * "0" opens the interest group screen; the rest open a forum list by fid, except fid 164,
     * which loads a fixed web page. The bid is parsed with Long.parseLong, so it must be a decimal
     * string.
     */
    public void openBbsEntity(CircleBBsItemResponseData entity, int bbsPosition) {
        if (entity == null) {
            return;
        }
        if (entity.getBoard_type() == 8) {
            Intent intent = new Intent(context, BusinessGroupThreadListActivity.class);
            intent.putExtra("bid", Long.parseLong(entity.getBid()));
            intent.putExtra("position", bbsPosition);
            startActivity(intent);
        } else if (!"".equals(entity.getBid()) && !"0".equals(entity.getBid())) {
            Intent intent = new Intent(context, InterestGroupThreadListActivity.class);
            intent.putExtra("bid", Long.parseLong(entity.getBid()));
            intent.putExtra("position", bbsPosition);
            startActivity(intent);
        } else {
            if (164 == entity.getFid()) {
                WebviewLoadUtil.addWebviewLoadJS(context, "https://www.community.example/wap/love/list-164-1.html");
                return;
            }
            Intent intent = new Intent(context, ForumThreadsListActivity.class);
            intent.putExtra("fid", entity.getFid());
            intent.putExtra("cityName", entity.getCity_name());
            intent.putExtra("position", bbsPosition);
            startActivity(intent);
        }
    }

    /**
     * Returns "_city_shopId" built from the app's current city, for example "_X_0" for city X when
     * no shop info is known.
     */
    @NonNull
    @SuppressLint("DefaultLocale")
    private String getCodeCityShopID() {
        String shopId = getShopId();
        String city = AppContent.getCityName();
        String s = String.format("_%s_%s", city, shopId);
        return s;
    }

    private String getShopId() {
        String shopId = "0";
        if (shopExtraData != null && shopExtraData.getShopInfo() != null) {
            shopId = shopExtraData.getShopInfo().getShopId();
        }
        return shopId;
    }

    /**
     * Treats an empty token or a user id of 0 as logged out; it then opens the login screen for a
     * result with the given request code and returns false.
     */
    public boolean isLogin(int requestCode) {
        if ("".equals(LoginUser.getToken()) || LoginUser.getUserId() == 0) {
            Intent it = new Intent(context, LoginActivity.class);
            it.putExtra("flag", 1);
            startActivityForResult(it, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Created in initVideoUtil after the first load has started; used by doParseAlbumList and the
     * lifecycle methods.
     */
    public VideoUtil videoUtil;

    /**
     * The binding and its data survive view recreation, so setup runs only once, and the old root
     * is detached from any previous parent before it is returned again. The EventBus registration
     * here is paired with unregistering in onDestroyView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == binding) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bussiness_threadlist_layout, container, false);
            initData();
            initVideoUtil();
        }
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * checkListVideoItem scans the visible positions of items, and passes each thread row holding
     * a video, with its position, to hasVideotoPlay.
     */
    private void initVideoUtil() {
        videoUtil = new VideoUtil(context, R.id.video_container, R.id.video_img) {
            @Override
            public void checkListVideoItem() {
                if (BusinessGroupThreadListFragment.this.items != null) {
                    int start = BusinessGroupThreadListFragment.this.layoutManager.findFirstVisibleItemPosition();
                    int end = BusinessGroupThreadListFragment.this.layoutManager.findLastVisibleItemPosition();
                    if (start >= 0 && end >= 0) {
                        List<OpenVideoEntity> videoItems = new ArrayList<>();
                        for (int i = start; i <= end; i++) {
                            if (BusinessGroupThreadListFragment.this.items.size() > i) {
                                BusinessGTLItem businessGTLItem = BusinessGroupThreadListFragment.this.items.get(i);
                                if (businessGTLItem.getItemType() == 0) {
                                    AlbumInfo albumInfo = (AlbumInfo) businessGTLItem.getItemEntity();
                                    if (albumInfo != null && albumInfo.isHoldVideo() && CommonUtil.isNotEmpty(albumInfo.getVideoAddr())) {
                                        videoItems.add(new OpenVideoEntity(albumInfo, i));
                                    }
                                }
                            }
                        }
                        if (!videoItems.isEmpty()) {
                            hasVideotoPlay(videoItems);
                        }
                    }
                }
            }
        };
        videoUtil.boundListContainer(binding.rv);
        if (adapter != null) {
            adapter.setVideoUtil(videoUtil);
        }
    }


    /**
     * When scrolling stops with the first row at the top, the first item of the banner list nested
     * in that row is checked, and its player is started on Wi-Fi if visible and not already
     * playing. Any other idle position releases all videos, and so does any exception in the try
     * from a missing view.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            aPlayVideo(recyclerView, newState);
        }

        private void aPlayVideo(@NonNull RecyclerView recyclerView, int newState) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (lm.findFirstVisibleItemPosition() == 0) {
                    try {
                        RecyclerView recyclerView1 = recyclerView.getChildAt(0).findViewById(R.id.rv_banner);
                        View view = recyclerView1.getChildAt(0);
                        SimpleVideoStandard videoplayer = view.findViewById(R.id.videoplayer);
                        if (videoplayer != null && videoplayer.getVisibility() == View.VISIBLE
                                && !videoplayer.isCurrentPlay() && NetworkReceiver.isWifiEnbale()) {
                            videoplayer.startButton.performClick();
                        }
                    } catch (Exception e) {
                        topVideoRelease();
                    }
                } else {
                    topVideoRelease();
                }
            }
        }
    };


    /**
     * Unregisters from EventBus to balance the registration in onCreateView, and stops all video
     * playback.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        topVideoRelease();
        super.onDestroy();
        videoUtil.onDestory();
    }

    /**
     * Requests the next thread page without touching the section rows.
     */
    @Override
    public void onLoadMoreRequested() {
        loadListByApi(false);
    }

    /**
     * Pauses the video helper and releases every player, so nothing keeps playing off screen.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onPause() {
        super.onPause();
        videoUtil.onPause();
        topVideoRelease();

    }

    @Override
    public void onRefresh() {
        loadListByApi(true);
    }

    /**
     * Reacts only to events whose isMe matches this fragment's argument. An own-page event with a
     * positive bid switches the board, and the city falls back to the app city when the event has
     * none. The reload runs now if the fragment is resumed; otherwise it is deferred to onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MyHomeRefreshEvent event) {
        if (event == null) {
            return;
        }
        final boolean isMe = getArguments().getBoolean("isMe", false);
        if (isMe != event.isMe()) {
            return;
        }
        if (event.isMe() && event.getBid() > 0) {
            bid = event.getBid();
            cityName = StrUtil.isEmpty(event.getCity()) ? AppContent.getCityName() : event.getCity();
        }
        if (isResumed()) {
            onRefresh();
        } else {
            needRefresh = true;
        }
    }

    /**
     * Reloads when the shared refresh flag is set, when a user has logged in since uid was
     * captured (0 to non-zero), or when a refresh was deferred; the flag and the deferral are
     * cleared first so they trigger only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppContent.isInterestGroupThreadListRefresh || (uid == 0 && LoginUser.getUserId() != 0) || needRefresh) {
            AppContent.isInterestGroupThreadListRefresh = false;
            needRefresh = false;
            uid = LoginUser.getUserId();
            onRefresh();
        }
        videoUtil.onResume();
    }
}
