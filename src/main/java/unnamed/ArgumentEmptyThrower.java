/*
 * Throws a bare IllegalArgumentException, with no message or cause, for any value passed.
 */
package unnamed;

public final class ArgumentEmptyThrower {
    public static void raise(Object value) {
        throw new IllegalArgumentException();
    }
}
