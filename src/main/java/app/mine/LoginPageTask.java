/*
 * Observer for a LoginFragment that falls back to a one-tap sign-in request when its source yields
 * nothing.
 */
package app.mine;

import androidx.fragment.app.FragmentActivity;

import app.onetap.login.OneTapLogin;
import app.rx.main.FallbackObserver;
import com.fenrivel.novel.pages.mine.LoginFragment;

public class LoginPageTask extends FallbackObserver<String> {
    public final LoginFragment fragment;

    public LoginPageTask(LoginFragment loginFragment, String str) {
        super(str);
        this.fragment = loginFragment;
    }

    @Override
    public void onEmpty() {
        OneTapLogin companion = OneTapLogin.getInstance();
        FragmentActivity activity = this.fragment.getActivity();
        // The request goes through the fragment's host activity, tagged with the source login_page
        // and request code 567567.
        companion.requestSignInCredential(activity, "login_page", 567567, null);
    }
}
