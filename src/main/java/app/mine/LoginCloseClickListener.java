/*
 * Closes the login screen by finishing the activity that hosts the LoginFragment when the close
 * control is tapped.
 */
package app.mine;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

public class LoginCloseClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginCloseClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // Requires the fragment to be attached, since the host activity is used without a null
        // check.
        this.fragment.getActivity().finish();
    }
}
