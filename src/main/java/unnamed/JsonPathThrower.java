/*
 * Throws JSONPathException without a cause; its message is the prefix with the value appended.
 */
package unnamed;

import com.alibaba.fastjson.JSONPathException;

public final class JsonPathThrower {
    public static void raise(String prefix, Object value) {
        final String result = new StringBuilder(prefix).append(value).toString();
        throw new JSONPathException(result);
    }
}
