// Stand-in server: builds the JSON envelopes of its answers.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The envelope the app reads: "error" -1 means success (JSONResponseData, BaseResult), any other
 * value is a business code with "error_description". Retrofit results also read "code" and
 * "message", and several read "status"/"data".
 */
final class Reply {
    private Reply() {
    }

    /** A success envelope that handlers fill with the fields of the response class. */
    static Map<String, Object> ok() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("error", -1);
        map.put("error_description", "");
        return map;
    }

    /** A success envelope for a write: also "code" 1 and "success" true, which callers test. */
    static Map<String, Object> done() {
        Map<String, Object> map = ok();
        map.put("code", 1);
        map.put("success", true);
        map.put("message", "ok");
        return map;
    }

    static Map<String, Object> error(long code, String description) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("error", code);
        map.put("error_description", description);
        map.put("code", code);
        map.put("message", description);
        return map;
    }

    /** Builds a map from alternating keys and values. */
    static Map<String, Object> of(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.min(all.size(), (page - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        return new ArrayList<>(all.subList(from, to));
    }
}
