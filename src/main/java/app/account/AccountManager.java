package app.account;

/**
 * The older name of the account manager: it answers with AccountManager2, which holds the session.
 */
public final class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();

    /** A profile change callback under this name. */
    public interface ProfileCallback extends AccountManager2.ProfileCallback {
    }

    /** Told when a push setting change reached the server. */
    public interface PushCallback extends AccountManager2.ProfileCallback {
    }

    public static AccountManager2 getInstance() {
        return AccountManager2.getInstance();
    }

    public static AccountManager2 getAccount() {
        return AccountManager2.getInstance();
    }

    public static AccountManager2 service() {
        return AccountManager2.getInstance();
    }
}
