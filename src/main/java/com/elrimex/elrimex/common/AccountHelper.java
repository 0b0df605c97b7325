/*
 * Keeps the signed-in user's local data up to date through two independent operations. update()
 * reads the token on the calling thread and fetches the profile on an AsyncTask. On success it
 * writes the profile to shared preferences and to the user table through DaoUtil. saveJoinedForum
 * stores a MyFidData row keyed by city and forum id, stamped with the current time.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.util.LoggerUtil;

import java.sql.SQLException;
import java.util.Date;

/**
 * The signed-in user's local data: refreshes the profile after the account changed, and records
 * the forums the user joined.
 */
public class AccountHelper {

    /**
     * Optional. When it is not set, update() falls back to App.instance.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /** Fetches the user's profile again and stores it. */
    public void update() {
        // The application context is used so the background task does not keep a screen
        // referenced.
        final Context ctx = context != null ? context.getApplicationContext() : App.instance;
        // The token is read before the task starts, so the request uses the token in effect when
        // update() was called.
        final String token = LoginUser.getToken();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                GetMyInfoRequestData request = new GetMyInfoRequestData();
                request.setAccess_token(token);
                GetMyInfoResponseData info = (GetMyInfoResponseData) new ApiAccessor(ctx, false).execute(request);
                // Only an error value of -1 counts as success. A null response or any other value
                // leaves the stored profile untouched.
                if (info != null && info.getError() == -1) {
                    DaoUtil.setSpUserInfo(info);
                    DaoUtil.createUserDao(info);
                }
                return null;
            }
        }.execute();
    }

    /** Records that the user joined forum fid of the city (key "city_fid"). */
    public void saveJoinedForum(long fid, String cityName) {
        try {
            MyFidDao dao = new MyFidDao(App.mDatabaseHelper);
            MyFidData entity = new MyFidData();
            // For example, fid 12 in a city named "cityA" gives the key "cityA_12".
            entity.setFid(cityName + "_" + fid);
            entity.setTime(new Date().getTime());
            dao.createIfNotExists(entity);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }
}
