/*
 * Passes the Boolean from the audio dialog's pre-submit check to submitFeedback along with the
 * text captured at click time, negating it first, so true arrives as false.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;
import io.reactivex.functions.Consumer;

public final class AudioPlayerStatusConsumer<T> implements Consumer<Boolean> {
    public final String key;
    public final FeedbackAudioPlayerDialog dialog;
    public AudioPlayerStatusConsumer(FeedbackAudioPlayerDialog audioPlayerDialog, String key){
        this.dialog=audioPlayerDialog;
        this.key=key;
    }
    @Override
    public void accept(Boolean contentFiltered){
        // Unboxing a null Boolean here would throw.
        FeedbackAudioPlayerDialog.submitFeedback(this.dialog,this.key,!contentFiltered);
    }
}
