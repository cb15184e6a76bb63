package app.style.widget.attr;

/**
 * The handler of the app:scene layout attribute, as the store's layout factories name it when they
 * report that attribute as unsupported.
 */
public final class SceneStyleApplier {
    private SceneStyleApplier() {
    }
}
