package core.app.feature.user.service;

import com.fenrivel.novel.user.model.AcctUserModel;

import app.account.AccountManager2;
import io.reactivex.Observable;

/**
 * Reads the signed-in user's profile again from the server.
 */
public final class UserService {
    private static final UserService INSTANCE = new UserService();

    public static UserService getInstance() {
        return INSTANCE;
    }

    /** The stored user model once the server's profile has been taken into it. */
    public Observable<AcctUserModel> fetchUserProfile() {
        return AccountManager2.getInstance().refreshProfile().map(data -> AccountManager2.getInstance().getUserModel());
    }
}
