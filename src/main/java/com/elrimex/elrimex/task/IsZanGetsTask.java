/*
 * Fills in the like state of a list's items with one batch request. addZanDatas collects the
 * tid-pid key of every ZanAndShareData element through getObjectIds and sends the keys
 * comma-joined when a user is logged in. handleZanData then writes each item's flag from the
 * returned map. The work blocks the calling thread and changes the list's items in place, and
 * elements of other types are ignored.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IsRatedBatchRequestData;
import com.elrimex.elrimex.communication.data.IsRatedBatchResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.ZanAndShareData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 批量获取对象是否赞的请求
 */
public class IsZanGetsTask {

    /**
     * The request runs synchronously on the caller's thread. Any exception is logged and leaves
     * the items as they were. No request is made when no keys are found or the user id is 0.
     */
    public static void addZanDatas(List list) {
        try {
            String pidTids = getObjectIds(list);
            if (!CommonUtil.isEmpty(pidTids) && LoginUser.getUserId() != 0) {
                IsRatedBatchRequestData requestData = new IsRatedBatchRequestData();
                requestData.setTidPids(pidTids);
                ApiAccessor accessor = new ApiAccessor(App.instance);
                accessor.setShowSystemError(false);
                accessor.setShowSuccessMessage(false);
                accessor.setShowExceptionMessage(false);
                IsRatedBatchResponseData responseData = (IsRatedBatchResponseData) accessor.execute(requestData);
                handleZanData(responseData, list);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Joins the non-empty tid-pid keys with commas, skipping other element types and empty keys
     * without leaving stray separators. For example, keys "a", "" and "b" give "a,b". A null or
     * empty list returns null, while a list with no usable keys returns an empty string.
     */
    public static <T> String getObjectIds(List<T> topicReplies) {
        if (topicReplies == null || topicReplies.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < topicReplies.size(); i++) {
            if (topicReplies.get(i) instanceof ZanAndShareData) {
                ZanAndShareData zanAndShareData = (ZanAndShareData) topicReplies.get(i);
                if (!CommonUtil.isEmpty(zanAndShareData.getTidPid())) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(zanAndShareData.getTidPid());
                }
            }
        }
        return builder.toString();
    }

    private static void handleZanData(IsRatedBatchResponseData responseData, List list) {
        if (list == null || list.size() == 0 || responseData == null || responseData.getIs_rated_map() == null)
            return;
        HashMap<String, Boolean> zanMap = responseData.getIs_zan_map();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ZanAndShareData) {
                ZanAndShareData zanAndShareData = (ZanAndShareData) list.get(i);
                if (!CommonUtil.isEmpty(zanAndShareData.getTidPid())) {
                    // A key that is missing from the map, or mapped to null, sets the item to not
                    // liked. Every item that has a key therefore has its previous like state
                    // overwritten.
                    Boolean isZan = zanMap == null ? null : zanMap.get(zanAndShareData.getTidPid());
                    zanAndShareData.setZan((isZan != null && isZan));
                }
            }
        }
    }
}
