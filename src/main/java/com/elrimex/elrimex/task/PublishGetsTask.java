/*
 * Asks the server in which forums the user may publish threads and writes the answer back onto a
 * list of already-loaded items. addPublishDatas joins the list's forum ids into one
 * comma-separated string and sends it with a city name. handlePublishDatas then copies each
 * returned permission and the reply's at-number onto the matching items in place. Only lists whose
 * first non-null element is exactly CircleBBsItemResponseData or PostMoreData are handled; other
 * lists yield an empty id string. The work runs synchronously on the calling thread, and any
 * exception is logged and swallowed.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetPublishPermRequestData;
import com.elrimex.elrimex.communication.data.GetPublishPermResponseData;
import com.elrimex.elrimex.communication.data.PostMoreData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishGetsTask {

    /**
     * Takes the city name from AppContent; the overload below takes it from the caller and is
     * otherwise the same.
     */
    public static void addPublishDatas(ArrayList<?> datas) {
        try {
            String fids = getObjectIds(datas);
            if (CommonUtil.isEmpty(fids)) {
                return;
            }
            final GetPublishPermRequestData getPublishPermRequestData = new GetPublishPermRequestData();
            getPublishPermRequestData.setFids(fids);
            getPublishPermRequestData.setDominCity(AppContent.getCityName());
            ApiAccessor accessor = new ApiAccessor(App.instance);
            accessor.setShowSystemError(false);
            accessor.setShowSuccessMessage(false);
            accessor.setShowExceptionMessage(false);
            GetPublishPermResponseData getPublishPermResponseData = (GetPublishPermResponseData) accessor.execute(getPublishPermRequestData);
            handlePublishDatas(getPublishPermResponseData, datas);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Returns the class of the first non-null element, or null when the list is empty or holds
     * only nulls; the whole list is then treated as that type.
     */
    private static Class<?> getItemClass(List<?> datas) {
        Class<?> clz = null;
        for (int i = 0; i < datas.size(); i++) {
            Object obj = datas.get(i);
            if (obj != null) {
                clz = obj.getClass();
                break;
            }
        }
        return clz;
    }

    /**
     * Joins the qualifying forum ids with commas, skipping nulls, ids of 0 and items whose city
     * name is "jiaju". Ids 5 and 9 build "5,9," and the last comma is cut to give "5,9". Returns
     * null for a null or empty list and "" when no item qualifies.
     */
    private static <T> String getObjectIds(List<T> datas) {
        String fids = null;
        if (datas != null && datas.size() != 0) {
            StringBuffer buf = new StringBuffer();
            Class<?> itemClz = getItemClass(datas);
            // Classes are compared with ==, so subclasses of either type are not matched and
            // produce no ids.
            if (itemClz == CircleBBsItemResponseData.class) {
                for (int i = 0; i < datas.size(); i++) {
                    CircleBBsItemResponseData object = (CircleBBsItemResponseData) datas.get(i);
                    if (object != null && object.getFid() != 0l && !"jiaju".equals(object.getCity_name())) {
                        buf.append(object.getFid());
                        buf.append(",");
                    }
                }
            }
            if (itemClz == PostMoreData.class) {
                for (int i = 0; i < datas.size(); i++) {
                    PostMoreData object = (PostMoreData) datas.get(i);
                    if (object != null && object.getFid() != 0l && !"jiaju".equals(object.getCity_name())) {
                        buf.append(object.getFid());
                        buf.append(",");
                    }
                }
            }

            if (buf.length() > 0) {
                fids = buf.substring(0, buf.length() - 1);
            } else {
                fids = "";
            }
        }
        return fids;
    }

    /**
     * Each item with a non-zero forum id looks up its id as a string key in the reply map, and a
     * missing entry keeps the item's current flag. Items skipped for the "jiaju" city in
     * getObjectIds are visited here too, and every visited item gets the reply's at-number.
     */
    private static void handlePublishDatas(GetPublishPermResponseData getPublishPermResponseData, List<?> datas) {
        if (datas == null || datas.size() == 0
                || getPublishPermResponseData == null || getPublishPermResponseData.getRet_map() == null) {
            return;
        }
        Class<?> itemClz = getItemClass(datas);
        HashMap<String, Boolean> canPublishThreadMap = getPublishPermResponseData.getRet_map();
        if (itemClz == CircleBBsItemResponseData.class) {
            for (int i = 0; i < datas.size(); i++) {
                CircleBBsItemResponseData object = (CircleBBsItemResponseData) datas
                        .get(i);
                if (object != null && object.getFid() != 0l) {
                    Boolean canPublish = canPublishThreadMap == null ? null
                            : canPublishThreadMap.get(String.valueOf(object
                            .getFid()));
                    object.setCan_publish_thread(canPublish == null ? object
                            .isCan_publish_thread() : canPublish
                            .booleanValue());
                    object.setAt_num(getPublishPermResponseData.getAt_num());
                }
            }
        }
        if (itemClz == PostMoreData.class) {
            for (int i = 0; i < datas.size(); i++) {
                PostMoreData object = (PostMoreData) datas.get(i);
                if (object != null && object.getFid() != 0l) {
                    Boolean canPublish = canPublishThreadMap == null ? null
                            : canPublishThreadMap.get(String.valueOf(object.getFid()));
                    object.setCan_publish_thread(canPublish == null ? object
                            .isCan_publish_thread() : canPublish
                            .booleanValue());
                    object.setAt_num(getPublishPermResponseData.getAt_num());
                }
            }
        }
    }

    /**
     * Same flow as the first overload, but the request's city comes from CityName instead of
     * AppContent.
     */
    public static void addPublishDatas(ArrayList<?> datas, String CityName) {
        try {
            String fids = getObjectIds(datas);
            if (CommonUtil.isEmpty(fids)) {
                return;
            }
            final GetPublishPermRequestData getPublishPermRequestData = new GetPublishPermRequestData();
            getPublishPermRequestData.setFids(fids);
            getPublishPermRequestData.setDominCity(CityName);
            ApiAccessor accessor = new ApiAccessor(App.instance);
            accessor.setShowSystemError(false);
            accessor.setShowSuccessMessage(false);
            accessor.setShowExceptionMessage(false);
            GetPublishPermResponseData getPublishPermResponseData = (GetPublishPermResponseData) accessor.execute(getPublishPermRequestData);
            handlePublishDatas(getPublishPermResponseData, datas);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }
}
