/*
 * Throws IllegalArgumentException with message prefix + count + " parts: " + parts + " in " +
 * source, so count 3 reads "...3 parts: ...".
 */
package unnamed;

public final class PartsCountThrower {
    public static void raise(String prefix, int count, Object parts, Object source) {
        final String result = new StringBuilder(prefix).append(count).append(" parts: ").append(parts).append(" in ").append(source).toString();
        throw new IllegalArgumentException(result);
    }
}
