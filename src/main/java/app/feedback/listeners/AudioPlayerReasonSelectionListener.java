/*
 * Reacts to a tap in the audio player reason list. It refreshes the dialog's description text for
 * the tapped position, then sets hasReasonSelected and redraws the submit button to match.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.adapter.AudioPlayerReasonAdapter;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

public final class AudioPlayerReasonSelectionListener implements AudioPlayerReasonAdapter.AudioPlayerReasonItemClickListener {
    public final FeedbackAudioPlayerDialog dialog;
    @Override
    public final void onItemClick(int position){
        FeedbackAudioPlayerDialog.refreshDesText(dialog,position);

        // Position 0 or below counts as no reason and clears the flag the submit listener
        // requires; for example, position 0 gives false and position 2 gives true.
        if (position < 1){
            dialog.hasReasonSelected = false;
            FeedbackAudioPlayerDialog feedbackAudioPlayerDialog=dialog;
            FeedbackAudioPlayerDialog.updateSubmitBackground(feedbackAudioPlayerDialog);
        }else{
            dialog.hasReasonSelected = true;
            FeedbackAudioPlayerDialog feedbackAudioPlayerDialog=dialog;
            FeedbackAudioPlayerDialog.updateSubmitBackground(feedbackAudioPlayerDialog);
        }
    }
    public AudioPlayerReasonSelectionListener(FeedbackAudioPlayerDialog audioPlayerDialog){
        this.dialog=audioPlayerDialog;
    }
}
