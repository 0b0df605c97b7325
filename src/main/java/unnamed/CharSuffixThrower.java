/*
 * Throws IllegalArgumentException built from prefix, three values and one closing character taken
 * from the low 16 bits of suffixChar.
 */
package unnamed;

public final class CharSuffixThrower {
    public static void raise(String prefix, Object first, Object second, Object third, int suffixChar) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char) suffixChar).toString());
    }
}
