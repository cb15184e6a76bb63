/*
 * Reacts to connectivity changes. Every change is logged and triggers a bookmark preload in the
 * reader service. A reconnect also refreshes the user profile through AccountManager2 with reason
 * NetWorkRefresh, but only when the "post_age_date" preference (default true) is set and the age
 * range is not Unknown.
 */
package app.account;

import app.image.LogUtils2;
import app.image.NetworkChangeListener;
import app.user.api.UserSession;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookreader.INovelReader;
import com.fenrivel.novel.rpc.model.AgeRange;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkReconnectListener implements NetworkChangeListener {
    public final AccountManager2 userManager;

    public NetworkReconnectListener(AccountManager2 accountManager2) {
        this.userManager = accountManager2;
    }

    @Override
    public final void onNetworkChanged(boolean connected) {
        String message = AppUtils.concatBoolean("getNetConnectedStatusChange:", connected);
        Object[] objArr = new Object[0];
        LogUtils2.errorLogAlt(LogUtils2.TAG, message, objArr);
        if (connected) {
            UserSession userSession = this.userManager.userModelModifyApi;
            // userModelModifyApi is a late-initialised property, so reaching this point before it
            // is set throws the uninitialized-property exception.
            if (userSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
                throw null;
            } else if (userSession.getPreferences().getBoolean("post_age_date", true) && this.userManager.getUserInfo().getAgeRange() != AgeRange.Unknown) {
                AccountManager2.refreshUserProfile$default(this.userManager, false, UpdateReason.NetWorkRefresh, 1);
            }
        }
        // Runs on every change, connected or not.
        ServiceLocator.getService(INovelReader.class).preloadSyncBookmark();
    }
}
