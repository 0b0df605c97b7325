/*
 * Loads the home follow feed and a recommended feed as RxJava Singles on the io scheduler, and
 * keeps refresh baselines in shared preferences per user and per city. A page-1 feed load sends
 * the stored NewTimeKey time as a from-created-at filter, saves the server's new_time as the next
 * baseline, records the first item's created-at and tid as a view marker, and builds an update tip
 * from the server's new count. The recommend load does the same with RecommendNewTimeKey and then
 * fills in follow flags for the authors. clearFocusRefreshKeyValue resets all these stored values.
 */
package com.elrimex.elrimex.task;

import android.text.TextUtils;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAttentionFeedListRequestData;
import com.elrimex.elrimex.communication.data.GetAttentionFeedListResponseData;
import com.elrimex.elrimex.communication.data.IsAttentionRequestData;
import com.elrimex.elrimex.communication.data.IsAttentionResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class GetFriendFeedTask {
    /**
     * Only page-1 getDatas writes this field. It is emptied first, then set to the previously
     * stored view marker when the server reports 10 or more new items. Being static, it is shared
     * by every caller and is written from the io thread.
     */
    public static String last_looking_record_time_tid  ;
    /**
     * These are prefixes for buildPrefKey, so the two feeds keep separate baselines.
     */
    public static String NewTimeKey = "NewTimeKey";
    public static String RecommendNewTimeKey = "RecommendNewTimeKey";

    public static String getStoredTime(String whichKey) {
       return SpUtil.get(buildPrefKey(whichKey));
    }
    /**
     * Empties both time baselines and the view marker, and also clears RecommendUserThreadTask's
     * related values. Afterwards the next page-1 loads find no valid baseline and fall back to
     * counting the items returned.
     */
    public static void clearFocusRefreshKeyValue() {
        saveTime(NewTimeKey, "");
        saveTime(RecommendNewTimeKey, "");
        saveHomeFocusViewTime("");
        RecommendUserThreadTask.clearHomeFocusRecommendFriendThreadTimeAndRefreshTime();
    }

    /**
     * Joins whichKey, the fixed name, the user id and the city, e.g. "NewTimeKey", uid 42 and city
     * "A" give "NewTimeKeyNEW_HOME_FOCUS_FRIEND_VIEW_TIME_42_A". The city must not be null,
     * because String.concat throws NullPointerException on a null argument.
     */
    public static String buildPrefKey(String whichKey) {
        long uid = LoginUser.getUserId();
        String city = AppContent.getCityName();
        String key = whichKey + "NEW_HOME_FOCUS_FRIEND_VIEW_TIME".concat("_").concat(String.valueOf(uid)).concat("_").concat(city);
        return key;
    }

    /**
     * apply() makes the write asynchronous; any exception is logged and swallowed.
     */
    public static void saveTime(String whichKey, String time) {
        try {
            SpUtil.editor().putString(buildPrefKey(whichKey), time).apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }



    /**
     * Stores the view marker under RecommendUserThreadTask's key, not under a buildPrefKey key.
     * Page-1 loads write it as created-at, "_" and tid, which is the form getThreadViewTime
     * splits.
     */
    public static void saveHomeFocusViewTime(String time_tid) {
        try {
            SpUtil.editor().putString(RecommendUserThreadTask.getHomeFocusFriendViewTimeKey(), time_tid).apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }


    /**
     * Only page 1 uses the stored baseline, updates preferences and can produce a non-zero count.
     * For later pages the count stays 0, so they always get the no-update tip.
     */
    public static Single<GetHomeFocusAllDataTask.Result> getDatas(final int page,final int pageSize) {


        return Single.create((SingleOnSubscribe<GetHomeFocusAllDataTask.Result>) e -> {
            GetAttentionFeedListRequestData getRequestData = new GetAttentionFeedListRequestData();
            // Stays true unless page 1 finds a stored time that parses as a date. While true, it
            // enables the count fallback below.
            boolean remember_last_msg = true;//没有有效的上次刷新时间
            getRequestData.setPage(page);
            getRequestData.setPerPage(pageSize);
            if (page == 1) {
                String time = getStoredTime(NewTimeKey);
                if (!TextUtils.isEmpty(time) && DateTool.getDateForString(time) != null) {
                    getRequestData.setFromCreatedAt(time);
                    remember_last_msg = false;
                }
            }

            ApiAccessor accessor = ApiAccessor.getAccessor();
            accessor.setHideAllMsg();
            GetAttentionFeedListResponseData getResponseData = (GetAttentionFeedListResponseData) accessor.execute(getRequestData);
            ArrayList<ThreadNormalData> uniqueData = new ArrayList<>();
            // A null reply or a null item list gives an empty result with max page 1. On page 1
            // the shared marker is also cleared and the no-update tip is set, while the stored
            // baselines are left untouched.
            if (getResponseData == null || getResponseData.getItems() == null) {
                GetHomeFocusAllDataTask.Result result = new GetHomeFocusAllDataTask.Result(uniqueData, 1);
                if (page == 1) {
                    last_looking_record_time_tid = "";
                    result.setNewMsgTip("暂无更新");
                }
                e.onSuccess(  result);
                return;
            }

            long myUid = LoginUser.getUserId();
            for (GetAttentionFeedListResponseData.ItemsEntity itemsEntity : getResponseData.getItems()) {
                if (itemsEntity != null) {
                    long uid = myUid;
                    // Skips null entries and, when the user id is positive, entries written by
                    // that user; entries without an author are kept.
                    if (uid > 0 && itemsEntity.getAuthor() != null && uid == itemsEntity.getAuthor().getUid()) {
                        continue;
                    }
                    uniqueData.add(new ThreadNormalData(itemsEntity));
                }
            }


            int online_new_count = 0;
            if (page == 1) {
                // Saved before the tip is worked out, so the next page-1 load filters from this
                // reply's new_time.
                saveTime(NewTimeKey, getResponseData.getNew_time());
                last_looking_record_time_tid = "";
                if (uniqueData.size() > 0) {
                    online_new_count = getResponseData.getNew_count();
                    // With 10 or more new items the previous view marker is copied into the shared
                    // field. This read must come before the marker is overwritten just below;
                    // otherwise it would return this load's own first item.
                    if(online_new_count>=10){
                        last_looking_record_time_tid = SpUtil.get( RecommendUserThreadTask.getHomeFocusFriendViewTimeKey());
                    }else{
                        last_looking_record_time_tid = "";
                    }
                }
                if (uniqueData.size() > 0) {
                    final ThreadNormalData first = uniqueData.get(0);
                    // The marker is the first kept item's created-at, "_" and tid, e.g. created-at
                    // "T" and tid 7 give "T_7". An empty kept list stores "" instead.
                    saveHomeFocusViewTime(first.getCreatedAt().concat("_").concat(String.valueOf(first.getTid())));

                } else {
                    saveHomeFocusViewTime("");
                }
            }

            GetHomeFocusAllDataTask.Result result = new  GetHomeFocusAllDataTask.Result(uniqueData,getResponseData.getMax_page());
            int uniqueCount =   uniqueData.size();
            // With no valid baseline, a zero server count is replaced by the number of kept items.
            // For example, no stored time, new_count 0 and 7 kept items give a tip for 7 updates,
            // and counts above 99 are shown as 99+.
            if (remember_last_msg && page == 1 && online_new_count == 0) {
                online_new_count = uniqueCount;
            }
            String tip;
            if (online_new_count > 0) {
                if(online_new_count>99)  {
                    tip = "你关注的人有99+" + "条更新";
                }else {
                    tip = "你关注的人有" +online_new_count+ "条更新";
                }
                result.setNewMsgTip(tip);

            } else {
                tip = "暂无更新";
                result.setNewMsgTip(tip);

            }

            e.onSuccess(result);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Emits the created-at and tid of the newest feed item since the stored NewTimeKey time,
     * joined by "_". It emits "" when the reply is null or empty or its first entry is null. It
     * reads preferences but never writes them, and it uses the silence accessor.
     */
    public static Single<String> getLastThreadTime() {
        return Single.create((SingleOnSubscribe<String>) e -> {


            GetAttentionFeedListRequestData getRequestData = new GetAttentionFeedListRequestData();
            getRequestData.setPage(1);
            getRequestData.setPerPage(1);
            String time = getStoredTime(NewTimeKey);
            if (!TextUtils.isEmpty(time) && DateTool.getDateForString(time) != null) {
                getRequestData.setFromCreatedAt(time);
            }

            ApiAccessor accessor = ApiAccessor.getSilenceAccessor();
            accessor.setHideAllMsg();
            GetAttentionFeedListResponseData getResponseData = (GetAttentionFeedListResponseData) accessor.execute(getRequestData);
            if (getResponseData == null || getResponseData.getItems() == null || getResponseData.getItems().size() <= 0) {
                e.onSuccess("");
                return;
            } else{
                if (getResponseData.getItems().get(0) != null) {
                    GetAttentionFeedListResponseData.ItemsEntity itemsEntity = getResponseData.getItems().get(0);
                    e.onSuccess( itemsEntity.getCreated_at().concat("_").concat(String.valueOf(itemsEntity.getTid())));
                    return;
                } else {
                    e.onSuccess("");
                    return;
                }
            }


        }).subscribeOn(Schedulers.io());
    }

    /**
     * Loads up to 10 recommended items (mainFeed 2) since the RecommendNewTimeKey baseline. It
     * applies the same own-post filter as getDatas and turns on the favorite button. Unlike
     * getDatas, it saves new_time for every non-null reply and never touches the view marker.
     */
    public static Single<GetHomeFocusAllDataTask.Result> getRecommendDataByUserActivities() {

        return Single.create((SingleOnSubscribe<GetHomeFocusAllDataTask.Result>) e -> {


            GetAttentionFeedListRequestData getRequestData = new GetAttentionFeedListRequestData();
            getRequestData.setPage(1);
            getRequestData.setPerPage(10);
            getRequestData.setMainFeed(2);
            boolean remember_last_msg = true;//没有有效的上次刷新时间
            String time = getStoredTime(RecommendNewTimeKey);
            if (!TextUtils.isEmpty(time) && DateTool.getDateForString(time) != null) {
                getRequestData.setFromCreatedAt(time);
                remember_last_msg = false;
            }

            ApiAccessor accessor = ApiAccessor.getAccessor();
            accessor.setHideAllMsg();
            GetAttentionFeedListResponseData getResponseData = (GetAttentionFeedListResponseData) accessor.execute(getRequestData);
            ArrayList<ThreadNormalData> uniqueData = new ArrayList<>();

            if (getResponseData == null || getResponseData.getItems() == null ) {
                GetHomeFocusAllDataTask.Result result = new GetHomeFocusAllDataTask.Result(uniqueData, 1);
                result.setNewMsgTip("暂无更新");
                e.onSuccess(result);
                return;
            }


            long myUid = LoginUser.getUserId();

            for (GetAttentionFeedListResponseData.ItemsEntity itemsEntity : getResponseData.getItems()) {
                if (itemsEntity != null) {
                    long uid = myUid;
                    if (uid > 0 && itemsEntity.getAuthor() != null && uid == itemsEntity.getAuthor().getUid()) {
                        continue;
                    }
                    ThreadNormalData threadNormalData = new ThreadNormalData(itemsEntity);
                    threadNormalData.setShowFavBtn(true);
                    uniqueData.add(threadNormalData);
                }
            }


            GetHomeFocusAllDataTask.Result result = new GetHomeFocusAllDataTask.Result(uniqueData, getResponseData.getMax_page());
            int uniqueCount = uniqueData.size();
            int responseNewCount = getResponseData.getNew_count();
            saveTime(RecommendNewTimeKey, getResponseData.getNew_time());
            if (remember_last_msg  && responseNewCount == 0) {
                responseNewCount = uniqueCount;
            }
            String tip;
            if (responseNewCount > 0) {
                // Any positive count gives the same fixed recommendation tip; the number itself is
                // not shown.
                tip = "为你推荐新内容";
                result.setNewMsgTip(tip);

            } else {
                tip = "暂无更新";
                result.setNewMsgTip(tip);

            }

            if (uniqueCount > 0) {
                // For a non-empty list, FanGetsTask.addFanData gets the items, then one
                // follow-status request is sent with all their author uids. This means every kept
                // item must have an author here.
                FanGetsTask.addFanData(uniqueData);
                ArrayList<Long> uids = new ArrayList<>();
                for (ThreadNormalData b : uniqueData) {
                    uids.add(b.getAuthor().getUid());
                }
                IsAttentionRequestData isAttentionRequestData = new IsAttentionRequestData();
                isAttentionRequestData.setAttendUids(uids);
                ApiAccessor isAttentionAccessor = new ApiAccessor(App.instance, 1, "gbk");
                isAttentionAccessor.setHideAllMsg();
                IsAttentionResponseData isAttentionResponseData = (IsAttentionResponseData) isAttentionAccessor.execute(isAttentionRequestData);

                if (isAttentionResponseData != null && isAttentionResponseData.getRe_data() != null) {
                    HashMap<String, Boolean>  uidMap = isAttentionResponseData.getRe_data();
                    for (ThreadNormalData threadNormalData : uniqueData) {
                        // Flags are looked up by the uid as a string; a uid missing from the map
                        // yields null, which is passed to setAttention unchanged. If the
                        // follow-status reply is null, no flags are changed.
                        Boolean attentionUserFlag = uidMap.get(String.valueOf(threadNormalData.getAuthor().getUid()));
                        threadNormalData.getAuthor().setAttention(attentionUserFlag);
                    }
                }
            }

            e.onSuccess(result);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the created-at part of the stored view marker. It returns "" when the marker is
     * empty, has no "_" or splits into anything other than two parts, e.g. "T_7" gives "T" while
     * "T_1_7" gives "". Exceptions are logged and also give "".
     */
    public static String getThreadViewTime() {
        try {
            String str = SpUtil.get(RecommendUserThreadTask.getHomeFocusFriendViewTimeKey());
            if (!TextUtils.isEmpty(str) && str.contains("_")) {
                String[] spliceStr = str.split("_");
                if (spliceStr.length == 2) {
                    return spliceStr[0];
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        return "";
    }


}
