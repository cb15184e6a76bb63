/*
 * Click handler that marks the dialog as having advice text, refreshes the submit background and,
 * unless feeling is already 1, plays the like animation, clears the soso and dislike states and
 * sets feeling to 1.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final FeedbackAudioPlayerDialog dialog;

    public AudioPlayClickListener(FeedbackAudioPlayerDialog feedbackAudioPlayerDialog) {
        this.dialog = feedbackAudioPlayerDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.hasAdviceText = true;
        FeedbackAudioPlayerDialog.updateSubmitBackground(this.dialog);
        // A repeat click while feeling is already 1 skips the animation and resets, so the like
        // animation plays only on the change into that state.
        if (this.dialog.feeling != 1) {
            if (this.dialog.likeLottie != null) {
                this.dialog.likeLottie.setVisibility(View.VISIBLE);
            }
            if (this.dialog.likeIcon != null) {
                this.dialog.likeIcon.setVisibility(View.INVISIBLE);
            }
            if (this.dialog.likeLottie != null) {
                this.dialog.likeLottie.playAnimation();
            }
            FeedbackAudioPlayerDialog.resetSosoState(this.dialog);
            FeedbackAudioPlayerDialog.resetDislikeState(this.dialog);
            this.dialog.feeling = 1;
        }
    }
}
