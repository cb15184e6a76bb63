/*
 * A null string and "" count as empty; "  " does not.
 */
package app.base.util;

/**
 * Plain string checks.
 */
public class StringHelper {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
