/*
 * Renders a throwable's printed stack trace, causes included, as one string.
 */
package app.melveren.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Throwable helpers.
 */
public class ThrowableUtils {

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // The trace goes into the StringWriter, not to the console.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
