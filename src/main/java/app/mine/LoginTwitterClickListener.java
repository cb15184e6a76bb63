/*
 * Handles a tap on the Twitter login option. It passes the tap to the click agent, starts the
 * Twitter login through the login manager with the fragment's entry source, and reports a
 * create_type_click event.
 */
package app.mine;

import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;
import app.account.LoginManager2;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

public class LoginTwitterClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginTwitterClickListener(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        LoginManager2.getInstance().loginWithTwitter(fragment.getActivity(), fragment.enterFrom, false, true);
        String enterFrom = fragment.enterFrom;
        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "twitter");
        // screen_size is sent as "all" whatever the real screen is.
        params.put("screen_size", "all");
        ReportManager.report("create_type_click", params);
    }
}
