/*
 * Throws RuntimeException carrying the given message unchanged; a null message is accepted.
 */
package unnamed;

public final class RuntimeMessageThrower {
    public static void raise(String message) {
        throw new RuntimeException(message);
    }
}
