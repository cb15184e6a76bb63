/*
 * Handles the Google option in the half-screen login dialog. It starts Google login through
 * LoginManager2 with the dialog's activity and entry source, then reports a create_type_click
 * event with type google and screen size half.
 */
package app.mine;

import android.view.View;

import analytics.event.Params;
import app.account.LoginManager2;
import app.report2.ReportManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class GoogleLoginClickListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public GoogleLoginClickListener(LoginDialog loginDialog) {
        this.dialog = loginDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        LoginManager2.getInstance().loginWithGoogle(this.dialog.activity, this.dialog.enterFrom, true, false);
        String enterFrom = this.dialog.enterFrom;
        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "google");
        params.put("screen_size", "half");
        ReportManager.onReport("create_type_click", params);
    }
}
