/*
 * Throws IllegalArgumentException with the prefix, the float in Java's decimal form (1.5f prints
 * as 1.5), and the suffix.
 */
package unnamed;

public final class FloatArgumentThrower {
    public static void raise(String prefix, float number, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(number).append(suffix).toString());
    }
}
