/*
 * Expands the login options of a LoginFragment: a tap hides the more-options control, shows the
 * less-options control and reveals phone login when the setting allows it.
 */
package app.mine;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.pages.mine.LoginFragment;

public class LoginOptionsToggleListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginOptionsToggleListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        this.fragment.binding.moreOptions.setVisibility(View.GONE);
        this.fragment.binding.lessOptions.setVisibility(View.VISIBLE);
        // Phone login is only ever shown here, never hidden, so with the setting off it keeps
        // whatever visibility it already had.
        if (ISettingConfig.IMPL.enablePhoneLogin()) {
            this.fragment.binding.phoneLogin.setVisibility(View.VISIBLE);
        }
    }
}
