/*
 * Handles the TikTok option in the half-screen login dialog. It starts TikTok authorization
 * through LoginManager2's default-argument helper; mask 16 marks the fifth argument, passed as
 * null, as defaulted. It then reports a create_type_click event with type tiktok and screen size
 * half.
 */
package app.mine;

import android.view.View;

import analytics.event.Params;
import app.account.LoginManager2;
import app.report2.ReportManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class HalfTiktokLoginClickListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public HalfTiktokLoginClickListener(LoginDialog loginDialog) {
        this.dialog = loginDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        LoginManager2.authorizeTiktok$default(LoginManager2.getInstance(), this.dialog.activity, this.dialog.enterFrom, true, false, null, 16);
        String enterFrom = this.dialog.enterFrom;
        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "tiktok");
        params.put("screen_size", "half");
        ReportManager.onReport("create_type_click", params);
    }
}
