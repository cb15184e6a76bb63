package share.request.parse;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the token parse lock: set while a token request is in flight, so the clipboard is not read
 * again until the request ends.
 */
public class TokenParseManager {
    public volatile boolean parsing;

    /** The first match of the pattern in the text, or null when nothing matches or the pattern is bad. */
    public String matchToken(String text, String regex) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(regex)) {
            return null;
        }
        try {
            Matcher matcher = Pattern.compile(regex).matcher(text);
            if (matcher.find()) {
                return matcher.group();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class Holder {
        public static final TokenParseManager instance = new TokenParseManager();
    }
}
