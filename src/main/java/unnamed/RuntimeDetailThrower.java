/*
 * Throws RuntimeException whose message is the prefix followed by the value's string form.
 */
package unnamed;

public final class RuntimeDetailThrower {
    public static void raise(String prefix, Object value) {
        final String result = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(result);
    }
}
