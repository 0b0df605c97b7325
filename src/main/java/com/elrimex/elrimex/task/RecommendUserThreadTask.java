/*
 * Loads recommended threads for the home focus feed as an RxJava Single and keeps per-user,
 * per-city read markers in shared preferences. getDatas fetches one page, drops the user's own
 * threads and adds fan data. For logged-in users it also adds each author's attention flag, then
 * wraps the list in a GetHomeFocusAllDataTask.Result. On page 1 it first finds the previously
 * stored first-thread create time in the new list and only then overwrites it, and the found
 * position picks the tip text. The marker string has the form refreshTime_createdAt_isAhead.
 */
package com.elrimex.elrimex.task;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetRecommendUserThreadRequestData;
import com.elrimex.elrimex.communication.data.GetRecommendUserThreadResponseData;
import com.elrimex.elrimex.communication.data.IsAttentionRequestData;
import com.elrimex.elrimex.communication.data.IsAttentionResponseData;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendUserThreadTask {

    /**
     * Writes an empty string rather than removing the key; findLastReadIndex treats that as no
     * marker and returns the whole list size.
     */
    public static void clearHomeFocusRecommendFriendThreadTimeAndRefreshTime() {
        try {
            String key = getHomeFocusRecommendFriendThreadTimeAndRefreshTimeKey();
            final SharedPreferences.Editor editor = SpUtil.editor();
            editor.putString(key, "").apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

    }

    /**
     * A refreshTime of 0 means the current time. For example, the values 12345, "abc" and 0 are
     * stored as "12345_abc_0".
     */
    private static void saveHomeFocusRecommendFriendThreadTimeAndRefreshTime(long refreshTime, String firstThreadCreateAt, int isAhead) {
        if (refreshTime == 0) {
            refreshTime = System.currentTimeMillis();
        }
        try {
            String key = getHomeFocusRecommendFriendThreadTimeAndRefreshTimeKey();
            final SharedPreferences.Editor editor = SpUtil.editor();
            editor.putString(key, refreshTime + "_" + firstThreadCreateAt + "_" + isAhead).apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Returns the index of the first feed whose original create time equals the stored marker. It
     * returns feeds.size() when there is no marker, when the marker does not split into exactly
     * three parts, or when nothing matches, and 0 for null input. With "12345_abc_0" stored, a
     * list whose third item has the create time "abc" yields 2. A create time that contains '_'
     * splits into more than three parts and is never matched.
     */
    public static int findLastReadIndex(List<ThreadNormalData> feeds) {
        if (feeds == null)
            return 0;
        try {
            String key = getHomeFocusRecommendFriendThreadTimeAndRefreshTimeKey();
            String oldLastReadRefreshTime = SpUtil.get(key);
            if (oldLastReadRefreshTime == null
                    || TextUtils.isEmpty(oldLastReadRefreshTime)) {
                return feeds.size();
            }
            String[] array = oldLastReadRefreshTime.split("_");
            String lastCreateTime = "";
            if (array.length == 3) {
                lastCreateTime = array[1];

                for (int i = 0; i < feeds.size(); i++) {
                    ThreadNormalData data = feeds.get(i);
                    if (lastCreateTime.equals(data.getOrgCreateAt())) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return feeds.size();
    }

    /**
     * True when the given value differs from the one stored under the friend view key, including
     * when nothing is stored there; empty input and errors give false.
     */
    public static boolean isNewThread(String time_tid) {
        if (CommonUtil.isEmpty(time_tid))
            return false;
        try {
            String lastReadTidTime = SpUtil.get(getHomeFocusFriendViewTimeKey());
            return !time_tid.equals(lastReadTidTime);
        } catch (Exception e) {
            LoggerUtil.error(e);
            return false;
        }
    }

    /**
     * Keys end with the logged-in user id and the current city, so each user and city keeps its
     * own marker.
     */
    public static String getHomeFocusRecommendFriendThreadTimeAndRefreshTimeKey() {
        long userId = LoginUser.getUserId();
        String cityName = AppContent.getCityName();
        String key = "HOME_FOCUS_RECOMMEND_FRIEND_THREAD_TIME_AND_REFRESH_TIME";
        key = key.concat("_").concat(String.valueOf(userId)).concat("_")
                .concat(cityName);
        return key;
    }

    public static String getHomeFocusFriendViewTimeKey() {
        long userId = LoginUser.getUserId();
        String cityName = AppContent.getCityName();
        String key = "NEW_HOME_FOCUS_FRIEND_VIEW_TIME";
        key = key.concat("_").concat(String.valueOf(userId)).concat("_")
                .concat(cityName);
        return key;
    }

    public static Single<GetHomeFocusAllDataTask.Result> getDatas(int page) {
        return getDatas(page, 0);
    }

    public static Single<GetHomeFocusAllDataTask.Result> getDatas(int page, int mPerPage) {
        // Runs on the io scheduler through subscribeOn. A null reply or a null thread list emits
        // an empty Result rather than an error.
        return Single.<GetHomeFocusAllDataTask.Result>create(emitter -> {
            GetRecommendUserThreadRequestData request = new GetRecommendUserThreadRequestData();
            request.setPage(page);
            if (mPerPage > 0) {
                request.setPerPage(mPerPage);
            }
            GetRecommendUserThreadResponseData responseData = (GetRecommendUserThreadResponseData) ApiAccessor.getAccessor().execute(request);

            if (responseData != null && responseData.getRecom_thread_list() != null) {
                ArrayList<ThreadNormalData> list = new ArrayList<>();
                String firstThreadCreateAt = "";
                for (RecThreadListEntity item : responseData.getRecom_thread_list()) {
                    if (item == null)
                        continue;
                    if (item.getAuthor() != null && item.getAuthor().getUid() == LoginUser.getUserId()) {
                        continue;

                    }
                    // Keeps the create time of the first thread that survives the own-thread
                    // filter as the new marker.
                    if (TextUtils.isEmpty(firstThreadCreateAt)) {
                        firstThreadCreateAt = item.getCreated_at();
                    }
                    list.add(new ThreadNormalData(item, true, true, false).setShowFavBtn(true).setDatafrom(1));
                }

                int lastReadPosition = 0;
                if (list.size() > 0) {
                    FanGetsTask.addFanData(list);
                    // Order matters here: findLastReadIndex must read the old marker before the
                    // save call replaces it with this page's first thread.
                    if (page == 1) {
                        lastReadPosition = findLastReadIndex(list);
                        saveHomeFocusRecommendFriendThreadTimeAndRefreshTime(0, firstThreadCreateAt, 0);
                    }
                }

                // Attention is looked up only for a logged-in user, and uids missing from the
                // reply keep their current flag.
                if (LoginUser.getUserId() > 0 && list.size() > 0) {
                    ArrayList<Long> attUids = new ArrayList<>();
                    for (ThreadNormalData item : list) {
                        attUids.add(item.getAuthor().getUid());
                    }
                    IsAttentionRequestData query = new IsAttentionRequestData();
                    query.setAttendUids(attUids);
                    ApiAccessor queryApiAccessor = new ApiAccessor(App.instance, 1, "gbk");
                    queryApiAccessor.setHideAllMsg();
                    IsAttentionResponseData ret = (IsAttentionResponseData) queryApiAccessor.execute(query);
                    if (ret != null && ret.getRe_data() != null) {
                        HashMap<String, Boolean> ret_map = ret.getRe_data();
                        for (ThreadNormalData item : list) {
                            Boolean attation = ret_map.get(String.valueOf(item.getAuthor().getUid()));
                            if (attation != null) {
                                item.getAuthor().setAttention(attation);
                            }
                        }
                    }
                }
                GetHomeFocusAllDataTask.Result result = new GetHomeFocusAllDataTask.Result(list, responseData.getMax_page());
                // A position above 0 means the old first thread was found lower down or not at
                // all, which selects the first tip text. Position 0, which covers every page other
                // than 1, gets the second.
                if (lastReadPosition > 0) {
                    result.setNewMsgTip("为你推荐新内容");
                } else {
                    result.setNewMsgTip("暂无更新");
                }
                emitter.onSuccess(result);
            } else {
                emitter.onSuccess(new GetHomeFocusAllDataTask.Result());
            }
        }).subscribeOn(Schedulers.io());
    }
}
