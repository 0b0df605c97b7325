/*
 * Throws IllegalArgumentException whose message is the prefix followed by the long, e.g. "size: "
 * and 42 give "size: 42".
 */
package unnamed;

public final class LongIllegalArgThrower {
    public static void raise(String prefix, long number) {
        final String result = new StringBuilder(prefix).append(number).toString();
        throw new IllegalArgumentException(result);
    }
}
