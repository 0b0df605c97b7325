/*
 * Exposes the medal requests as RxJava Singles. Each method builds one request from its arguments,
 * runs it on the io scheduler, and emits the cast response. The methods share no state and have no
 * call order. Some use ApiAccessor.getAccessor() and others use ApiAccessor.getSilenceAccessor().
 * Because RxJava 2 Singles cannot carry null, a null response reaches subscribers as an error.
 */
package com.elrimex.elrimex.task;

import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAllMedalsRequestData;
import com.elrimex.elrimex.communication.data.GetAllMedalsResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetMedalConfigRequestData;
import com.elrimex.elrimex.communication.data.GetMedalConfigResponseData;
import com.elrimex.elrimex.communication.data.GetMedalShareCodeRequestData;
import com.elrimex.elrimex.communication.data.GetMedalShareCodeResponseData;
import com.elrimex.elrimex.communication.data.GetUserMedalPageInfoRequestData;
import com.elrimex.elrimex.communication.data.GetUserMedalPageInfoResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.JSONRequestData;
import com.elrimex.elrimex.communication.data.RemoveNewStatusRequestData;
import com.elrimex.elrimex.communication.data.RemoveNewStatusResponseData;
import com.elrimex.elrimex.communication.data.SetWearingMedalsRequestData;
import com.elrimex.elrimex.communication.data.SetWearingMedalsResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

public class MedalTask {


    /**
     * 获取所有可获得的勋章
     */
    public static Single<GetAllMedalsResponseData> getAllMedals(final String cityName,final long currentuid){
        return Single.create((SingleEmitter<GetAllMedalsResponseData> emitter) -> {
            final Accessor accessor = ApiAccessor.getAccessor();
            JSONRequestData getAllMedalsRequestData = new GetAllMedalsRequestData();
            // An empty or null city name is not set, so the request goes out without it.
            if(!android.text.TextUtils.isEmpty(cityName)){
                getAllMedalsRequestData.setCityName(cityName);
            }
            // Only a positive uid is sent. Zero or a negative value leaves it unset.
            if(currentuid >0 ){
                getAllMedalsRequestData.setUid(currentuid);
            }
            final GetAllMedalsResponseData responseData = (GetAllMedalsResponseData) accessor.execute(getAllMedalsRequestData);;
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 获取已获得的勋章
     */
    public static Single<GetUserMedalPageInfoResponseData> getHistoryUserMedal(final String cityName){
        return Single.create((SingleEmitter<GetUserMedalPageInfoResponseData> emitter) -> {
            // This uses the silence accessor, unlike getAllMedals.
            final Accessor accessor = ApiAccessor.getSilenceAccessor();
            HttpRequestData medalPageInfoRequestData =new GetUserMedalPageInfoRequestData();
            // The city name goes into setDominCity here, not setCityName as in the JSON requests.
            if(!TextUtils.isEmpty(cityName)){
                medalPageInfoRequestData.setDominCity(cityName);
            }
            final GetUserMedalPageInfoResponseData responseData = (GetUserMedalPageInfoResponseData) accessor.execute(medalPageInfoRequestData);;
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 获取勋章配置
     */
    public static Single<GetMedalConfigResponseData> getMedalConfig(final String cityName){
        return Single.create((SingleEmitter<GetMedalConfigResponseData> emitter) -> {
            final Accessor accessor = ApiAccessor.getAccessor();
            // Like getAllMedals, but with no uid.
            JSONRequestData getMedalConfigRequestData = new GetMedalConfigRequestData();
            if(!android.text.TextUtils.isEmpty(cityName)){
                getMedalConfigRequestData.setCityName(cityName);
            }
            final GetMedalConfigResponseData responseData = (GetMedalConfigResponseData ) accessor.execute(getMedalConfigRequestData);;
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 获取勋章 分享码
     */
    public static Single<GetMedalShareCodeResponseData> getMedalShareCodeMedal(final long groupId,final String cityName){
        return Single.create((SingleEmitter<GetMedalShareCodeResponseData> emitter) -> {
            final Accessor accessorshare = ApiAccessor.getSilenceAccessor();
            // It is declared as JSONRequestData, so both setters need a cast back to the concrete
            // type. groupId is passed through setUid. cityName is set even when it is empty.
            JSONRequestData getMedalShareCodeRequestData = new GetMedalShareCodeRequestData();
            ((GetMedalShareCodeRequestData) getMedalShareCodeRequestData).setUid(groupId);
            ((GetMedalShareCodeRequestData) getMedalShareCodeRequestData).setCityName(cityName);
            final GetMedalShareCodeResponseData responseData = (GetMedalShareCodeResponseData) accessorshare.execute(getMedalShareCodeRequestData);
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 获取用户个人信息
     */
    public static Single<GetHisInfoResponseData> getUserInfo(final String cityName,final String uids){
        return Single.create((SingleEmitter<GetHisInfoResponseData> emitter) -> {
            final Accessor accessor = ApiAccessor.getAccessor();
            GetHisInfoRequestData getHisInfoRequestData = new GetHisInfoRequestData();
            if(!TextUtils.isEmpty(cityName)){
                getHisInfoRequestData.setDominCity(cityName);
            }
            // setSimple(false) is set on every call. Only the city name is optional.
            getHisInfoRequestData.setSimple(false);
            // The uid string passes through CommonUtil.replaceBlank before it is sent.
            getHisInfoRequestData.setUids(CommonUtil.replaceBlank(uids));
            final GetHisInfoResponseData responseData = (GetHisInfoResponseData) accessor.execute(getHisInfoRequestData);
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 移除“new”标识
     */
    public static Single<RemoveNewStatusResponseData> removeNewStatus(final int medalId){
        return Single.create((SingleEmitter<RemoveNewStatusResponseData> emitter) -> {
            final Accessor accessor = ApiAccessor.getSilenceAccessor();
            RemoveNewStatusRequestData removeNewStatusRequestData = new RemoveNewStatusRequestData();
            // The int id is sent as its decimal string. For example, 42 becomes "42".
            removeNewStatusRequestData.setMedalId(String.valueOf(medalId));
            final RemoveNewStatusResponseData responseData = (RemoveNewStatusResponseData) accessor.execute(removeNewStatusRequestData);
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 设置佩戴勋章
     */
    public static Single<SetWearingMedalsResponseData> setWearingMedals(final String  groudIds){
        return Single.create((SingleEmitter<SetWearingMedalsResponseData> emitter) -> {
            final Accessor accessor = ApiAccessor.getAccessor();
            SetWearingMedalsRequestData setWearingMedalsRequestData = new SetWearingMedalsRequestData();
            // The ids string is forwarded as given, with no trimming or empty check.
            setWearingMedalsRequestData.setGroupIds(groudIds);
            final SetWearingMedalsResponseData responseData = (SetWearingMedalsResponseData) accessor.execute(setWearingMedalsRequestData);
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }


}
