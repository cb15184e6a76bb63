package app.feedback.view;

import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;

/**
 * The audio player's feedback panel (IFeedback.createAudioPlayerDialog): shows the server's
 * feedback reasons for a book and chapter and sends the picked ones; the submit listener gives
 * the play position (seconds) that goes with the feedback.
 */
public interface FeedbackReasonDialog {

    interface OnDismissListener {
        void onDismiss();
    }

    interface OnSubmitListener {
        long getSubmitTime();
    }

    void show();

    void dismiss();

    void setOnDismissListener(OnDismissListener listener);

    void setOnSubmitListener(OnSubmitListener listener);

    void submit(String bookId, String chapterId, FeedbackReasonInfo feedbackReasonInfo, boolean hasWord);
}
