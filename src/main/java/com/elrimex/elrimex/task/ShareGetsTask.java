/*
 * Fills in share counts on a list of posts with one batched request. addShareDatas builds a
 * comma-separated id string from every ZanAndShareData item that has zan info, sends it as a
 * ZanCountRequestData through a quiet ApiAccessor, then handleShareDatas looks each item's key up
 * in the returned map and writes the count back into the item. Both helpers walk the list in the
 * same way and build the same "5:tid_" key, so each item's request key and lookup key match.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ZanCountRequestData;
import com.elrimex.elrimex.communication.data.ZanCountResponseData;
import com.elrimex.elrimex.database.entity.ZanInfoEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.ZanAndShareData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 帖子分享数
 */
public class ShareGetsTask {

    /**
     * 给帖子列表添加分享数
     *
     * @param list
     */
    public static void addShareDatas(List list) {
        // The request runs synchronously on the caller's thread, and any exception is logged and
        // swallowed, leaving the list's share counts unchanged.
        try {
			String objectIds = getObjectIds(list);
			if (CommonUtil.isEmpty(objectIds)) {
			    return;
			}
			ZanCountRequestData requestData = new ZanCountRequestData();
			requestData.setCategoryRelationObjectIds(objectIds);
			ApiAccessor accessor = new ApiAccessor(App.instance);
			// All three message flags are turned off so this background enrichment never shows
			// system, success or exception messages to the user.
			accessor.setShowSystemError(false);
			accessor.setShowSuccessMessage(false);
			accessor.setShowExceptionMessage(false);
			ZanCountResponseData responseData = (ZanCountResponseData)accessor.execute(requestData);
			handleShareDatas(responseData, list);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 类型为5:tid_{object_id},如5:tid_3412030083
     *
     * @param list
     * @return 字符串以","分隔
     */
    public static <T> String getObjectIds(List<T> list) {
        // A null or empty list yields null, while a non-empty list with no qualifying items yields
        // an empty string. Both are meant to stop the request in addShareDatas.
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ZanAndShareData) {
                ZanAndShareData t = (ZanAndShareData) list.get(i);
                if (t.getZanInfo() != null) {
                    ZanInfoEntity entity = t.getZanInfo();
                    // Items without zan info and non-ZanAndShareData items are skipped without
                    // leaving a gap, e.g. object ids 12 and 34 with a skipped item between them
                    // give "5:tid_12,5:tid_34".
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append("5:tid_").append(entity.getObject_id());
                }
            }
        }
        return sb.toString();
    }

    public static void handleShareDatas(ZanCountResponseData responseData, List list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // A missing response or missing map leaves every item's share count untouched rather than
        // zeroing it.
        if (responseData == null || responseData.getRelationObject() == null) {
            return;
        }
        HashMap map = responseData.getRelationObject();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ZanAndShareData) {
                ZanAndShareData t = (ZanAndShareData) list.get(i);
                if (t.getZanInfo() != null) {
                    // The cast assumes the map values are Integers. An item whose key is absent
                    // from the map gets 0, so with a map of only {"5:tid_12": 7} the items for 12
                    // and 34 end up with 7 and 0.
                    Integer value = (Integer) map.get("5:tid_" + t.getZanInfo().getObject_id());
                    t.setShareCount(value == null ? 0 : value);
                }
            }
        }
    }
}
