/*
 * Shared click handler for the guide's open button: it asks the manager to switch multi-network on
 * and stores wifi_lte_local_switch as true, so isWifiLteSwitchOn returns true from then on. It
 * then reports an open click.
 */
package novel.weaknetopt;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class GuideOpenListener implements View.OnClickListener {
    public static final GuideOpenListener INSTANCE = new GuideOpenListener();

    public GuideOpenListener() {
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        WeakNetOptManager.INSTANCE.switchMultiNetwork(true);
        WeakNetOptManager.INSTANCE.getPreferences().edit().putBoolean("wifi_lte_local_switch", true).apply();
        WeakNetOptManager.popupReporter.reportClick(true);
    }
}
