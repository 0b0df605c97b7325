package com.elrimex.elrimex.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether a text is well-formed JSON (an object or an array), e.g. a downloaded config file.
 */
public class JsonValidator {

    public static boolean validate(String text) {
        if (text == null) return false;
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                new JSONObject(t);
                return true;
            }
            if (t.startsWith("[")) {
                new JSONArray(t);
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
