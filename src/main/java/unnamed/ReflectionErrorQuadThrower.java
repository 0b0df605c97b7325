/*
 * Throws KotlinReflectionInternalError whose message is prefix, three values and a closing ')'
 * appended last, e.g. "f(" then "a", ", ", "b" gives "f(a, b)".
 */
package unnamed;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ReflectionErrorQuadThrower {
    public static void raise(String prefix, Object first, Object second, Object third) {
        final String result = new StringBuilder(prefix).append(first).append(second).append(third).append(')').toString();
        throw new KotlinReflectionInternalError(result);
    }
}
