/*
 * Throws AssertionError whose detail message is the prefix followed by the value.
 */
package unnamed;

public final class AssertionErrorThrower {
    public static void raise(String prefix, Object value) {
        throw new AssertionError(new StringBuilder(prefix).append(value).toString());
    }
}
