/*
 * Error consumer for the audio feedback dialog that ignores the throwable and calls the dialog's
 * submitFeedback for the same book id with the flag set to true.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

import io.reactivex.functions.Consumer;

public final class AudioRetryOnErrorConsumer<T> implements Consumer {
    public final FeedbackAudioPlayerDialog dialog;
    public final String $bookId;

    public AudioRetryOnErrorConsumer(FeedbackAudioPlayerDialog dialog, String bookId) {
        this.dialog = dialog;
        this.$bookId = bookId;
    }

    @Override
    public void accept(Object throwable) {
        FeedbackAudioPlayerDialog.submitFeedback(dialog, $bookId, true);
    }
}
