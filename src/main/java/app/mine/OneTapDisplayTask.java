/*
 * One-tap login callback for the Me page that, when asked whether to intercept, stores the shown
 * count plus one and turns one-tap off for the fragment; it never intercepts.
 */
package app.mine;

import app.account.AccountManager2;
import app.onetap.login.OneTapLogin;
import com.fenrivel.novel.pages.mine.MineFragmentV3;

public final class OneTapDisplayTask extends OneTapLogin.LoginCallback {
    public final int count;
    public final MineFragmentV3 fragment;

    public OneTapDisplayTask(int i, MineFragmentV3 mineFragmentV3) {
        this.count = i;
        this.fragment = mineFragmentV3;
    }

    @Override
    public boolean shouldIntercept() {
        // For example, built with count 2, it stores 3 under onetap_display_in_me_page_count.
        AccountManager2.getInstance().getPreferences().edit().putInt("onetap_display_in_me_page_count", this.count + 1).apply();
        this.fragment.isOnetapAllowed = false;
        return false;
    }
}
