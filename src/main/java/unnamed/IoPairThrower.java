/*
 * Throws a checked IOException whose message is just first followed by second, with no prefix.
 */
package unnamed;

import java.io.IOException;

public final class IoPairThrower {
    public static void raise(Object first, Object second) throws IOException {
        throw new IOException(new StringBuilder().append(first).append(second).toString());
    }
}
