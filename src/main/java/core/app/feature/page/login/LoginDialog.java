/*
 * Wraps one app.mine.LoginDialog, created in the constructor from the activity and enterFrom, and
 * passes show, isShowing and dismiss straight to that same instance.
 */
package core.app.feature.page.login;

import android.app.Activity;

/**
 * The login dialog (app.mine.LoginDialog, default theme) opened from enterFrom.
 */
public class LoginDialog {
    private final app.mine.LoginDialog dialog;

    public LoginDialog(Activity activity, String enterFrom) {
        this.dialog = new app.mine.LoginDialog(activity, enterFrom, 0, 4);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
