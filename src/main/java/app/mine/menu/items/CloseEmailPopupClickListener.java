/*
 * Cancel-button handler for the change-email dialog. It only reports a popup_click event with
 * clicked_content set to close.
 */
package app.mine.menu.items;

import android.view.View;

import app.report2.ReportManager;
import analytics.event.Params;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class CloseEmailPopupClickListener implements View.OnClickListener {
    /**
     * One shared instance serves every dialog, since the listener holds no state.
     */
    public static final CloseEmailPopupClickListener instance = new CloseEmailPopupClickListener();

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        Params params = new Params();
        params.put("popup_type", "change_email");
        params.put("clicked_content", "close");
        ReportManager.onReport("popup_click", params);
    }
}
