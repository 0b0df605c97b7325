/*
 * Fetches the message setting for a user and, when asked, also checks whether a message can be
 * sent, merging both answers into one response on the io scheduler.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CanSendMsgRequestData;
import com.elrimex.elrimex.communication.data.CanSendMsgResponseData;
import com.elrimex.elrimex.communication.data.GetMessageSettingRequestData;
import com.elrimex.elrimex.communication.data.GetMessageSettingResponseData;
import com.elrimex.elrimex.communication.data.JSONRequestData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetMessageSettingTask {
	
	public Single<GetMessageSettingResponseData> getData(final long uid, final boolean sendMsg) {
		return Single.create((SingleOnSubscribe<GetMessageSettingResponseData>) e -> {
            final Accessor accessor = ApiAccessor.getAccessor();
            final JSONRequestData requestData = new GetMessageSettingRequestData();
            // A uid of zero or less leaves the uid unset, so the request goes out without one.
            if(uid > 0) {
                requestData.setUid(uid);
            }
            final GetMessageSettingResponseData messageSetting = (GetMessageSettingResponseData) accessor.execute(requestData);
            // The second request runs only for a positive uid, with sendMsg set and a setting
            // value of 1. It reuses the same accessor and copies the send flag and token onto the
            // setting.
            if(uid > 0 && sendMsg && messageSetting != null && messageSetting.getValue() == 1) {
                final CanSendMsgRequestData canSendMsgRequestData = new CanSendMsgRequestData();
                canSendMsgRequestData.setSendUid(String.valueOf(uid));
                final CanSendMsgResponseData canSendMsgResponseData = (CanSendMsgResponseData) accessor
                        .execute(canSendMsgRequestData);
                if(canSendMsgResponseData != null) {
                    messageSetting.setCan_send_msg(canSendMsgResponseData.isCan_send_msg());
                    messageSetting.setSend_token(canSendMsgResponseData.getSend_token());
                }
            }
            // A null setting becomes an empty response object; the send check never runs in that
            // case.
            e.onSuccess(messageSetting != null ? messageSetting : new GetMessageSettingResponseData());
        }).subscribeOn(Schedulers.io());
	}
}
