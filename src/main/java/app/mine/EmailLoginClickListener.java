/*
 * Handles the email option in the half-screen login dialog. It opens the email login web page with
 * a page record tagged with the entry source and a "vip" origin, then reports a create_type_click
 * event of type email. The page record comes from the dialog's context when one is attached there;
 * otherwise a new one is used.
 */
package app.mine;

import android.content.Context;
import android.view.View;

import analytics.event.Params;
import app.navigation.AppNavigator;
import app.page.PageRecordUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.webview.bridge.WebUrlConfigHolder;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class EmailLoginClickListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public EmailLoginClickListener(LoginDialog loginDialog) {
        this.dialog = loginDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        PageRecorder pageRecordFromObject = PageRecordUtils.getPageRecordFromObject(this.dialog.getContext());
        // A context with no page record still gets a new recorder, so the extra info written below
        // always has a target.
        if (pageRecordFromObject == null) {
            pageRecordFromObject = new PageRecorder();
        }
        String str = this.dialog.enterFrom;
        boolean hasEnterFrom = true;
        if (str == null || str.length() == 0) {
            hasEnterFrom = false;
        }
        // A null or empty enterFrom becomes vip_purchase only for the page record; the reported
        // event further down still uses the raw dialog value, which may be null or empty.
        if (!hasEnterFrom) {
            str = "vip_purchase";
        }
        pageRecordFromObject.extraInfo.put("enter_from", str);
        pageRecordFromObject.extraInfo.put("from", "vip");
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        Context context = this.dialog.getContext();
        WebUrlConfigHolder webUrlConfigHolder = WebUrlConfigHolder.instance;
        AppNavigator.openWebPage$default(appNavigator, context, WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getEmailLoginUrl(), pageRecordFromObject, null, false, 24);
        String enterFrom = this.dialog.enterFrom;
        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "email");
        params.put("screen_size", "half");
        ReportManager.onReport("create_type_click", params);
    }
}
