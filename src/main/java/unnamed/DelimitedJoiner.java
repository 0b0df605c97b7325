/*
 * Joins the elements with the delimiter between neighbours, e.g. {"a","b","c"} with ", " gives "a,
 * b, c"; an empty array gives "" and null elements appear as "null".
 */
package unnamed;

public final class DelimitedJoiner {
    public static String join(CharSequence delimiter, CharSequence[] elements) {
        if (delimiter == null) {
            // A null delimiter is reported through NullCastReporter before anything is built.
            NullCastReporter.raise("delimiter");
            return null;
        }
        final StringBuilder stringBuilder = new StringBuilder();
        if (elements.length > 0) {
            stringBuilder.append(elements[0]);
            for (int i = 1; i < elements.length; ++i) {
                stringBuilder.append(delimiter);
                stringBuilder.append(elements[i]);
            }
        }
        return stringBuilder.toString();
    }
}
