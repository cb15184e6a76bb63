/*
 * Finishes the held account activity on click; the view is handed to ClickAgent first, so the tap
 * is recorded even though the screen then closes.
 */
package app.mine.about;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.AccountActivity;

public final class AccountFinishListener implements View.OnClickListener {

    public final AccountActivity accountActivity;

    public AccountFinishListener(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        accountActivity.finish();
    }
}
