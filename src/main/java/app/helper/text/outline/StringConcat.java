package app.helper.text.outline;

import app.util2.AppUtils;

/** The string building helpers of app.util2.AppUtils under the names the search callbacks use. */
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder newBuilder(String str) {
        return AppUtils.newStringBuilder(str);
    }

    /** Appends the throwable's message to sb and returns the text. */
    public static String appendThrowable(Throwable th, StringBuilder sb) {
        return AppUtils.appendErrorMessage(th, sb);
    }
}
