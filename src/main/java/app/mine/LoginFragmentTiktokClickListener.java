/*
 * Handles the TikTok button on the full-screen LoginFragment. It starts TikTok login with the
 * fragment's activity and entry source, then reports a create_type_click event with type tiktok
 * and screen size all.
 */
package app.mine;

import android.view.View;

import app.account.LoginManager2;
import analytics.event.Params;
import app.report2.ReportManager;

import com.fenrivel.novel.pages.mine.LoginFragment;

import java.util.Objects;

public final class LoginFragmentTiktokClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginFragmentTiktokClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        // Throws a NullPointerException before any login starts if the listener was built without
        // a fragment.
        Objects.requireNonNull(loginFragment);
        // The two flags are passed as false, true here, the reverse of what the half-screen dialog
        // listeners pass.
        LoginManager2.getInstance().loginWithTiktok(loginFragment.getActivity(), loginFragment.enterFrom, false, true);
        String enterFrom = loginFragment.enterFrom;
        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "tiktok");
        params.put("screen_size", "all");
        ReportManager.onReport("create_type_click", params);
    }
}
