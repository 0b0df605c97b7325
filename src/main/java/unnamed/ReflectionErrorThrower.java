/*
 * Throws Kotlin reflection's internal error type with a message made of the prefix followed by the
 * value's string form.
 */
package unnamed;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ReflectionErrorThrower {
    public static void raise(String prefix, Object value) {
        final String result = new StringBuilder(prefix).append(value).toString();
        throw new KotlinReflectionInternalError(result);
    }
}
