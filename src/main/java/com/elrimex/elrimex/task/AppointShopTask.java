/*
 * Submits a shop appointment on a worker thread and hands the response to the callback. The shop
 * id, mobile, date and source page always go into the request. Community, name and code are set
 * only when they are non-empty.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AppointShopRequestData;
import com.elrimex.elrimex.communication.data.AppointShopResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class AppointShopTask extends
        AsyncTask<Object, Void, AppointShopResponseData> {

    private final String shopId;
    private final String mobile;
    private final String date;
    private final String fromPage;
    private final String community;
    private final String name;
    private final String code;
    /**
     * The callback is called without a null check in onPostExecute, so callers must supply one.
     */
    private final TaskCallBack callBack;

    public AppointShopTask(final String shopId, final String mobile,
                           final String date, final String fromPage, final String community,
                           final String name, final String code, final TaskCallBack callBack) {
        super();
        this.shopId = shopId;
        this.mobile = mobile;
        this.date = date;
        this.fromPage = fromPage;
        this.community = community;
        this.name = name;
        this.code = code;
        this.callBack = callBack;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public AppointShopResponseData doInBackground(Object... params) {
        Accessor<IRequestData, IResponseData> access = new ApiAccessor(App.instance);
        AppointShopRequestData appointShopRequestData = new AppointShopRequestData();
        appointShopRequestData.setShopId(shopId);
        appointShopRequestData.setMobile(mobile);
        appointShopRequestData.setDate(date);
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the field unset on
        // the request.
        if (!TextUtils.isEmpty(community)) {
            appointShopRequestData.setCommunity(community);
        }
        if (!TextUtils.isEmpty(name)) {
            appointShopRequestData.setName(name);
        }
        if (!TextUtils.isEmpty(code)) {
            appointShopRequestData.setCode(code);
        }
        // fromPage is set without a check, so a null or empty value is passed through as given.
        appointShopRequestData.setFromPage(fromPage);
        return (AppointShopResponseData) access
                .execute(appointShopRequestData);
    }

    @Override
    public void onPostExecute(AppointShopResponseData result) {
        super.onPostExecute(result);
        // The response is passed to the callback unchecked and may be null. A null callBack here
        // throws NullPointerException on the main thread.
        callBack.onTaskDataCallback(result);
    }

}
