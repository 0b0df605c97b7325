/*
 * Throws IllegalArgumentException naming two conflicting charsets and the target, each wrapped in
 * double quotes in the message.
 */
package unnamed;

public final class CharsetConflictThrower {
    public static void raise(Object firstCharset, Object secondCharset, Object target) {
        throw new IllegalArgumentException("Multiple charsets defined: \"" + firstCharset + "\" and: \"" + secondCharset + "\" for: \"" + target + "\"");
    }
}
