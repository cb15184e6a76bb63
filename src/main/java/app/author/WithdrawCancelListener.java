/*
 * Click handler for the withdraw dialog's cancel button. It records the click with ClickAgent and
 * dismisses the dialog without starting a withdrawal.
 */
package app.author;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class WithdrawCancelListener implements View.OnClickListener {
    public final WithdrawDialog dialog;

    public WithdrawCancelListener(WithdrawDialog withdrawDialog) {
        this.dialog = withdrawDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.dialog.dismiss();
    }
}
