/*
 * Throws IllegalStateException whose message joins three values with no separator, chaining the
 * given throwable as its cause.
 */
package unnamed;

public final class StateCauseThrower {
    public static void raise(Object first, Object second, Object third, Throwable cause) {
        final String message = new StringBuilder().append(first).append(second).append(third).toString();
        throw new IllegalStateException(message, cause);
    }
}
