/*
 * Startup action that settles the account session and then hooks up user-data refreshes. A
 * logged-out user gets the session cookie cleared, and a logged-in user gets fresh account info
 * requested with the "boot" tag. The reconnect listener, the user-data sync and the user-info
 * refresh run in both cases.
 */
package app.startup;

import android.app.Application;

import app.account.AccountDelegate;
import app.account.AccountManager2;
import app.account.NetworkReconnectListener;
import app.account.api.PassportManager;
import app.image.NetworkStateMonitor;

import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BootstrapInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final BootstrapInitAction INSTANCE = new BootstrapInitAction();

    public BootstrapInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {
        AccountManager2 acInstance = AccountManager2.getInstance();
        if (!acInstance.isLoggedIn()) {
            acInstance.clearSessionCookie();
        } else {
            PassportManager.getInstance();
            BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext())
                    .getNewAccountInfo("boot", null);
        }

        // The listener is added in both branches and is built around the same AccountManager2
        // instance checked above.
        NetworkStateMonitor.INSTANCE.addListener(new NetworkReconnectListener(acInstance));
        PassportManager.getInstance().syncUserData(true, false);
        // Mask 2 asks refreshUserInfo to use its own default for the second argument in place of
        // the null passed here.
        AccountDelegate.refreshUserInfo$default(AccountDelegate.INSTANCE, false, null, true, 2);
        return Unit.INSTANCE;
    }
}
