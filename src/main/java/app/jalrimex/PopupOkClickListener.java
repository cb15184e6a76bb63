/*
 * Shared click handler for the ineligible-age dialog's button. It records the click with
 * ClickAgent, then exits the app.
 */
package app.jalrimex;

import android.view.View;

import app.activity.ActivityRecordManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class PopupOkClickListener implements View.OnClickListener {
    public static final PopupOkClickListener INSTANCE = new PopupOkClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        ActivityRecordManager.getInstance().exitApp();
    }
}
