/*
 * RxJava success handler for loading the player's feedback reasons: it stores the received
 * FeedbackReasonInfo on the fragment, replacing any earlier value, and logs it.
 */
package app.audio.player.listener;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;
import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;

import io.reactivex.functions.Consumer;

public final class FeedbackReasonSuccessConsumer<T> implements Consumer {

    private final AudioPlayFragment fragment;

    public FeedbackReasonSuccessConsumer(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than
        // FeedbackReasonInfo.
        FeedbackReasonInfo feedbackReasonInfo = (FeedbackReasonInfo) obj;
        this.fragment.feedbackReasonInfo = feedbackReasonInfo;
        LogUtils2.infoLog("Audio-AudioPlayFragment}", "LoadAudioPlayerReasonFromServerSuccess: " + feedbackReasonInfo);
    }
}
