/*
 * Shared click listener for the button of the below-minimum-age popup. It passes the click to the
 * click instrumentation agent, then exits the app through ActivityRecordManager.
 */
package app.mine.menu.items;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import app.activity.ActivityRecordManager;

public final class PopupCloseListener implements View.OnClickListener {
    public static final PopupCloseListener INSTANCE = new PopupCloseListener();

    @Override
    public final void onClick(View v) {
        ClickAgent.onClick(v);
        ActivityRecordManager.getInstance().exitApp();
    }
}
