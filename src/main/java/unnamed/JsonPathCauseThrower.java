/*
 * Throws JSONPathException with the prefix followed by the value as message, keeping the given
 * cause attached for stack traces.
 */
package unnamed;

import com.alibaba.fastjson.JSONPathException;

public final class JsonPathCauseThrower {
    public static void raise(String prefix, Object value, Throwable cause) {
        final String result = new StringBuilder(prefix).append(value).toString();
        throw new JSONPathException(result, cause);
    }
}
