package app.image;

/**
 * HyphenationHelper under the name the reader's component factory reads its hyphenator from.
 */
public final class HyphenPatternLoader extends HyphenationHelper {
    public static final HyphenPatternLoader INSTANCE = new HyphenPatternLoader();

    private HyphenPatternLoader() {
    }
}
