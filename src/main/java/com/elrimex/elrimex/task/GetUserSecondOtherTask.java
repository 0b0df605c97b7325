/*
 * Enriches merchant records and loads second-level industry categories on RxJava's io scheduler.
 * Network errors are swallowed, so each Single still succeeds. getBoardInfos walks the given
 * merchants one at a time and makes one blocking album-list request per merchant. It changes each
 * bean in place and collects the beans back into a list in input order. getIndustryService makes
 * one category request and emits its list with null entries removed, or an empty list. Both return
 * cold Singles, so nothing is requested until a caller subscribes, and each new subscription
 * repeats the requests.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAlbumListRequestData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetIndustoryCategoryRequestData;
import com.elrimex.elrimex.communication.data.GetIndustoryCategoryResponseData;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BizIndustryItem;
import com.elrimex.elrimex.model.ReMerchantInfoBean;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取商家相关的其他数据
 */
public class GetUserSecondOtherTask {

    /**
     * 获取商家的版块信息，没有活动文字和logo时用相册第一张图片补全
     */
    public Single<List<ReMerchantInfoBean>> getBoardInfos(List<ReMerchantInfoBean> merchantInfoBeans) {
        // Requests run one after another on a single io thread, because map finishes one bean
        // before it starts the next. N merchants therefore cost N round trips. An empty input list
        // gives an empty result list. A null list makes fromIterable throw at once, when this
        // method is called.
        return Observable.fromIterable(merchantInfoBeans)
                .map(new Function<ReMerchantInfoBean, ReMerchantInfoBean>() {
                    @Override
                    public ReMerchantInfoBean apply(ReMerchantInfoBean reMerchantInfoBean) throws Exception {
                        // An exception from the request or the fill-in steps is logged and the
                        // bean is still returned with whatever was set before the failure. One
                        // failing merchant therefore neither drops out of the list nor fails the
                        // whole Single.
                        try {
                            GetAlbumListRequestData requestData = new GetAlbumListRequestData();
                            requestData.setBid(reMerchantInfoBean.getBid());
                            // Only three albums are requested, so the logo fallback below can only
                            // pick from those three.
                            requestData.setPerPage(3);
                            GetAlbumListResponseData responseData = (GetAlbumListResponseData) ApiAccessor.getSilenceAccessor().execute(requestData);
                            if (responseData != null) {
                                if (responseData.getBoardInfo() != null) {
                                    // Board info is copied whenever the response carries it,
                                    // whatever the activity-text and logo check decides.
                                    reMerchantInfoBean.setBoard(responseData.getBoardInfo());
                                }
                                // The fallback runs only when both the activity text and the logo
                                // are empty. A merchant that has either one keeps its own values
                                // untouched.
                                if (CommonUtil.isEmpty(reMerchantInfoBean.getActivity_text()) && CommonUtil.isEmpty(reMerchantInfoBean.getLogo_url())) {
                                    if (responseData.getReturnList() != null && !responseData.getReturnList().isEmpty()) {
                                        // Albums are scanned in response order and the first one
                                        // with a non-empty first picture wins. For example, if
                                        // album 1 has no picture and album 2 has one, album 2
                                        // supplies both the logo and the text. If no album has a
                                        // picture, the bean stays as it was.
                                        for (AlbumInfo albumInfo : responseData.getReturnList()) {
                                            if (CommonUtil.isNotEmpty(albumInfo.getFirst_pic_url())) {
                                                String imgUrl = CommonUtil.imgToAtt3Size(albumInfo.getFirst_pic_url(), albumInfo.getCity_name(), "m640x");
                                                reMerchantInfoBean.setLogo_url(imgUrl);
                                                // The text uses the album subject when it is
                                                // non-empty and otherwise takes the content, which
                                                // may itself be empty.
                                                reMerchantInfoBean.setActivity_text(CommonUtil.isNotEmpty(albumInfo.getSubject())
                                                        ? albumInfo.getSubject() : albumInfo.getContent());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                        return reMerchantInfoBean;
                    }
                }).toList().subscribeOn(Schedulers.io());
    }


    /**
     * 获取二级分类网络数据
     *
     * @param fid 当前找服务的二级分类id
     */
    public Single<ArrayList<BizIndustryItem>> getIndustryService(int fid) {
        return Single.create(new SingleOnSubscribe<ArrayList<BizIndustryItem>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<ArrayList<BizIndustryItem>> emitter) throws Exception {
                ArrayList<BizIndustryItem> list = null;
                try {
                    GetIndustoryCategoryRequestData categoryRequestData = new GetIndustoryCategoryRequestData(fid);
                    GetIndustoryCategoryResponseData responseData = (GetIndustoryCategoryResponseData) ApiAccessor.getSilenceAccessor().execute(categoryRequestData);
                    if (responseData != null && responseData.getData() != null) {
                        // Null elements are removed in place from the response's own list before
                        // it is emitted, so subscribers never receive null items.
                        responseData.getData().removeAll(Collections.singleton(null));
                        list = responseData.getData();
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                // A null response, null data and a caught exception all end in an empty list, so
                // this Single succeeds even then and subscribers cannot tell a failed request from
                // a category with no entries.
                emitter.onSuccess(list == null ? new ArrayList<BizIndustryItem>() : list);
            }
        }).subscribeOn(Schedulers.io());
    }

}
