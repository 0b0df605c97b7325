/*
 * Throws IllegalArgumentException with prefix, first and second joined into one message; null
 * arguments appear as "null".
 */
package unnamed;

public final class ArgumentPairThrower {
    public static void raise(String prefix, Object first, Object second) {
        final String result = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(result.toString());
    }
}
