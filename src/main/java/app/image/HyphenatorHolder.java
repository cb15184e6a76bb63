package app.image;

/**
 * HyphenationHelper under the name the reader's text parser reads its hyphenator from.
 */
public final class HyphenatorHolder extends HyphenationHelper {
    private HyphenatorHolder() {
    }
}
