/*
 * Click handler for a back button on the phone login screen: it reports the click to ClickAgent
 * first, then runs the activity's own Back handling.
 */
package app.login.phone;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public BackClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        activity.onBackPressed();
    }
}
