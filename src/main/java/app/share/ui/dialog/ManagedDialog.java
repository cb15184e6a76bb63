/*
 * Minimal contract for a dialog that can be shown, dismissed and queried.
 */
package app.share.ui.dialog;

public interface ManagedDialog {

    void show();

    void dismiss();

    boolean isShowing();
}
