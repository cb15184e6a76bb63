/*
 * Contract for a menu view told when it shows and dismisses.
 */
package app.reader.menu;

public interface ReaderMenuView {
    void onShow();

    void onDismiss();

    boolean isShowing();
}
