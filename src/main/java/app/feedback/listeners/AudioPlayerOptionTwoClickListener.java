/*
 * Click handler for the dislike option in the audio player feedback dialog, mirroring the other
 * option listener with feeling value 3. It always sets hasAdviceText and refreshes the submit
 * button. When 3 is not yet recorded, it shows and plays dislikeLottie, hides dislikeIcon, resets
 * the soso and like options and stores 3.
 */
package app.feedback.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

public final class AudioPlayerOptionTwoClickListener implements View.OnClickListener{
    public final FeedbackAudioPlayerDialog dialog;
    @Override
    public final void onClick(View view){
        // The flag and button refresh run before the duplicate check, so they also happen when 3
        // is already stored.
        FeedbackAudioPlayerDialog feedbackAudioPlayerDialog=this.dialog;
        feedbackAudioPlayerDialog.hasAdviceText = true;
        FeedbackAudioPlayerDialog.updateSubmitBackground(feedbackAudioPlayerDialog);
        FeedbackAudioPlayerDialog dialog = this.dialog;
        if (dialog.feeling == 3) {
            return;
        } else {
            ImageView dislikeLottieView = dialog.dislikeLottie;
            if (dislikeLottieView != null) {
                dislikeLottieView.setVisibility(View.VISIBLE);
            }

            ImageView dislikeIconView = this.dialog.dislikeIcon;
            if (dislikeIconView != null) {
                dislikeIconView.setVisibility(View.INVISIBLE);
            }

            LottieAnimationView dislikeLottieAnimation = this.dialog.dislikeLottie;
            if (dislikeLottieAnimation != null) {
                dislikeLottieAnimation.playAnimation();
            }

            // Clearing soso and like keeps a single feeling on screen; storing 3 last makes the
            // next tap on this option return early.
            FeedbackAudioPlayerDialog.resetSosoState(this.dialog);
            FeedbackAudioPlayerDialog.resetLikeState(this.dialog);
            this.dialog.feeling = 3;
        }
    }
    public AudioPlayerOptionTwoClickListener(FeedbackAudioPlayerDialog audioPlayerDialog){
        this.dialog=audioPlayerDialog;
    }
}
