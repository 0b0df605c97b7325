/*
 * Throws RejectedExecutionException whose message is first followed by second, with nulls shown as
 * "null".
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class RejectedExecutionThrower {
    public static void raise(Object first, Object second) {
        final String message = "" + first + second;
        throw new RejectedExecutionException(message);
    }
}
