/*
 * Throws JSONException whose message is the prefix followed by three values; it is unchecked, so
 * no throws clause is needed.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

public final class JsonTripleThrower {
    public static void raise(String prefix, Object first, Object second, Object third) {
        final String result = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new JSONException(result);
    }
}
