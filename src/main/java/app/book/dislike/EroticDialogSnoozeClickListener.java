/*
 * Cancel handler of the reduce-erotica dialog. It stores a new last show time, which
 * DislikeManager reads to decide whether the dialog may appear again, and then shows the success
 * toast.
 */
package app.book.dislike;

import android.view.View;

import app.image.LocalConfig;
import app.image.ToastUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import ebooks.reader.mytopia.R;

public final class EroticDialogSnoozeClickListener implements View.OnClickListener {
    public static final EroticDialogSnoozeClickListener INSTANCE = new EroticDialogSnoozeClickListener();

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        DislikeReasonManager instance = DislikeReasonManager.getInstance();
        // The first cancel postpones the dialog to another day, a later one hides it for good
        long showTime = Long.MAX_VALUE;
        if (instance.getLastEroticDialogShowTime() <= 0) {
            showTime = System.currentTimeMillis();
        }
        // The same value goes to the field and to LocalConfig, so the in-memory check and a later
        // load agree.
        instance.lastEroticDialogShowTime = showTime;
        LocalConfig localConfig = LocalConfig.INSTANCE;
        LocalConfig.getInstance().putLong2("last_erotic_dialog_show_time", showTime);
        ToastUtils.showResToast(R.string.dislike_succeed_toast);
    }
}
