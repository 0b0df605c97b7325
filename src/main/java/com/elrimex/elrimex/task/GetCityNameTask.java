/*
 * Asks the city-info API which city an address belongs to and records the answer in shared
 * preferences and in AppContent. getObsevable makes the request on the io scheduler and delivers
 * the result on the main thread. get() and getNext() hand that response to palform, which stores
 * the validity flag and the city key. getIpLocationInit takes its own path: it maps the returned
 * IP location to a city key and emits that key. A response counts as usable only when its error
 * code is -1.
 */
package com.elrimex.elrimex.task;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetCityInfoRequestData;
import com.elrimex.elrimex.communication.data.GetCityInfoResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class GetCityNameTask {
    @SuppressLint("CheckResult")
    public static void get(String address) {
        getObsevable(address).subscribe(new Consumer<GetCityInfoResponseData>() {
            @Override
            public void accept(GetCityInfoResponseData t) {
                GetCityNameTask.palform(t);
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable t) {
                LoggerUtil.error(t);
            }
        });
    }

    public static Single<String> getIpLocationInit(final String address) {
        return Single.create(new SingleOnSubscribe<String>() {

            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                // Default key. It is emitted unchanged when the call fails, returns an error other
                // than -1, or gives no IP location.
                String cityName = "hangzhou";
                GetCityInfoRequestData getCityInfoRequestData = new GetCityInfoRequestData();
                getCityInfoRequestData.setAddress(address);
                GetCityInfoResponseData getCityInfoResponseData = (GetCityInfoResponseData) ApiAccessor.getSilenceAccessor().execute(getCityInfoRequestData);
                if (getCityInfoResponseData == null || getCityInfoResponseData.getError() != -1) {
                    emitter.onSuccess(cityName);
                    return;
                }
                SpUtil.editor().putBoolean("ISVALID", getCityInfoResponseData.isIs_valid()).apply();
                String ipLocation = getCityInfoResponseData.getIpLocation();
                String locationCity = "";
                if (CommonUtil.isNotEmpty(ipLocation)) {
                    // Only the first matching place string sets the key. Any other non-empty
                    // location keeps the default key together with its display city.
                    if (ipLocation.contains("台州")) {
                        cityName = "taizhou";
                        locationCity = "台州市";
                    } else if (ipLocation.contains("嘉兴")) {
                        cityName = "jiaxing";
                        locationCity = "嘉兴市";
                    } else {
                        locationCity = "杭州市";
                    }
                    // The in-memory city and the saved key change only when an IP location came
                    // back.
                    AppContent.setCityName(cityName);
                    SpUtil.editor().putString("PREF_KEY_BEFORELOCATIONCITYNAME", cityName).apply();
                    AppContent.INSTANCE.setLocationCity(locationCity);
                }
                emitter.onSuccess(cityName);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<Boolean> getNext(String address) {
        // map comes after observeOn, so palform runs on the main thread and emits whether the
        // response was usable.
        return getObsevable(address).map(new Function<GetCityInfoResponseData, Boolean>() {
            @Override
            public Boolean apply(GetCityInfoResponseData getCityInfoResponseData) {
                return palform(getCityInfoResponseData);
            }
        });
    }

    private static Single<GetCityInfoResponseData> getObsevable(final String address) {
        return Single.create(new SingleOnSubscribe<GetCityInfoResponseData>() {

            @Override
            public void subscribe(SingleEmitter<GetCityInfoResponseData> emitter) throws Exception {
                GetCityInfoRequestData getCityInfoRequestData = new GetCityInfoRequestData();
                getCityInfoRequestData.setAddress(address);
                // A null result from execute goes to onSuccess, which RxJava 2 signals as an error
                // instead.
                emitter.onSuccess((GetCityInfoResponseData) ApiAccessor.getAccessor().execute(getCityInfoRequestData));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns false only for a null response or an error other than -1. Otherwise it saves the
     * validity flag, sets the city key and returns true.
     */
    private static boolean palform(GetCityInfoResponseData getCityInfoResponseData) {
        if (getCityInfoResponseData == null || getCityInfoResponseData.getError() != -1) {
            return false;
        }
        SpUtil.editor().putBoolean("ISVALID", getCityInfoResponseData.isIs_valid()).apply();
        if (CommonUtil.isElrimexPackage()) {
            if (!TextUtils.isEmpty(getCityInfoResponseData.getCity_name())) {
                // The server's city name is saved only when AppContent's current location city is
                // one of the configured city names. Otherwise the app is reset to the default key
                // and its display city.
                if (CommonUtil.getCityNames().contains(AppContent.INSTANCE.getLocationCity())) {
                    SpUtil.editor().putString("PREF_KEY_BEFORELOCATIONCITYNAME", getCityInfoResponseData.getCity_name()).apply();
                } else {
                    AppContent.setCityName("hangzhou");
                    SpUtil.editor().putString("PREF_KEY_BEFORELOCATIONCITYNAME", "hangzhou").apply();
                    AppContent.INSTANCE.setLocationCity("杭州市");
                }
            } else {
                SpUtil.editor().putString("PREF_KEY_BEFORELOCATIONCITYNAME", "hangzhou").apply();
            }
        } else {
            // Outside the elrimex package the city is fixed in memory only, and no preference is
            // written.
            AppContent.setCityName("chongqing");
        }
        return true;
    }
}
