package app.hybrid.kit;

/**
 * A part of a hybrid page that its container finds by type: the page, popup and activity
 * callbacks and hosts all are one.
 */
public interface PickerOptions {
}
