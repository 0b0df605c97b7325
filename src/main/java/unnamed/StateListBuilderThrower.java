/*
 * Appends ", " and the value to the caller's builder, which stays changed, then throws
 * IllegalStateException; "[a" with "b" gives "[a, b".
 */
package unnamed;

public final class StateListBuilderThrower {
    public static void raise(StringBuilder builder, Object value) {
        builder.append(", ");
        builder.append(value);
        final String result = builder.toString().toString();
        throw new IllegalStateException(result);
    }
}
