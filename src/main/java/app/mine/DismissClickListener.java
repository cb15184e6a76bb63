/*
 * Click handler that first passes the click to ClickAgent instrumentation and then dismisses the
 * LoginDialog it was built with.
 */
package app.mine;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class DismissClickListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public DismissClickListener(LoginDialog loginDialog) {
        this.dialog = loginDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.dialog.dismiss();
    }
}
