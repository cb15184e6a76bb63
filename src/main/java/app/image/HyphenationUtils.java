package app.image;

/**
 * HyphenationHelper under the name HyphTextView calls it by.
 */
public final class HyphenationUtils extends HyphenationHelper {
    private HyphenationUtils() {
    }
}
