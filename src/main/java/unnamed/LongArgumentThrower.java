/*
 * Throws IllegalArgumentException built from prefix, the long as a decimal number, and a trailing
 * suffix value.
 */
package unnamed;

public final class LongArgumentThrower {
    public static void raise(String prefix, long number, Object suffix) {
        final String result = new StringBuilder(prefix).append(number).append(suffix).toString();
        throw new IllegalArgumentException(result.toString());
    }
}
