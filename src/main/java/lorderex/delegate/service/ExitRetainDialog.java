package lorderex.delegate.service;

import android.app.Activity;
import android.app.AlertDialog;

import com.belnevio.read.component.shortvideo.model.SeriesBriefInfo;

/**
 * Asks a user leaving a series they have not collected whether to leave; leaving runs onExit,
 * staying only closes the dialog.
 */
public final class ExitRetainDialog {
    public void show(Activity activity, SeriesBriefInfo briefInfo, Runnable onExit) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(briefInfo != null ? briefInfo.seriesName : null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (onExit != null) {
                        onExit.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
