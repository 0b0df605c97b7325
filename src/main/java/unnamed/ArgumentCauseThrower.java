/*
 * Throws IllegalArgumentException whose message is prefix, first and second concatenated, wrapping
 * the given cause.
 */
package unnamed;

public final class ArgumentCauseThrower {
    public static void raise(String prefix, Object first, Object second, Throwable cause) {
        final String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message, cause);
    }
}
