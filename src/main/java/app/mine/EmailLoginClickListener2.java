/*
 * Handles a tap on the email sign-up option of a LoginFragment: it opens the web page whose
 * address comes from the second web URL config model, then reports a create_type_click event of
 * type email with the fragment's entry source.
 */
package app.mine;

import android.view.View;

import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.webview.bridge.WebUrlConfigHolder;
import analytics.event.Params;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

public class EmailLoginClickListener2 implements View.OnClickListener {
    public final LoginFragment fragment;

    public EmailLoginClickListener2(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // The page recorder carries the fragment's page context into the opened page; when none
        // can be found from the context, an empty recorder is passed so navigation still goes
        // ahead.
        PageRecorder pageRecordFromObject = AppUtils.getPageRecordFromObject(this.fragment.getContext());
        if (pageRecordFromObject == null) {
            pageRecordFromObject = new PageRecorder();
        }
        AppNavigator.openUrl$default(AppNavigator.INSTANCE, this.fragment.getContext(), WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getUrl(), pageRecordFromObject, null, false, 24);
        String enterFrom = this.fragment.enterFrom;
        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "email");
        params.put("screen_size", "all");
        ReportManager.onReport("create_type_click", params);
    }
}
