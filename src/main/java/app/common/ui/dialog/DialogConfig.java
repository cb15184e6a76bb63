/*
 * Holds a dialog's cancel flags; both default to true.
 */
package app.common.ui.dialog;

public class DialogConfig {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
}
