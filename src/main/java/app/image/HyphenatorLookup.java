/*
 * A no-argument function singleton that returns the one shared Hyphenator for HyphenationHelper's
 * current pattern, building a TrieHyphenator on first request and keeping it in
 * HyphenatorRegistry's static cache.
 */
package app.image;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import reader.hyphen.Hyphenator;
import reader.hyphen.HyphenatorRegistry;
import reader.hyphen.TrieHyphenator;

public final class HyphenatorLookup extends Lambda implements Function0 {
    public static final HyphenatorLookup INSTANCE = new HyphenatorLookup();

    public HyphenatorLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        HyphenationHelper helper = HyphenationHelper.INSTANCE;
        HyphenatorRegistry.HyphenPattern pattern = HyphenationHelper.pattern;
        HashMap<HyphenatorRegistry.HyphenPattern, Hyphenator> cache = HyphenatorRegistry.cache;
        // create the hyphenator for this pattern once and share it
        if (cache.get(pattern) == null) {
            // Locking the cache and checking again means two threads that both saw no entry still
            // create only one hyphenator.
            synchronized (cache) {
                if (cache.get(pattern) == null) {
                    cache.put(pattern, new TrieHyphenator(pattern));
                }
            }
        }
        return cache.get(pattern);
    }
}
