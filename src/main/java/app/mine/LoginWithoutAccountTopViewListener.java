/*
 * Binds the inflated top view of the login-without-account page and hands the binding to the
 * fragment's updateLayout, which does the layout work.
 */
package app.mine;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import com.fenrivel.novel.pages.mine.LoginWithoutAccountFragment;

import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBinding;

public class LoginWithoutAccountTopViewListener implements ViewStub.OnInflateListener {
    public final LoginWithoutAccountFragment fragment;

    public LoginWithoutAccountTopViewListener(LoginWithoutAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Nothing is passed on when the view is null or binding fails, so updateLayout only
        // receives a bound view.
        if (inflated == null) {
            return;
        }
        FragmentLoginTopViewNormalBinding binding = DataBindingUtil.bind(inflated);
        if (binding == null) {
            return;
        }
        fragment.updateLayout(binding);
    }
}
