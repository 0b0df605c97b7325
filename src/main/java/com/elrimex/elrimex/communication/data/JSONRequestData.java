package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;

/**
 * Base of the API requests. Its fields go out with every request: the signed-in user's token, the
 * city, the device id, and uid/simple where a request sets them. Null fields are not sent.
 */
public class JSONRequestData extends HttpRequestData {

    private String access_token;

    private String cityName;

    private String uid;

    private Boolean simple;

    private String device;

    public JSONRequestData() {
        String token = LoginUser.getToken();
        if (token != null && !token.isEmpty()) {
            access_token = token;
        }
        String city = AppContent.getCityName();
        if (city != null && !city.isEmpty()) {
            cityName = city;
        }
        String deviceId = AppContent.getDeviceID();
        if (deviceId != null && !deviceId.isEmpty()) {
            device = deviceId;
        }
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUid(long uid) {
        this.uid = String.valueOf(uid);
    }

    public boolean isSimple() {
        return simple != null && simple;
    }

    public void setSimple(boolean simple) {
        this.simple = simple;
    }

    public String getDevice() {
        return device;
    }
}
