/*
 * When FallbackObserver calls onEmpty, this asks OneTapLogin to request a sign-in credential from
 * the login-without-account fragment's activity, with login_page as the source.
 */
package app.mine;

import app.rx.main.FallbackObserver;
import app.onetap.login.OneTapLogin;

import com.fenrivel.novel.pages.mine.LoginWithoutAccountFragment;

public class LoginWithoutAccountTask extends FallbackObserver<String> {
    public final LoginWithoutAccountFragment fragment;

    public LoginWithoutAccountTask(LoginWithoutAccountFragment fragment, String tag) {
        super(tag);
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        OneTapLogin.getInstance().requestSignInCredential(fragment.getActivity(), "login_page",
                567567, null);
    }
}
