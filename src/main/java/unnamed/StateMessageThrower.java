/*
 * Throws IllegalStateException whose message is the prefix with the value's string form appended.
 */
package unnamed;

public final class StateMessageThrower {
    public static void raise(String prefix, Object value) {
        final String result = new StringBuilder(prefix).append(value).toString().toString();
        throw new IllegalStateException(result);
    }
}
