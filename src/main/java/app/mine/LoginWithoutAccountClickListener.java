/*
 * Handles the TikTok button on the LoginWithoutAccountFragment. It starts TikTok login, then
 * reports a create_type_click event with type tiktok, screen size all and, when the fragment
 * supplies one, its page type.
 */
package app.mine;

import android.view.View;

import app.account.LoginManager2;
import analytics.event.Params;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.mine.LoginWithoutAccountFragment;

import java.util.Objects;

public final class LoginWithoutAccountClickListener implements View.OnClickListener {
    public final LoginWithoutAccountFragment fragment;

    public LoginWithoutAccountClickListener(LoginWithoutAccountFragment loginWithoutAccountFragment) {
        this.fragment = loginWithoutAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginWithoutAccountFragment loginWithoutAccountFragment = this.fragment;
        // Throws a NullPointerException before any login starts if no fragment was given.
        Objects.requireNonNull(loginWithoutAccountFragment);
        LoginManager2.getInstance().loginWithTiktok(loginWithoutAccountFragment.getActivity(), loginWithoutAccountFragment.enterFrom, false, true);
        String enterFrom = loginWithoutAccountFragment.enterFrom;
        String pageType = loginWithoutAccountFragment.getPageType();
        Params params = AppUtils.paramsOf("enter_from", enterFrom, "type", "tiktok");
        params.put("screen_size", "all");
        // A null or empty page type is left out of the event entirely, rather than sent as a blank
        // value.
        if (!(pageType == null || pageType.length() == 0)) {
            params.put("page_type", pageType);
        }
        ReportManager.onReport("create_type_click", params);
    }
}
