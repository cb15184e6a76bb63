package app.image;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import reader.hyphen.Hyphenator;
import reader.hyphen.HyphenatorRegistry;

/**
 * Hyphenation for text views and the reader: the pattern set in use (Indonesian, the language the
 * reader hyphenates for), its shared hyphenator made on first use, and soft-hyphen insertion.
 */
public class HyphenationHelper {
    public static final HyphenationHelper INSTANCE = new HyphenationHelper();
    public static final HyphenatorRegistry.HyphenPattern pattern = new HyphenatorRegistry.HyphenPattern("id");
    public static final Lazy mHyphenPattern$delegate = LazyKt.lazy(HyphenatorLookup.INSTANCE);
    public static final Lazy mHyphenPattern = mHyphenPattern$delegate;

    protected HyphenationHelper() {
    }

    /**
     * Puts a soft hyphen (U+00AD) at each break the hyphenator allows inside runs of Latin
     * letters; everything else is kept as it is.
     */
    public final String hyphenate(String text) {
        Hyphenator hyphenator = (Hyphenator) mHyphenPattern.getValue();
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int end = i;
            while (end < text.length() && app.reader.util.PunctuationWrap.isLatinLetter(text.charAt(end))) {
                end++;
            }
            if (end == i) {
                sb.append(text.charAt(i));
                i++;
                continue;
            }
            List<String> parts = hyphenator.hyphenate(text.substring(i, end));
            for (int k = 0; k < parts.size(); k++) {
                if (k > 0) {
                    sb.append('\u00ad');
                }
                sb.append(parts.get(k));
            }
            i = end;
        }
        return sb.toString();
    }
}
