/*
 * Wraps the two list requests (visitors, and people in a love relationship with the user) as
 * RxJava Singles that run on the io scheduler. Both paths execute a request, take the
 * LoveListEntity out of the response, rewrite each item's avatar in place through handleDatas, and
 * then emit that same entity. getDatas picks which request to run from a page type.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetVisiteListRequestData;
import com.elrimex.elrimex.communication.data.GetVisiteListResponseData;
import com.elrimex.elrimex.communication.data.LoveMeRequestData;
import com.elrimex.elrimex.communication.data.LoveMeResponseData;
import com.elrimex.elrimex.model.LoveUserInfo;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

public class LoveAndVisitTask {

    /**
     * Mutates the items in place and returns nothing, so callers see the rewritten avatars on the
     * entity they emit. A null entity, a null list and an empty list are all left untouched.
     */
    private void handleDatas(GetVisiteListResponseData.LoveListEntity loveListEntity) {
        if (loveListEntity == null || loveListEntity.getItems() == null || loveListEntity.getItems().isEmpty()) {
            return;
        }
        List<LoveUserInfo> temp = loveListEntity.getItems();
        for (LoveUserInfo info : temp) {
            // The full URL has to be built first, because the thumbnail conversion below is
            // applied to the result of this call, not to the raw value.
            info.setAvatar(StringUtil.getWholeUrlDefaltHangzhou(info.getAvatar(), null));
            // Only items with status 0 and an avatar audit status of 1 switch to the "m320x"
            // variant. All other items keep the full URL set above.
            if (info.getStatus() == 0 && info.getAvatar_audit_status() == 1) {
                //审核通过的头像使用缩略图
                info.setAvatar(CommonUtil.imgToAtt3Size(info.getAvatar(), "m320x"));
            }
        }
    }

    /**
     * @param pageType 0访客 其他为喜欢列表
     * @param page     页码
     */
    public Single<GetVisiteListResponseData.LoveListEntity> getDatas(int pageType, int page) {
        // Any pageType other than 0 falls through to the love list.
        if (pageType == 0) {
            return getVisitorsDatas(page);
        }
        // Only 1 gives ilove == true. For example, 2 or -1 both request with ilove false.
        boolean ilove = pageType == 1;
        return getLoveMePersonDatas(ilove, page);
    }

    public Single<GetVisiteListResponseData.LoveListEntity> getLoveMePersonDatas(boolean ilove, int page) {
        return Single.create((SingleEmitter<GetVisiteListResponseData.LoveListEntity> emitter) -> {
            final LoveMeResponseData responseData = (LoveMeResponseData) ApiAccessor.getAccessor().execute(new LoveMeRequestData(ilove, page));
            GetVisiteListResponseData.LoveListEntity loveListEntity = responseData == null ? null : responseData.getLove_list();
            handleDatas(loveListEntity);
            // RxJava 2 Singles cannot carry null. If the response or its love list is null,
            // subscribers get an error instead of a value.
            emitter.onSuccess(loveListEntity);
        }).subscribeOn(Schedulers.io());
    }

    public Single<GetVisiteListResponseData.LoveListEntity> getVisitorsDatas(int page) {
        return Single.create((SingleEmitter<GetVisiteListResponseData.LoveListEntity> emitter) -> {
            final Accessor accessor = ApiAccessor.getAccessor();
            GetVisiteListRequestData getVisiteListRequestData = new GetVisiteListRequestData();
            getVisiteListRequestData.setPage(page);
            // The page size is fixed at 20. The love-list request does not set one here.
            getVisiteListRequestData.setPerPage(20);
            final GetVisiteListResponseData responseData = (GetVisiteListResponseData) accessor.execute(getVisiteListRequestData);
            GetVisiteListResponseData.LoveListEntity loveListEntity = responseData == null ? null : responseData.getLove_list();
            handleDatas(loveListEntity);
            emitter.onSuccess(loveListEntity);
        }).subscribeOn(Schedulers.io());
    }
}
