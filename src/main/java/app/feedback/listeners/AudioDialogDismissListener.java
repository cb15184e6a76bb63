/*
 * Click listener that dismisses the audio feedback dialog it was given, on any click and
 * regardless of which view fired it.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

public final class AudioDialogDismissListener implements View.OnClickListener {
    public final FeedbackAudioPlayerDialog dialog;

    public AudioDialogDismissListener(FeedbackAudioPlayerDialog feedbackAudioPlayerDialog) {
        this.dialog = feedbackAudioPlayerDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
