/*
 * Throws IllegalArgumentException whose message interleaves prefix, firstIndex, middle,
 * secondIndex and suffix in that order, indices printed as decimal integers.
 */
package unnamed;

public final class IndexArgumentThrower {
    public static void raise(String prefix, int firstIndex, Object middle, int secondIndex, Object suffix) {
        final String message = new StringBuilder(prefix).append(firstIndex).append(middle).append(secondIndex).append(suffix).toString();
        throw new IllegalArgumentException(message);
    }
}
