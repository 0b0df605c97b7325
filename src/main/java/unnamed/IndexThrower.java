/*
 * Throws IndexOutOfBoundsException whose message is the prefix followed by the decimal index.
 */
package unnamed;

public final class IndexThrower {
    public static void raise(String prefix, int index) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(index).toString());
    }
}
