/*
 * Wraps two blocking API calls in RxJava Singles that run on the io scheduler once subscribed. One
 * fetches a forum's tag list for a city; the other fetches publish boards grouped by category.
 * When the accessor returns null, both emit a freshly built empty response object, so onSuccess
 * still receives a value. The board call also flattens every category's forum list into one Items
 * list and registers it with PublishGetsTask.
 */
package com.elrimex.elrimex.task;

import android.text.TextUtils;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetForumTagListRequestData;
import com.elrimex.elrimex.communication.data.GetForumTagListResponseData;
import com.elrimex.elrimex.communication.data.GetPublishForumBoardRequestData;
import com.elrimex.elrimex.communication.data.GetPublishForumBoardResponseData;
import com.elrimex.elrimex.communication.data.JSONRequestData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;

public class GetForumTagListTask {
    public Single<GetForumTagListResponseData> getForumTagList(final int fid, final String cityName) {
        return Single.create((SingleOnSubscribe<GetForumTagListResponseData>) e -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetForumTagListRequestData getForumTagListRequestData = new GetForumTagListRequestData();
            getForumTagListRequestData.setFid(fid);
            getForumTagListRequestData.setDominCity(cityName);
            GetForumTagListResponseData data = (GetForumTagListResponseData) accessor.execute(getForumTagListRequestData);
            // Only a real reply is marked with setSuccess(true), and the return value of that call
            // is what gets emitted. The empty fallback is emitted without the mark.
            if (data == null) {
                e.onSuccess(new GetForumTagListResponseData());
            } else {
                e.onSuccess(data.setSuccess(true));
            }
        }).subscribeOn(Schedulers.io());
    }

    public Single<GetPublishForumBoardResponseData> getPublishForumBoard(String cityName) {
        return Single.create((SingleOnSubscribe<GetPublishForumBoardResponseData>) e -> {
            Accessor accessor = ApiAccessor.getAccessor();
            JSONRequestData jsonRequestData = new GetPublishForumBoardRequestData();
            ((GetPublishForumBoardRequestData) jsonRequestData).setCityName(cityName);
            GetPublishForumBoardResponseData publishForumBoardResponseData = (GetPublishForumBoardResponseData) accessor.execute(jsonRequestData);

            // Boards are flattened only when the reply has at least one category. Items keeps
            // category order, and within each category its forum order.
            if (publishForumBoardResponseData != null &&
                    publishForumBoardResponseData.getPublish_category().size() > 0) {
                Items items = new Items();
                for (GetPublishForumBoardResponseData.PublishCategoryBean b : publishForumBoardResponseData.getPublish_category()) {
                    items.addAll(b.getForumList());
                }
                // A non-empty city selects the city overload of addPublishDatas; null or empty
                // uses the plain one.
                if (!TextUtils.isEmpty(cityName)) {
                    PublishGetsTask.addPublishDatas(items, cityName);
                } else {
                    PublishGetsTask.addPublishDatas(items);
                }
            }
            if (publishForumBoardResponseData == null) {
                e.onSuccess(new GetPublishForumBoardResponseData());
            } else {
                e.onSuccess(publishForumBoardResponseData);
            }
        }).subscribeOn(Schedulers.io());
    }
}
