/*
 * Throws an AssertionError carrying no detail message, so the method never returns normally.
 */
package unnamed;

public final class AssertionThrower {
    public static void raise() {
        throw new AssertionError();
    }
}
