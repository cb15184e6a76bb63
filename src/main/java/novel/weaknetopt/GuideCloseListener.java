/*
 * Shared click handler for the guide's close button: it forwards the click to ClickAgent, then
 * reports a popup click with content close.
 */
package novel.weaknetopt;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class GuideCloseListener implements View.OnClickListener {
    public static final GuideCloseListener INSTANCE = new GuideCloseListener();

    public GuideCloseListener() {
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        WeakNetOptManager.popupReporter.reportClick(false);
    }
}
