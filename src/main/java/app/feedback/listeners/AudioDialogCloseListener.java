/*
 * Click listener that closes the audio feedback dialog by calling dismiss on it, whatever view was
 * clicked.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

public final class AudioDialogCloseListener implements View.OnClickListener {
    public final FeedbackAudioPlayerDialog dialog;

    public AudioDialogCloseListener(FeedbackAudioPlayerDialog feedbackAudioPlayerDialog) {
        this.dialog = feedbackAudioPlayerDialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used.
        this.dialog.dismiss();
    }
}
