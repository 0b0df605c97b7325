/*
 * Fetches one medal group for a user and city as an RxJava Single, which runs the blocking request
 * on the io scheduler once subscribed.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetGroupMedalsRequestData;
import com.elrimex.elrimex.communication.data.GetGroupMedalsResponseData;
import com.elrimex.elrimex.model.MedalGroup;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetGroupMedalTask {
    public Single<MedalGroup> getData(final int medalGroupId, final long uid, final String cityName) {
        return Single.create((SingleOnSubscribe<MedalGroup>) e -> {

            GetGroupMedalsResponseData getGroupMedalsResponseData = (GetGroupMedalsResponseData) ApiAccessor.getAccessor()
                    .execute(new GetGroupMedalsRequestData(medalGroupId, uid, cityName));
            // dataTransform runs only when a reply carries a group, and it acts on that group
            // before the group is emitted.
            if (getGroupMedalsResponseData != null && getGroupMedalsResponseData.getGroup() != null) {
                //有返回，并且有勋章
                getGroupMedalsResponseData.getGroup().dataTransform();
            }

            // The group is emitted as the reply holds it; a null reply passes null to onSuccess.
            e.onSuccess(getGroupMedalsResponseData == null ? null : getGroupMedalsResponseData.getGroup());
        }).subscribeOn(Schedulers.io());
    }
}
