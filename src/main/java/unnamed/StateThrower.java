/*
 * Throws IllegalStateException whose message is the prefix followed directly by first and second.
 */
package unnamed;

public final class StateThrower {
    public static void raise(String prefix, Object first, Object second) {
        final String result = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(result);
    }
}
