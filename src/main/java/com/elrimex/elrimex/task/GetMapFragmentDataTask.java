/*
 * Loads the data behind a map screen: the board circles to show, the site map configuration and
 * pages of browsing records, each as a Single on the io scheduler. For circles, a signed-in user's
 * favourites are fetched first, and recommended circles are used when none come back. A user id of
 * zero or less goes straight to recommendations. The site map response is pruned in place before
 * it is emitted, dropping hidden groups, items without links and groups left with nothing to show.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetFavBoardAndForumByTypeRequestData;
import com.elrimex.elrimex.communication.data.GetFavBoardAndForumByTypeResponseData;
import com.elrimex.elrimex.communication.data.GetRecommendForumsRequestData;
import com.elrimex.elrimex.communication.data.GetRecommendForumsResponseData;
import com.elrimex.elrimex.communication.data.GetSiteMapConfigRequestData;
import com.elrimex.elrimex.communication.data.GetSiteMapConfigResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.ItemListBean;
import com.elrimex.elrimex.communication.data.JSONRequestData;
import com.elrimex.elrimex.communication.data.RecordListRequestData;
import com.elrimex.elrimex.communication.data.RecordListResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.MapMyCircleData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

public class GetMapFragmentDataTask {

    /**
     * 获取我的板块的数据
     */
    private Single<MapMyCircleData> getMyCircle(final BbsCircleDao dao) {
        // Uses the silent accessor; a null response still emits a MapMyCircleData, only without
        // circles added, so the chain does not fail.
        return Single.create((SingleOnSubscribe<MapMyCircleData>) e -> {
            final Accessor accessor = ApiAccessor.getSilenceAccessor();
            final JSONRequestData requestData = new GetFavBoardAndForumByTypeRequestData();
            requestData.setCityName(AppContent.getCityName());
            final GetFavBoardAndForumByTypeResponseData responseData = (GetFavBoardAndForumByTypeResponseData) accessor.execute(requestData);
            MapMyCircleData mapMyCircleData = new MapMyCircleData(false);
            if (responseData != null) {
                mapMyCircleData.addCircles(dao, responseData.getReturn_list());
            }
            e.onSuccess(mapMyCircleData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取推荐板块的数据
     */
    private Single<MapMyCircleData> getRecommendCircle(final BbsCircleDao dao) {
        return Single.create((SingleOnSubscribe<MapMyCircleData>) e -> {
            final Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance, false);
            final JSONRequestData requestData = new GetRecommendForumsRequestData();
            requestData.setCityName(AppContent.getCityName());
            final GetRecommendForumsResponseData responseData = (GetRecommendForumsResponseData) accessor.execute(requestData);
            MapMyCircleData mapMyCircleData = new MapMyCircleData(true);
            if (responseData != null) {
                // The limit is set only when there is a response, and before addCircles runs.
                mapMyCircleData.setLimitSize(100);
                mapMyCircleData.addCircles(dao, responseData.getReturn_list());
            }
            e.onSuccess(mapMyCircleData);
        }).subscribeOn(Schedulers.io());
    }

    public Single<MapMyCircleData> getCircles(final BbsCircleDao dao) {
        // Sign-in is checked when getCircles is called, not when the Single is subscribed.
        if (LoginUser.getUserId() <= 0) {
            return getRecommendCircle(dao);
        }
        // flatMap keeps the favourites when there is at least one; otherwise it subscribes to the
        // recommended request, so a signed-in user with no favourites costs two requests.
        return getMyCircle(dao).flatMap((Function<MapMyCircleData, SingleSource<MapMyCircleData>>) mapMyCircleData -> {
            if (!mapMyCircleData.getCircles().isEmpty()) {
                return Single.just(mapMyCircleData);
            }
            return getRecommendCircle(dao);
        });
    }

    public Single<GetSiteMapConfigResponseData> getMapConfig() {
        return Single.create((SingleOnSubscribe<GetSiteMapConfigResponseData>) emitter -> {
            final HttpRequestData httpRequestData = new GetSiteMapConfigRequestData();
            httpRequestData.setDominCity(AppContent.getCityName());
            final ApiAccessor accessor = new ApiAccessor(App.instance);
            final GetSiteMapConfigResponseData responseData = (GetSiteMapConfigResponseData) accessor.execute(httpRequestData);
            if (responseData != null && responseData.getGroup_list() != null && !responseData.getGroup_list().isEmpty()) {
                // Iterator.remove lets groups and items be dropped during the walk without a
                // ConcurrentModificationException.
                final Iterator<GetSiteMapConfigResponseData.GroupListBean> iterator = responseData.getGroup_list().iterator();
                while (iterator.hasNext()) {
                    final GetSiteMapConfigResponseData.GroupListBean item = iterator.next();
                    // Null groups and groups with hide set to 1 are dropped outright.
                    if (item == null || item.getHide() == 1) {
                        iterator.remove();
                    } else {
                        if (item.getItem_list() != null && !item.getItem_list().isEmpty()) {
                            final Iterator<ItemListBean> itr = item.getItem_list().iterator();
                            while (itr.hasNext()) {
                                // Items whose link CommonUtil.isEmpty reports as empty go first,
                                // so the emptiness check below sees only linked items.
                                if (CommonUtil.isEmpty(itr.next().getLink())) {
                                    itr.remove();
                                }
                            }
                        }
                        // A group survives with no items only when its display type is 5. Example:
                        // a type 2 group whose three items all lack links loses them all and is
                        // removed, while a type 5 group in the same state is kept.
                        if (item.getDisplay_type() != 5 &&
                                (item.getItem_list() == null || item.getItem_list().isEmpty())) {
                            iterator.remove();
                        }
                    }
                }
            }
            // A response with a null or empty group list is emitted unchanged.
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取浏览记录数据
     */
    public Single<RecordListResponseData> getRecordListDatas(final int currentPage, final long limitDateTime) {
        // The page number and limit time go straight into the request, and the response is emitted
        // as returned.
        return Single.create((SingleOnSubscribe<RecordListResponseData>) emitter -> {
            final RecordListRequestData requestData = new RecordListRequestData();
            requestData.setPage(currentPage);
            requestData.setLimitDateTime(limitDateTime);
            final ApiAccessor accessor = new ApiAccessor(App.instance, true);
            final RecordListResponseData responseData = (RecordListResponseData) accessor.execute(requestData);
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

}
