/*
 * Throws RuntimeException with prefix plus value as message and the supplied throwable chained as
 * its cause.
 */
package unnamed;

public final class RuntimeCauseThrower {
    public static void raise(String prefix, Object value, Throwable cause) {
        final String result = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(result, cause);
    }
}
