/*
 * Static helpers for threads, tags and topics that mostly wrap one API request each in an RxJava
 * Single: when subscribed, the Single builds a request data object, runs it through an accessor on
 * the IO scheduler and emits the response. Most requests get a domain city only when a non-empty
 * city name is given, and most replace a null response with an empty response object, though del,
 * getNewTagThreadList and send do not. isNeedRefreshSquareNewThread and saveThreadRefreshTime
 * share one preferences key to space refreshes of square new threads ten minutes apart. getAtUids
 * and getCurrentItem are plain helpers that do no network work.
 */
package com.elrimex.elrimex.common;

import android.text.TextUtils;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DelForumThreadRequestData;
import com.elrimex.elrimex.communication.data.DelForumThreadResponseData;
import com.elrimex.elrimex.communication.data.GetHotTopicRequestData;
import com.elrimex.elrimex.communication.data.GetHotTopicResponseData;
import com.elrimex.elrimex.communication.data.GetNewTagThreadListRequestData;
import com.elrimex.elrimex.communication.data.GetNewTagThreadListResponseData;
import com.elrimex.elrimex.communication.data.GetTagInfoRequestData;
import com.elrimex.elrimex.communication.data.GetTagInfoResponseData;
import com.elrimex.elrimex.communication.data.GetTagListShareCodeRequestData;
import com.elrimex.elrimex.communication.data.GetTagListShareCodeResponseData;
import com.elrimex.elrimex.communication.data.GetTopicSquareRequestData;
import com.elrimex.elrimex.communication.data.GetTopicSquareResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.PublishPostResponseData;
import com.elrimex.elrimex.communication.data.ReportTagErrorRequestData;
import com.elrimex.elrimex.communication.data.ReportTagErrorResponseData;
import com.elrimex.elrimex.communication.data.SearchForumTagListRequestData;
import com.elrimex.elrimex.communication.data.SearchForumTagListResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.task.IsZanGetsTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FindHelper {
    /**
     * Deletes thread tid in forum fid. pid picks the constructor, so a value
     * CommonUtil.isEmptyNumber rejects gives a request without a post id. The request runs through
     * the accessor from getSilenceAccessor, and its result is emitted with no empty-object
     * fallback.
     */
    public static Single<DelForumThreadResponseData> del(long fid, long tid, String pid, String cityName) {
        return Single.<DelForumThreadResponseData>create(emitter -> {
            DelForumThreadRequestData requestData;
            if (!CommonUtil.isEmptyNumber(pid)) {
                requestData = new DelForumThreadRequestData(pid);
            } else {
                requestData = new DelForumThreadRequestData();
            }
            requestData.setFid(fid);
            requestData.setTid(tid);
            if (!TextUtils.isEmpty(cityName)) {
                requestData.setDominCity(cityName);
            }
            DelForumThreadResponseData data = (DelForumThreadResponseData) ApiAccessor.getSilenceAccessor().execute(requestData);
            emitter.onSuccess(data);
        }).subscribeOn(Schedulers.io());
    }

    // Joins the distinct uids of the mentioned users, each followed by a space
    public static String getAtUids(ArrayList<AttentionResponseData> attentionResponseDatas) {
        StringBuilder attentionUids = new StringBuilder();
        // A set drops duplicate uids. Because it is a HashSet, the join below follows the set's
        // iteration order, not the list order. For example, uids 5, 5 and 7 give 5 and 7 once
        // each, each followed by a space, such as "5 7 ".
        Set<Long> users = new HashSet<Long>();
        if (attentionResponseDatas != null && !attentionResponseDatas.isEmpty()) {
            for (AttentionResponseData user : attentionResponseDatas) {
                // Entries that are null, have no user, or have a uid of zero or below are skipped.
                if (user != null && user.getUser() != null && user.getUser().getUid() > 0) {
                    users.add(user.getUser().getUid());
                }
            }
            for (Long uid : users) {
                attentionUids.append(uid);
                attentionUids.append(" ");
            }
        }

        // Returns an empty string for a null or empty list, or when no entry passes the filter.
        return attentionUids.toString();
    }

    /**
     * Scans the adapter data in order and returns the first item whose entity is a
     * ThreadNormalData with the same tid as findThread, or null when none matches. Every element
     * must be a BaseTLItem or the cast throws.
     */
    public static BaseTLItem getCurrentItem(BaseQuickAdapter adapter, ThreadNormalData findThread) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            BaseTLItem model = (BaseTLItem) adapter.getData().get(i);
            if (model.getItemEntity() != null && model.getItemEntity() instanceof ThreadNormalData) {
                ThreadNormalData s = (ThreadNormalData) model.getItemEntity();
                if (findThread.getTid() == s.getTid()) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Fetches hot topics through a new accessor with all messages hidden. A null result becomes an
     * empty GetHotTopicResponseData, so subscribers get an object.
     */
    public static Single<GetHotTopicResponseData> getHotTopic() {
        return Single.<GetHotTopicResponseData>create(emitter -> {
            GetHotTopicRequestData requestData = new GetHotTopicRequestData();
            ApiAccessor apiAccessor = new ApiAccessor(App.instance);
            apiAccessor.setHideAllMsg();
            GetHotTopicResponseData responseData = (GetHotTopicResponseData) apiAccessor.execute(requestData);
            if (responseData == null) {
                responseData = new GetHotTopicResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches one page of ten threads and converts it for the list. Each raw thread becomes a
     * ThreadNormalData, like data is attached, and each entry of getList is wrapped as a
     * BaseTLItem of type 1 in getItems. timeType may be null and is passed through as is.
     */
    public static Single<GetNewTagThreadListResponseData> getNewTagThreadList(int page, int type, String tagName, String cityName, String keyWord, Integer timeType) {
        return Single.<GetNewTagThreadListResponseData>create(emitter -> {
            GetNewTagThreadListRequestData requestData = new GetNewTagThreadListRequestData();
            requestData.setPage(page);
            requestData.setType(type);
            requestData.setTimeType(timeType);
            requestData.setPerPage(10);

            if (!TextUtils.isEmpty(tagName)) {
                requestData.setTagName(tagName);
            }
            // keyWord is set even when null, and whether it is null also sets the last flag of
            // every ThreadNormalData built below.
            requestData.setKeyWord(keyWord);
            if (!TextUtils.isEmpty(cityName)) {
                requestData.setDominCity(cityName);
            }
            // Two city fields are filled: dominCity only from the cityName argument, and cityName
            // always from the app's current city.
            requestData.setCityName(AppContent.getCityName());
            requestData.setSimple(false);
            ApiAccessor apiAccessor = new ApiAccessor(App.instance);
            GetNewTagThreadListResponseData responseData = (GetNewTagThreadListResponseData) apiAccessor.execute(requestData);
            if (responseData != null) {
                for (ForumPostThreadEntity entity : responseData.getThread_list()) {
                    // The tag type comes from the response's thread tag, or 0 when it has none.
                    responseData.getList()
                            .add(new ThreadNormalData(entity, 1, responseData.getThread_tag() != null ? responseData.getThread_tag().getTag_type() : 0, keyWord != null));
                }
                // addZanDatas is called only with a non-empty list.
                if (responseData.getList().size() > 0) {
                    IsZanGetsTask.addZanDatas(responseData.getList());
                }
                // Iterates all of getList, so entries already in it before the loop above are
                // wrapped as well.
                for (ThreadNormalData itemEntity : responseData.getList()) {
                    BaseTLItem baseTLItem = new BaseTLItem(1, itemEntity);
                    responseData.getItems().add(baseTLItem);
                }
            }
            // A null response skips the conversion, and no empty object replaces it here.
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    public static Single<GetNewTagThreadListResponseData> getNewTagThreadList(int page, int type, String cityName) {
        // In this convenience overload, the empty tag name is skipped by the isEmpty check and the
        // null keyword makes the ThreadNormalData flag false. timeType is passed as null.
        return getNewTagThreadList(page, type, "", cityName, null, null);
    }

    /**
     * A tagId of 0 or an empty tagName leaves that field unset, so either may be left out.
     * Messages are hidden, and a null result becomes an empty object.
     */
    public static Single<GetTagInfoResponseData> getTagInfo(String tagName, int tagId, String cityName) {
        return Single.<GetTagInfoResponseData>create(emitter -> {
            GetTagInfoRequestData requestData = new GetTagInfoRequestData();
            ApiAccessor apiAccessor = ApiAccessor.getAccessor();
            if (!TextUtils.isEmpty(tagName)) {
                requestData.setTagName(tagName);
            }
            if (tagId != 0) {
                requestData.setTagId(tagId);
            }
            if (!TextUtils.isEmpty(cityName)) {
                requestData.setDominCity(cityName);
            }
            apiAccessor.setHideAllMsg();
            GetTagInfoResponseData tagInfoResponseData = (GetTagInfoResponseData) apiAccessor.execute(requestData);
            if (tagInfoResponseData == null) {
                tagInfoResponseData = new GetTagInfoResponseData();
            }
            emitter.onSuccess(tagInfoResponseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the other requests, the city goes into setCityName unconditionally, even when null or
     * empty, and no domain city is set.
     */
    public static Single<GetTagListShareCodeResponseData> getTagListShareCode(String tagId, String cityName) {
        return Single.<GetTagListShareCodeResponseData>create(emitter -> {
            Accessor accessor = ApiAccessor.getSilenceAccessor();
            GetTagListShareCodeRequestData requestData = new GetTagListShareCodeRequestData();
            requestData.setTagId(tagId);
            requestData.setCityName(cityName);
            GetTagListShareCodeResponseData responseData = (GetTagListShareCodeResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new GetTagListShareCodeResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A limit of zero or below leaves the field unset, and a positive limit is sent as a string,
     * so 12 becomes "12".
     */
    public static Single<GetTopicSquareResponseData> getTopicSquare(int limit, String cityName) {
        return Single.<GetTopicSquareResponseData>create(emitter -> {
            GetTopicSquareRequestData requestData = new GetTopicSquareRequestData();
            if (limit > 0) {
                requestData.setLimit(String.valueOf(limit));
            }
            if (!TextUtils.isEmpty(cityName)) {
                requestData.setDominCity(cityName);
            }
            ApiAccessor accessor = new ApiAccessor(App.instance);
            accessor.setHideAllMsg();
            GetTopicSquareResponseData responseData = (GetTopicSquareResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new GetTopicSquareResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns true when more than ten minutes (600000 ms) have passed since saveThreadRefreshTime
     * last stored the time. For example, a save at T and a check at T plus 11 minutes gives 660000
     * > 600000, which is true. With nothing stored, the default 0 makes the gap the whole current
     * epoch time, so the result is true. Any exception is logged and yields false.
     */
    public static boolean isNeedRefreshSquareNewThread() {
        boolean isNeedRefresh = false;
        try {
            long time = (System.currentTimeMillis() - SpUtil.get("SQUARE_NEW_THREADS_REFRESH_TIME", 0L));
            //10分钟才会刷新
            if (time > 10 * 60 * 1000) {
                isNeedRefresh = true;
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return isNeedRefresh;
    }

    /**
     * Reports a tag error for thread tid and tag tagId with messages hidden. A null response
     * becomes an empty object.
     */
    public static Single<ReportTagErrorResponseData> reportTagError(int tagId, long tid, String cityName) {
        return Single.<ReportTagErrorResponseData>create(emitter -> {
            ReportTagErrorRequestData requestData = new ReportTagErrorRequestData();
            ApiAccessor apiAccessor = ApiAccessor.getAccessor();
            requestData.setTagId(tagId);
            requestData.setTid(tid);
            if (!TextUtils.isEmpty(cityName)) {
                requestData.setDominCity(cityName);
            }
            apiAccessor.setHideAllMsg();
            ReportTagErrorResponseData reportTagErrorResponseData = (ReportTagErrorResponseData) apiAccessor.execute(requestData);
            if (reportTagErrorResponseData == null) {
                reportTagErrorResponseData = new ReportTagErrorResponseData();
            }
            emitter.onSuccess(reportTagErrorResponseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Stores the current time under the key that isNeedRefreshSquareNewThread reads. Any failure
     * is only logged.
     */
    public static void saveThreadRefreshTime() {
        try {
            SpUtil.editor().putLong("SQUARE_NEW_THREADS_REFRESH_TIME", System.currentTimeMillis()).apply();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Searches tags by keyword and page through a new accessor. Unlike the fetches above, it does
     * not hide messages.
     */
    public static Single<SearchForumTagListResponseData> searchForumTagList(int page, String keyword, String cityName) {
        return Single.<SearchForumTagListResponseData>create(emitter -> {
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
            SearchForumTagListRequestData requestData = new SearchForumTagListRequestData();
            requestData.setKeyword(keyword);
            requestData.setPage(page);
            if (!TextUtils.isEmpty(cityName)) {
                requestData.setDominCity(cityName);
            }

            SearchForumTagListResponseData responseData = (SearchForumTagListResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new SearchForumTagListResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Publishes a reply in thread tid. The content is first converted by EmojiConverter, and the
     * same text is sent as both content and message.
     */
    public static Single<PublishPostResponseData> send(String content, long tid, String pid, String attentionUids, String cityname) {
        return Single.<PublishPostResponseData>create(emitter -> {
            App app = App.instance;
            PublishPostRequestData data = new PublishPostRequestData(false);

            String message = EmojiConverter.EMoji2String(content, app);
            data.setContent(message);
            data.setMessage(message);
            data.setTid(tid);
            data.setListPost(true);
            // When pid is a usable number it becomes both the reply and the parent post id;
            // otherwise neither is set.
            if (!CommonUtil.isEmptyNumber(pid)) {
                data.setReplyPid(pid);
                data.setParentPid(pid);
            }

            if (CommonUtil.isNotEmpty(attentionUids)) {
                data.setAttentionUids(attentionUids);
            }
            // dominCity is set without an emptiness check, and the host is derived from the same
            // city name.
            data.setDominCity(cityname);
            data.setHost(CommonUtil.getCityToDomin(app, cityname));
            ApiAccessor apiAccessor = new ApiAccessor(app, 1);
            PublishPostResponseData responseData = (PublishPostResponseData) apiAccessor.execute(data);
            // The response is emitted as returned, with no empty-object fallback.
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

}
