/*
 * Callback pair that KeyboardWatcher calls, each with the positive pixel change in visible height
 * that crossed its threshold.
 */
package app.image;

public interface KeyboardVisibilityListener {
    void onKeyboardShown(int keyboardHeight);
    void onKeyboardHidden(int keyboardHeight);
}
