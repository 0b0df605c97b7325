/*
 * Throws IndexOutOfBoundsException with message prefix, index, middle text, then size, in that
 * order.
 */
package unnamed;

public final class IndexBoundsThrower {
    public static void raise(String prefix, int index, Object middle, int size) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(index).append(middle).append(size).toString());
    }
}
