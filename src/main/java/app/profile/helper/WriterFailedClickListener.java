/*
 * Click handler for the writer entrance: it records the click with ClickAgent and shows the
 * me_profile_edit_entrance_writerfailed_toast text as a toast.
 */
package app.profile.helper;

import android.view.View;

import app.image.ToastUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;

import ebooks.reader.mytopia.R;

public final class WriterFailedClickListener implements View.OnClickListener {
    public final ProfileSettingsActivity activity;

    public WriterFailedClickListener(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // The string is resolved through the activity at click time.
        ToastUtils.showTextToast(this.activity.getString(R.string.me_profile_edit_entrance_writerfailed_toast));
    }
}
