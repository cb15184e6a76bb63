/*
 * Parses a hyphen-separated language tag into language, script and region strings, each left as ""
 * when absent or invalid. The constructor reads subtags in order and stops at the first one that
 * fails its check, so later parts are never set after a failure. Validation relies on
 * isAlphabetic, which checks for ASCII letters only, and on setLanguage, which checks the language
 * subtag.
 */
package app.locale;

import java.util.Iterator;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageTag {
    public final String languageStr;

    public String language;

    public String region;

    public String script;

    /**
     * Null when the input has no hyphen. Otherwise it is left positioned after the last subtag the
     * constructor consumed, so any later subtags stay unread in it.
     */
    public Iterator<String> subtags;

    public LanguageTag(String languageStr) {
        Intrinsics.checkNotNullParameter(languageStr, "languageStr");
        this.languageStr = languageStr;
        this.language = "";
        this.script = "";
        this.region = "";
        // Empty input leaves language, script and region as "".
        if (!(languageStr == null || languageStr.length() == 0)) {
            if (!StringsKt.contains(languageStr, "-", false)) {
                // A single subtag is taken whole: "en" sets the language, while "e" or "en1"
                // leaves it "".
                setLanguage(languageStr);
            } else {
                Iterator<String> it = StringsKt.split(languageStr, new String[]{"-"}, false, 0).iterator();

                this.subtags = it;
                if (it != null) {
                    if (it.hasNext()) {
                        // If the first subtag is not a valid language, parsing stops, so "1x-US"
                        // yields no region either.
                        if (setLanguage(it.next())) {
                            String script = it.hasNext() ? it.next() : null;
                            boolean hasScript = false;
                            // A script is exactly four ASCII letters, such as "Hant" in
                            // "zh-Hant-TW".
                            if (!(script == null || script.length() == 0) && script.length() == 4 && isAlphabetic(script)) {
                                this.script = script;
                                hasScript = true;
                            }
                            // The region follows the script if there is one, else it is the second subtag.
                            String next = hasScript ? (it.hasNext() ? it.next() : null) : script;
                            if (next == null || next.length() == 0) {
                                return;
                            }
                            // A region is two letters ("US") or three digits ("419" in "es-419").
                            // Anything else returns early with region still "".
                            if (next.length() != 2 || !isAlphabetic(next)) {
                                if (next.length() != 3) {
                                    return;
                                }
                                int length = next.length();
                                int index = 0;
                                boolean allDigits = true;
                                while (true) {
                                    if (index >= length) {
                                        break;
                                    }

                                    char ch = next.charAt(index);
                                    // ':' directly follows '9', so this tests for an ASCII digit.
                                    if (!('0' <= ch && ch < ':')) {
                                        allDigits = false;
                                        break;
                                    }
                                    index++;
                                }
                                if (!allDigits) {
                                    return;
                                }
                            }

                            // For "zh-Hant-TW" this ends with language "zh", script "Hant" and
                            // region "TW".
                            this.region = next;

                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for an empty string, so callers check the length first. Non-ASCII letters such
     * as 'ñ' make it return false.
     */
    public final boolean isAlphabetic(String str) {
        boolean isLetter;
        int length = str.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                return true;
            }

            char ch = str.charAt(index);
            // '[' follows 'Z' and '{' follows 'z', so both ranges are closed at the last letter.
            isLetter = ('A' <= ch && ch < '[')
                    || ('a' <= ch && ch < '{');

            if (!isLetter) {
                return false;
            }
            index++;
        }

    }

    /**
     * Accepts 2 to 8 ASCII letters. On failure it returns false and keeps the previous language
     * value.
     */
    public final boolean setLanguage(String str) {
        boolean isEmpty;
        if (str != null) {
            isEmpty = str.length() == 0;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            int length = str.length();
            boolean validLength = false;
            if (2 <= length && length < 9) {
                validLength = true;
            }
            if (validLength && isAlphabetic(str)) {
                this.language = str;
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // For the example above, the output is "zh script=Hant region=TW}".
        StringBuilder builder = new StringBuilder().append(this.language);
        builder.append(" script=");
        builder.append(this.script);
        builder.append(" region=");
        builder.append(this.region);
        builder.append('}');
        return builder.toString();
    }
}
