/*
 * Shared click handler for the under-age confirm button: it records the click with ClickAgent,
 * then exits the app through ActivityRecordManager.
 */
package app.profile.helper;

import android.view.View;

import app.activity.ActivityRecordManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class ConfirmClickListener implements View.OnClickListener {
    public static final ConfirmClickListener INSTANCE = new ConfirmClickListener();

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        ActivityRecordManager.getInstance().exitApp();
    }
}
