/*
 * Throws a checked SQLException whose reason is the prefix followed by the value, so callers must
 * handle it.
 */
package unnamed;

import java.sql.SQLException;

public final class SqlExceptionThrower {
    public static void raise(String prefix, Object value) throws SQLException {
        final String result = new StringBuilder(prefix).append(value).toString();
        throw new SQLException(result);
    }
}
