package stacktrace;

/**
 * Writes a stack as text, one "\tat frame" line a frame.
 */
public class StackTraceFormatter {

    public static String format(StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                builder.append("\tat ").append(element).append('\n');
            }
        }
        return builder.toString();
    }
}
