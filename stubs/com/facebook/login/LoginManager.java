// Stands in for the Facebook SDK's login manager (com.facebook.login): a sign-in service, so no
// one is signed in and logging out has nothing to clear.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
