package com.elrimex.elrimex.common;

import com.google.gson.Gson;

/**
 * The one Gson the app parses and writes its JSON with.
 */
public class GsonUtil {

    private static volatile Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonUtil.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
