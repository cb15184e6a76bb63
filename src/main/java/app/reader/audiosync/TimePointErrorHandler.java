/*
 * Error consumer for requestSyncChapter's time-point fetch, which logs every error. For live audio
 * it also releases the player when the error is the SyncTimeoutException that
 * TimePointSyncConsumer throws when no point matches the position.
 */
package app.reader.audiosync;

import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.audio.IAudio;

import io.reactivex.functions.Consumer;

public final class TimePointErrorHandler<T> implements Consumer {
    public final int genre;
    public final AudioSyncController controller;

    @Override
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        if (this.genre == BookCategory.LIVE_AUDIO.getValue()
                && throwable instanceof AudioSyncController.SyncTimeoutException) {
            LogUtils2.infoLogAlt("AudioSyncController", "can't find live audio timePoint data, seek to end.");
            ServiceLocator.getService(IAudio.class).release();
        }
        this.controller.logger.debugLog("throwable: " + throwable);
    }

    public TimePointErrorHandler(int genre, AudioSyncController controller) {
        this.genre = genre;
        this.controller = controller;
    }
}
