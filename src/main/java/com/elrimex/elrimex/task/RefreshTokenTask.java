/*
 * Wraps a token refresh in an RxJava Single: on subscription it posts a refresh_token grant
 * carrying the stored refresh token and emits the login response. The work runs on the io
 * scheduler; nothing is sent until something subscribes, and each subscription sends a new
 * request.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.kotlin.single.LoginUser;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class RefreshTokenTask {
    public Single<LoginUserResponseData> getData() {
        return Single.<LoginUserResponseData>create(emitter -> {
            Accessor cu = ApiAccessor.getAccessor();
            LoginUserRequestData loginUserReqData = new LoginUserRequestData();
            loginUserReqData.setGrant_type("refresh_token");
            loginUserReqData.setRefresh_token(LoginUser.INSTANCE.getRefreshToken());
            LoginUserResponseData loginUserResData = (LoginUserResponseData) cu.execute(loginUserReqData);
            // A null reply becomes an empty response object, so subscribers get onSuccess with a
            // value instead of a null, which RxJava rejects.
            if (null == loginUserResData) {
                loginUserResData = new LoginUserResponseData();
            }
            emitter.onSuccess(loginUserResData);
        }).subscribeOn(Schedulers.io());
    }
}
