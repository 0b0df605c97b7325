/*
 * Builds RxJava Single requests for teenage-mode data through the Retrofit service from the shared
 * factory instance: one stores a password with a time value, one switches the status with a
 * password, and one fetches the current data.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.kotlin.api.JavaApiService;
import com.elrimex.elrimex.kotlin.api.RetrofitFactory;
import com.elrimex.elrimex.kotlin.api.response.TeenageData;

import io.reactivex.Single;

public class TeenageHelper {

  public static Single<TeenageData> set(String pw, Long time) {
    return RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
        .setTeenAgeData(pw, time);
  }

  public static Single<TeenageData> OpenOrClose(String pw, int status) {
    return RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
        .setTeenAgeDataStatus(pw, status);
  }

  public static Single<TeenageData> get() {
    return RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
        .getTeenAgeData();
  }
}
