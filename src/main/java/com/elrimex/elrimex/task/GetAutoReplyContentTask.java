/*
 * Returns a Single that runs on the io scheduler. It loads a user's auto-reply content and, when
 * that is non-null, fetches the same user's profile to attach the avatar. Both calls run in order
 * through one accessor from ApiAccessor.getAccessor(). getData is an instance method, so callers
 * need an object of this class.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAutoReplyContentRequestData;
import com.elrimex.elrimex.communication.data.GetAutoReplyContentResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.JSONRequestData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetAutoReplyContentTask {

    public Single<GetAutoReplyContentResponseData> getData(final long uid) {
        return Single.create(new SingleOnSubscribe<GetAutoReplyContentResponseData>() {
            @Override
            public void subscribe(SingleEmitter<GetAutoReplyContentResponseData> emitter) throws Exception {
                Accessor accessor = ApiAccessor.getAccessor();
                JSONRequestData data = new GetAutoReplyContentRequestData();
                data.setUid(uid);
                GetAutoReplyContentResponseData responseData = (GetAutoReplyContentResponseData) accessor.execute(data);

                if (responseData != null) {
                    GetHisInfoRequestData getHisInfoRequestData = new GetHisInfoRequestData();
                    getHisInfoRequestData.setUids(String.valueOf(uid));
                    GetHisInfoResponseData getHisInfoResponseData = (GetHisInfoResponseData) accessor.execute(getHisInfoRequestData);
                    // Defaults to an empty string, so the avatar is always set when content
                    // exists. This holds even if the profile lookup returns null, has no users map
                    // or lacks this uid.
                    String avatar = "";
                    if (getHisInfoResponseData != null && getHisInfoResponseData.getUsers() != null) {
                        // The users map is keyed by the uid's decimal string, the same form sent
                        // through setUids.
                        GetHisInfoResponseData.Hisuid hisInfo = getHisInfoResponseData.getUsers().get(String.valueOf(uid));
                        if (hisInfo != null) {
                            avatar = hisInfo.getAvatar();
                        }
                    }
                    responseData.setAvatar(avatar);
                }
                // A null content response becomes an empty response object instead of an error.
                emitter.onSuccess(responseData == null ? new GetAutoReplyContentResponseData() : responseData.setSuccess(true));
            }
        }).subscribeOn(Schedulers.io());
    }

}
