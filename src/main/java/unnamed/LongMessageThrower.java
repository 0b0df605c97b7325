/*
 * Throws IllegalArgumentException with prefix and long concatenated, producing the same type and
 * message as LongIllegalArgThrower.
 */
package unnamed;

public final class LongMessageThrower {
    public static void raise(String prefix, long number) {
        final String result = new StringBuilder(prefix).append(number).toString();
        throw new IllegalArgumentException(result.toString());
    }
}
