/*
 * Starts Google sign-in through LoginManager2 for the fragment's host activity when the option is
 * tapped, then reports a create_type_click event of type google with the fragment's entry source.
 */
package app.mine;

import android.view.View;

import app.account.LoginManager2;
import analytics.event.Params;
import app.report2.ReportManager;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

public class GoogleLoginClickListener2 implements View.OnClickListener {
    public final LoginFragment fragment;

    public GoogleLoginClickListener2(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // The same entry source is handed to the login flow and to the event, so both are tagged
        // alike.
        LoginManager2.getInstance().loginWithGoogle(this.fragment.getActivity(), this.fragment.enterFrom, false, true);
        String enterFrom = this.fragment.enterFrom;
        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "google");
        params.put("screen_size", "all");
        ReportManager.onReport("create_type_click", params);
    }
}
