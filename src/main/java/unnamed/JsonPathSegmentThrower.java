/*
 * Throws JSONPathException reporting which path and segment failed, chaining the underlying cause
 * so its stack trace survives.
 */
package unnamed;

import com.alibaba.fastjson.JSONPathException;

public final class JsonPathSegmentThrower {
    public static void raise(Object path, Object segment, Throwable cause) {
        final String result = "jsonpath error, path " + path + ", segement " + segment;
        throw new JSONPathException(result, cause);
    }
}
