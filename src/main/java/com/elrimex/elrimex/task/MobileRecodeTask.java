/*
 * A fire-and-forget AsyncTask that sends the user and shop fields given to the constructor in one
 * request. The response is cast and then discarded, and the execute() arguments are ignored.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.MobileRequestData;
import com.elrimex.elrimex.communication.data.MobileResponseData;
import com.elrimex.elrimex.kotlin.App;

public class MobileRecodeTask extends AsyncTask<Object, Void, Void> {

    private final long uid;
    private final String username;
    private final String shopId;
    private final String shopName;
    private final long citySiteId;

    public MobileRecodeTask(long uid, String username, String shopId, String shopName, long citySiteId) {
        this.uid = uid;
        this.username = username;
        this.shopId = shopId;
        this.shopName = shopName;
        this.citySiteId = citySiteId;
    }

    @Override
    public Void doInBackground(Object... objects) {

        // A new accessor is created for each run rather than taken from ApiAccessor.getAccessor().
        final Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        MobileRequestData requestData = new MobileRequestData();
        requestData.setUid(uid);
        requestData.setUserName(username);
        requestData.setShopId(shopId);
        requestData.setShopName(shopName);
        requestData.setCitySiteId(citySiteId);
        // The cast still runs, so a response of another type would throw inside the background
        // thread. The value itself is never used.
        MobileResponseData responseData = (MobileResponseData) accessor.execute(requestData);
        return null;
    }
}
