/*
 * Fills in follower counts for the authors of a list of threads. addFanData builds a
 * comma-separated uid string with getObjectIds, sends one fans-count request on the calling
 * thread, and applies the returned map through handleZanData, which writes the counts into the
 * same Author objects. Any exception is logged and swallowed.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetFansCountRequestData;
import com.elrimex.elrimex.communication.data.GetFansCountResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FanGetsTask {

    public static void addFanData(ArrayList<ThreadNormalData> list) {
        try {
            String objectIds = getObjectIds(list);
            // getObjectIds gives null for a null or empty list and an empty string when every
            // author is skipped. Both cases are checked here through CommonUtil.isEmpty before any
            // request is made.
            if (CommonUtil.isEmpty(objectIds)) {
                return;
            }

            GetFansCountRequestData getFansCountRequestData = new GetFansCountRequestData();
            getFansCountRequestData.setUids(objectIds);
            ApiAccessor apiAccessor = new ApiAccessor(App.instance);
            apiAccessor.setHideAllMsg();
            GetFansCountResponseData getFansCountResponseData = (GetFansCountResponseData) apiAccessor.execute(getFansCountRequestData);

            handleZanData(getFansCountResponseData, list);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Joins author uids with commas, skipping entries with no author and authors with a positive
     * high or honour verify value. For example, uids 5, 7 (high_verify 1) and 9 give "5,9".
     * Duplicate uids are kept.
     */
    public static String getObjectIds(List<ThreadNormalData> authors) {
        if (null == authors || authors.size() == 0) {
            return null;
        }
        StringBuilder objectIds = new StringBuilder();
        for (int i = 0; i < authors.size(); i++) {
            ThreadNormalData normalData = authors.get(i);
            if (normalData.getAuthor() == null) {
                continue;
            }

            // verified authors are skipped
            if (normalData.getAuthor().getHigh_verify() > 0) {
                continue;
            }

            if (normalData.getAuthor().getHonour_verify() > 0) {
                continue;
            }

            if (objectIds.length() > 0) {
                objectIds.append(",");
            }
            objectIds.append(normalData.getAuthor().uid);
        }
        return objectIds.toString();
    }

    /**
     * Sets fans_count on every entry that has an author, looking up the uid as a string key.
     * Authors missing from the map get 0 rather than keeping their old value, and that includes
     * the verified authors that were never requested.
     */
    public static void handleZanData(final GetFansCountResponseData getFansCountResponseData, final List<ThreadNormalData> authors) {
        if (null == authors || authors.size() == 0 || getFansCountResponseData == null || getFansCountResponseData.getFans_count_map() == null) {
            return;
        }
        HashMap<String, Integer> map = getFansCountResponseData.getFans_count_map();
        for (int i = 0; i < authors.size(); i++) {
            ThreadNormalData normalData = authors.get(i);
            Author author = normalData.getAuthor();
            if (author == null) {
                continue;
            }
            String uid = String.valueOf(author.uid);
            Integer count = map == null ? null : map.get(uid);
            normalData.getAuthor().setFans_count(count == null ? 0 : count);
        }
    }

}
