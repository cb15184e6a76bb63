/*
 * A single shared listener whose only job is to show a toast about changing the slide setting.
 */
package app.comic.reader.bottom;

import android.view.View;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

public final class SlideSettingToastClickListener implements View.OnClickListener {

    /**
     * The listener holds no state, so one instance serves every view it is set on.
     */
    public static final SlideSettingToastClickListener instance = new SlideSettingToastClickListener();

    public final void onClick(View v) {
        ToastUtils.showResToast(R.string.read_settings_change_slide_toast);
    }
}
