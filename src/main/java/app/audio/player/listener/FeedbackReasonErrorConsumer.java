/*
 * Shared stateless RxJava error handler: when loading the player's feedback reasons fails, it logs
 * the Throwable as an error and leaves the fragment untouched.
 */
package app.audio.player.listener;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class FeedbackReasonErrorConsumer<T> implements Consumer {

    public static final FeedbackReasonErrorConsumer INSTANCE = new FeedbackReasonErrorConsumer();

    @Override
    public void accept(Object obj) {
        LogUtils2.errorLog("Audio-AudioPlayFragment}", "LoadAudioPlayerReasonFromServerFailed: " + ((Throwable) obj));
    }
}
