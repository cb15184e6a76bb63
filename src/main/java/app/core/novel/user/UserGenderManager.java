package app.core.novel.user;

import app.account.AccountManager2;

/**
 * Where the store page reads the user's gender from: the account (AccountManager2.getGender).
 */
public final class UserGenderManager {
    private UserGenderManager() {
    }

    public static AccountManager2 getInstance() {
        return AccountManager2.getInstance();
    }
}
