/*
 * Response that keeps the body as an org.json JSONObject, filled through its setter, for callers
 * that read keys directly.
 */
package com.elrimex.elrimex.communication.data;

import org.json.JSONObject;

public class OpenResponseData extends JSONResponseData {
    private JSONObject jsonObject;

    public OpenResponseData() {
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
