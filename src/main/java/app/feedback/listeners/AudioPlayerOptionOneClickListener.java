/*
 * Click handler for one feeling option in the audio player feedback dialog. It marks a feeling as
 * chosen and refreshes the submit button. Unless feeling 2 is already recorded, it also shows and
 * plays this option's Lottie view, hides its static icon, resets the like and dislike options and
 * records 2. Setting hasAdviceText here is what lets AudioPlayerSubmitClickListener get past its
 * first check.
 */
package app.feedback.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

public final class AudioPlayerOptionOneClickListener implements View.OnClickListener{
    public final FeedbackAudioPlayerDialog dialog;
    @Override
    public final void onClick(View view){
        // hasAdviceText and the submit background are updated before the duplicate check, so even
        // a repeat tap on this option refreshes the button.
        FeedbackAudioPlayerDialog feedbackAudioPlayerDialog=this.dialog;
        feedbackAudioPlayerDialog.hasAdviceText = true;
        FeedbackAudioPlayerDialog.updateSubmitBackground(feedbackAudioPlayerDialog);

        FeedbackAudioPlayerDialog dialog = this.dialog;
        if (dialog.feeling == 2) {
            return;
        } else {
            ImageView sosoLottieView = dialog.sosoLottie;
            if (sosoLottieView != null) {
                sosoLottieView.setVisibility(View.VISIBLE);
            }

            ImageView sosoIconView = this.dialog.sosoIcon;
            if (sosoIconView != null) {
                sosoIconView.setVisibility(View.INVISIBLE);
            }

            LottieAnimationView sosoLottieAnimation = this.dialog.sosoLottie;
            if (sosoLottieAnimation != null) {
                sosoLottieAnimation.playAnimation();
            }

            // Resetting the other two options leaves only this one shown as picked; feeling is
            // written last, so the early return catches the next tap on this option.
            FeedbackAudioPlayerDialog.resetLikeState(this.dialog);
            FeedbackAudioPlayerDialog.resetDislikeState(this.dialog);
            this.dialog.feeling = 2;
        }
    }
    public AudioPlayerOptionOneClickListener(FeedbackAudioPlayerDialog audioPlayerDialog){
        this.dialog=audioPlayerDialog;
    }
}
