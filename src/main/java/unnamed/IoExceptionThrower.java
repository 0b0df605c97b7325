/*
 * Throws a checked IOException whose message joins prefix and three values, so callers must
 * declare or handle it.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptionThrower {
    public static void raise(String prefix, Object first, Object second, Object third) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }
}
