// Stand-in for the SDK text helper (util.text.TextHelper), written from its callers.
package util.text;

public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
