/*
 * Throws IllegalArgumentException with prefix, value and a trailing character; suffixChar is cast
 * to char, so only its low 16 bits count.
 */
package unnamed;

public final class CharMessageThrower {
    public static void raise(String prefix, Object value, int suffixChar) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append((char) suffixChar).toString());
    }
}
