/*
 * Loads the education home page as a Single of multitype Items, either from the cached JSON under
 * "edu2"/"SecondLou_eduIndex" or from a fresh request that is cached per city when non-null. Image
 * URLs of organisations and their courses are resized in place, and the list is assembled from
 * title rows and the organisation list. The Single always emits, with an empty Items when no
 * response was obtained.
 */
package com.elrimex.elrimex.task;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.activity.ChoiceClassActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetEduIndexRequestData;
import com.elrimex.elrimex.communication.data.GetEduIndexResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.CourseItem;
import com.elrimex.elrimex.model.EduItemTitleData;
import com.elrimex.elrimex.model.EduOrganizationItem;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.PageDataCacheUtil;

import io.reactivex.Single;

import java.lang.reflect.Type;

import me.drakeet.multitype.Items;

/**
 * 获取教育首页数据
 */
public class GetEduIndexNewTask {
    public static Single<Items> getData(boolean isCache) {
        return Single.create(emitter -> {
            GetEduIndexResponseData responseData = null;
            if (isCache) {
                try {
                    String result = PageDataCacheUtil.getCityCacheData("edu2", "SecondLou_eduIndex");
                    Type type = new TypeToken<GetEduIndexResponseData>() {
                    }.getType();
                    // A read or parse exception is logged and the response stays null, which gives
                    // an empty result.
                    responseData = GsonUtil.getGson().fromJson(result, type);
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            } else {
                ApiAccessor accessor = new ApiAccessor(App.instance);
                accessor.setShowExceptionMessage(false);
                IRequestData requestData = new GetEduIndexRequestData();
                responseData = (GetEduIndexResponseData) accessor.execute(requestData);
                if (responseData != null) {
                    PageDataCacheUtil.cacheData(AppContent.getCityName(), "edu2", "SecondLou_eduIndex", GsonUtil.getGson().toJson(responseData));
                }
            }
            Items items = new Items();
            if (responseData != null) {
                if (responseData.getEduOrgList() != null && responseData.getEduOrgList().size() > 0) {
                    for (EduOrganizationItem eduOrgItem : responseData.getEduOrgList()) {
                        if (eduOrgItem != null) {
                            // Logos and course covers are rewritten to the "m320x" size on the
                            // response objects themselves; null organisations and null courses are
                            // skipped.
                            eduOrgItem.setLogo_img(CommonUtil.imgToAtt3Size(eduOrgItem.getLogo_img(), "m320x"));
                            if (eduOrgItem.getCourse_page() != null && eduOrgItem.getCourse_page().getItems() != null) {
                                for (CourseItem courseItem : eduOrgItem.getCourse_page().getItems()) {
                                    if (courseItem != null) {
                                        courseItem.setCover_img(CommonUtil.imgToAtt3Size(courseItem.getCover_img(), "m320x"));
                                    }
                                }
                            }
                        }
                    }
                    // The "精选课堂" title, linked to ChoiceClassActivity, is added only when the list
                    // is non-empty, followed by the whole organisation list as one single item.
                    items.add(new EduItemTitleData("精选课堂", ChoiceClassActivity.class));
                    items.add(responseData.getEduOrgList());
                }
                // The "教育热点" title is added for every non-null response, so a response without
                // organisations yields exactly one item.
                items.add(new EduItemTitleData("教育热点"));
            }
            emitter.onSuccess(items);
        });
    }
}
