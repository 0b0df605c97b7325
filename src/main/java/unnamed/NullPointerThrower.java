/*
 * Throws NullPointerException with an explicit message built from prefix, first and second.
 */
package unnamed;

public final class NullPointerThrower {
    public static void raise(String prefix, Object first, Object second) {
        throw new NullPointerException(new StringBuilder(prefix).append(first).append(second).toString());
    }
}
