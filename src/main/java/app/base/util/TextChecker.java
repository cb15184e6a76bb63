package app.base.util;

import android.text.TextUtils;

/**
 * Text checks for the reader widgets.
 */
public final class TextChecker {

    private TextChecker() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
