package app.attribute.image.fresco;

/**
 * The handler of the app:frescoImageViewTag layout attribute, as the store's layout factories name it when they
 * report that attribute as unsupported.
 */
public final class FrescoImageViewTagAttr {
    private FrescoImageViewTagAttr() {
    }
}
