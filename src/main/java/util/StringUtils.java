/*
 * Joins its arguments with Java's + operator, so a null argument prints as "null"; concat takes
 * the prefix second but puts it first.
 */
package util;

/** String concatenation helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** prefix followed by value. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat2(String first, Object second) {
        return first + second;
    }

    public static String concat3(String first, Object second, String third) {
        return first + second + third;
    }
}
