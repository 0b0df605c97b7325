/*
 * Builds an Observable that does nothing until subscribed. On subscription it runs on the io
 * scheduler, loads one page of 20 attention entries for the logged-in user and city, then asks the
 * server about those users' attention status and sets each user's flag. Both requests share one
 * accessor and run one after the other inside subscribe. If no exception is thrown, it emits one
 * item and completes: an empty response when the first request returns null, otherwise the
 * response marked as successful.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAttentionRequestData;
import com.elrimex.elrimex.communication.data.GetAttentionResponseData;
import com.elrimex.elrimex.communication.data.IsAttentionNewRequestData;
import com.elrimex.elrimex.communication.data.IsAttentionNewResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class GetAttentionTask {

    public static Observable<GetAttentionResponseData> getData(final int currentPage) {
        return Observable.create(new ObservableOnSubscribe<GetAttentionResponseData>() {
            @Override
            public void subscribe(ObservableEmitter<GetAttentionResponseData> emitter) throws Exception {
                ApiAccessor accessor = new ApiAccessor(App.instance, true);

                accessor.setReturnError(true);

                GetAttentionRequestData data = new GetAttentionRequestData();
                data.setUid(LoginUser.getUserId());
                data.setPage(currentPage);
                data.setPerPage(20);
                data.setDominCity(AppContent.getCityName());
                GetAttentionResponseData responseData = (GetAttentionResponseData) accessor.execute(data);

                // The status request is sent only when the page has at least one entry.
                if (responseData != null && responseData.getFans_list().size() > 0) {
                    ArrayList<Long> attendUids = new ArrayList<>();

                    for (int i = 0; i < responseData.getFans_list().size(); i++) {
                        attendUids.add(responseData.getFans_list().get(i).getUser().getUid());
                    }

                    IsAttentionNewRequestData isAttentionNewRequestData = new IsAttentionNewRequestData();
                    isAttentionNewRequestData.setAttendUids(attendUids);

                    IsAttentionNewResponseData isAttentionNewResponseData = (IsAttentionNewResponseData) accessor.execute(isAttentionNewRequestData);

                    if (isAttentionNewResponseData != null) {
                        HashMap<String, Integer> re_data = isAttentionNewResponseData.getRe_data();
                        if (re_data != null) {

                            for (int i = 0; i < responseData.getFans_list().size(); i++) {
                                // A user is flagged only when the map holds exactly 3 under the
                                // uid's string form. A missing key yields null, which the equals
                                // check turns into false.
                                responseData.getFans_list().get(i).getUser().setAttention(Integer.valueOf(3).equals(re_data.get(String.valueOf(responseData.getFans_list().get(i).getUser().getUid()))));
                            }

                        }

                    }

                }

                // Emits whatever setSuccess(true) returns, so success is set even when the status
                // lookup returned null or had no map.
                emitter.onNext(responseData == null ? new GetAttentionResponseData() : responseData.setSuccess(true));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


}
