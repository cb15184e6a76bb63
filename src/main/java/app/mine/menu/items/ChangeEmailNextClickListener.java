/*
 * Handles the Next button of the change-email confirm dialog built by EmailItem. It opens the
 * configured change-email web page with the page recorder from EmailItem.buildExtras, then reports
 * a popup_click event with clicked_content set to next.
 */
package app.mine.menu.items;

import android.view.View;

import analytics.event.Params;

import app.navigation.AppNavigator;
import app.report2.ReportManager;
import app.webview.bridge.WebUrlConfigHolder;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class ChangeEmailNextClickListener implements View.OnClickListener {

    public final EmailItem owner;

    public ChangeEmailNextClickListener(EmailItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // ClickAgent is told about the click before any navigation or reporting happens.
        ClickAgent.onClick(view);
        AppNavigator.openUrl$default(AppNavigator.INSTANCE, owner.context,
                WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getChangeEmailUrl(), EmailItem.buildExtras(owner),  null,  false, 24);
        Params params = new Params();
        params.put("popup_type", "change_email");
        params.put("clicked_content", "next");
        ReportManager.onReport("popup_click", params);
    }
}
