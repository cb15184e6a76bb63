/*
 * When its FallbackObserver source completes empty, reads four author red-dot flags from the
 * "author_module" preferences. Each flag stored as false turns on the matching in-memory dot on
 * AuthorHelper. A stored "key_author_red_dot" first forces the other three keys to true, so in
 * that case no dot is raised. Dots are announced through local broadcasts.
 */
package app.author;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.AccountManager2;
import app.rx.main.FallbackObserver;
import com.fenrivel.baselib.base.BaseApplication;

public final class AuthorRedDotHelper extends FallbackObserver<String> {
    public AuthorRedDotHelper() {
        // The string passed to the FallbackObserver constructor is "AuthorBusinessHelper".
        super("AuthorBusinessHelper");
    }

    @Override
    public void onEmpty() {
        AuthorHelper authorHelper = AuthorHelper.INSTANCE;
        boolean authorRedDot = authorHelper.getAuthorPrefs().getBoolean("key_author_red_dot", false);
        boolean writerCenterRedDot = authorHelper.getAuthorPrefs().getBoolean("key_writer_center_red_dot", false);
        boolean becomeWriterRedDot = authorHelper.getAuthorPrefs().getBoolean("key_become_writer_red_dot", false);
        boolean meTabRedDot = authorHelper.getAuthorPrefs().getBoolean("key_become_writer_me_tab_red_dot", false);
        // Each key is written through its own apply() call, so the writes are asynchronous. The
        // local variables are updated as well, so the decisions below use the new values without
        // reading them back.
        if (authorRedDot) {
            authorHelper.getAuthorPrefs().edit().putBoolean("key_writer_center_red_dot", true).apply();
            authorHelper.getAuthorPrefs().edit().putBoolean("key_become_writer_red_dot", true).apply();
            authorHelper.getAuthorPrefs().edit().putBoolean("key_become_writer_me_tab_red_dot", true).apply();
            writerCenterRedDot = true;
            becomeWriterRedDot = true;
            meTabRedDot = true;
        }
        // The author tab dot also needs user info to be ready; otherwise neither the flag nor the
        // broadcast is set.
        if (!writerCenterRedDot) {
            AccountManager2 accountManager2 = AccountManager2.INSTANCE;
            if (AccountManager2.getInstance().isUserInfoReady()) {
                AuthorHelper.authorTabRedDot = true;
                Intent intent = new Intent("action_author_tab_show_red_dot");
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
            }
        }
        if (!meTabRedDot) {
            AuthorHelper.becomeWriterTabRedDot = true;
        }
        if (!becomeWriterRedDot) {
            AuthorHelper.becomeWriterRedDot = true;
        }
        // This checks the static flag rather than meTabRedDot, so a flag set by an earlier call
        // still triggers the broadcast.
        if (AuthorHelper.becomeWriterTabRedDot) {
            Intent intent2 = new Intent("action_become_writer_tab_show_red_dot");
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent2);
        }
    }
}
