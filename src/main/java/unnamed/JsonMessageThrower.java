/*
 * Throws fastjson's unchecked JSONException whose message is the prefix followed by the value.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

public final class JsonMessageThrower {
    public static void raise(String prefix, Object value) {
        throw new JSONException(new StringBuilder(prefix).append(value).toString());
    }
}
