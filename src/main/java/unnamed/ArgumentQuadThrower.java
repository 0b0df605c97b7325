/*
 * Throws IllegalArgumentException whose message is the prefix followed by the four values in
 * order, each in its string form.
 */
package unnamed;

public final class ArgumentQuadThrower {
    public static void raise(String prefix, Object first, Object second, Object third, Object fourth) {
        final String result = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(result);
    }
}
