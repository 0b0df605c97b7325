/*
 * Throws IllegalStateException with prefix and four values concatenated in order, no separators
 * added between them.
 */
package unnamed;

public final class StateQuadThrower {
    public static void raise(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }
}
