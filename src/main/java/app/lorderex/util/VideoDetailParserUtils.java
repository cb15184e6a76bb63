/*
 * Exposes defaultIndex, a 0 assigned in the static initializer, which runs when the class is first
 * accessed.
 */
package app.lorderex.util;

import android.text.TextUtils;

public class VideoDetailParserUtils {
    static {
        defaultIndex = 0;
        if (TextUtils.isEmpty("VideoDetailParserUtils")) {
            throw new NullPointerException("tag is null");
        }
        new StringBuilder("LordeRex-").append("VideoDetailParserUtils").toString();
    }

    public static final int defaultIndex;
}
