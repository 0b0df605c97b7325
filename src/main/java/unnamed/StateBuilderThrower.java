/*
 * Appends value to the caller's builder, mutating it, then throws IllegalStateException with the
 * builder's full text.
 */
package unnamed;

public final class StateBuilderThrower {
    public static void raise(StringBuilder builder, Object value) {
        builder.append(value);
        final String result = builder.toString();
        throw new IllegalStateException(result);
    }
}
