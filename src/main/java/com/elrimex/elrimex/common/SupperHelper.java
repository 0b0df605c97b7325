/*
 * Helpers for goods from other shops: a group-id gate, a tag builder and an asynchronous material
 * lookup. The tag builder serializes a reduced copy of OtherShopGoodsInfo with Gson into a
 * "[good=...][/good]" tag. The lookup wraps a blocking ApiAccessor call in an RxJava Single that
 * runs on the io scheduler.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMaterialRequestData;
import com.elrimex.elrimex.communication.data.GetMaterialResponseData;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.OtherShopGoodsInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

public class SupperHelper {

    /**
     * True only when the logged-in user's gid is "10". Calling equals on the literal means a null
     * gid gives false.
     */
    public static boolean isSupportGoodInsert()
    {
        return "10".equals(LoginUser.getGid());
    }

    /**
     * A null info gives "". Otherwise only six fields are copied into a new object, so the JSON
     * contains only those fields.
     */
    public static String getGoodsTagContent(OtherShopGoodsInfo info)
    {
        if(info==null)
            return "";
        else
        {
            //只复制需要的字段构建一个新对象
            OtherShopGoodsInfo other  = new OtherShopGoodsInfo();
            other.setSource(info.getSource());
            //商品图
            other.setCover(info.getCover());
            //商品名称
            other.setName(info.getName());
            other.setMin_price(info.getMin_price());
            //商品原价
            other.setReserve_price(info.getReserve_price());
            //商品地址
            other.setLink(info.getLink());
            return "[good=" + GsonUtil.getGson().toJson(other) + "][/good]";
        }
    }

    /**
     * 异步获取链接对应的商品物料信息
     */
    public static Single<GetMaterialResponseData> getOtherShopGoodGoodsInfo(String url, String cityName) {
        // Nothing runs until subscription, and the work then runs on Schedulers.io.
        // setReturnError(true) is set before execute. The cast result is emitted through
        // onSuccess, and anything thrown inside the lambda reaches the subscriber as an error.
        return Single.create((SingleEmitter<GetMaterialResponseData> subscriber) -> {
            final ApiAccessor dataAccessor = ApiAccessor.getAccessor();
            dataAccessor.setReturnError(true);
            GetMaterialRequestData requestData = new GetMaterialRequestData();
            requestData.setContent(url);
            requestData.setCityName(cityName);
            GetMaterialResponseData getMaterialResponse = (GetMaterialResponseData)dataAccessor.execute(requestData);
            subscriber.onSuccess(getMaterialResponse);
        }).subscribeOn(Schedulers.io());
    }

}
