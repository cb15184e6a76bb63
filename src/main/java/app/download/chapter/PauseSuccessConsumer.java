/*
 * Logs a completed pause at info level under COMIC-Dl-Chapter, adding whatever value it receives;
 * it keeps no state, so INSTANCE is shared.
 */
package app.download.chapter;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class PauseSuccessConsumer<T> implements Consumer {
    public static final PauseSuccessConsumer INSTANCE = new PauseSuccessConsumer<>();

    @Override
    public void accept(Object obj) {
        String msg = "[pauseDownload]pause Success,pauseChapterIdList.size = " + obj;
        LogUtils2.infoLogAlt("COMIC-Dl-Chapter", msg);
    }
}
