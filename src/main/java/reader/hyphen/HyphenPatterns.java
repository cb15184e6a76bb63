package reader.hyphen;

import java.util.HashMap;
import java.util.Map;

/**
 * Hyphenation pattern sets for {@link TrieHyphenator}.
 */
public final class HyphenPatterns {

    private HyphenPatterns() {
    }

    /**
     * One language's patterns: for each pattern length, the patterns of that length concatenated.
     */
    public static class Data {

        public final Map<Integer, String> patterns;

        public Data(Map<Integer, String> patterns) {
            this.patterns = patterns != null ? patterns : new HashMap<Integer, String>();
        }
    }
}
