/*
 * Opens the phone login route from a LoginFragment, then reports a create_type_click event of type
 * phone with the fragment's entry source.
 */
package app.mine;

import android.view.View;

import app.login.phone.account.LoginStateHolder;
import analytics.event.Params;
import app.report2.ReportManager;
import app.router.RouteBuilder;
import app.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

public class PhoneLoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public PhoneLoginClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        RouteBuilder routeBuilder = Router.build(this.fragment.getContext(), "//phoneLogin");
        // Sign-up is put first only when the last recorded result is exactly Boolean.FALSE; a null
        // or true result opens the screen with it off.
        boolean signUpFirst = Boolean.FALSE.equals(LoginStateHolder.lastResult);
        routeBuilder.intent.putExtra("bundle_is_sign_up_first", signUpFirst);
        // The extra is set on the intent before open, so the launched screen receives it.
        routeBuilder.open();
        String enterFrom = this.fragment.enterFrom;
        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "phone");
        params.put("screen_size", "all");
        ReportManager.onReport("create_type_click", params);
    }
}
