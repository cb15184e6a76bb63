package app.style.view.attr;

/**
 * The handler of the app:rRadius layout attribute, as the store's layout factories name it when they
 * report that attribute as unsupported.
 */
public final class RoundCornerAttrParser {
    private RoundCornerAttrParser() {
    }
}
