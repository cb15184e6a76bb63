/*
 * Click handler for the profile settings screen that passes the click to ClickAgent and then hides
 * the soft keyboard for that activity.
 */
package app.profile.helper;

import android.view.View;

import app.player.callback.CommonUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;

public final class ProfileSettingsClickListener implements View.OnClickListener {
    public final ProfileSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        CommonUtils.hideKeyboard(this.activity);
    }

    public ProfileSettingsClickListener(ProfileSettingsActivity activity) {
        this.activity = activity;
    }
}
