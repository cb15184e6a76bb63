/*
 * Posted by schedulePreloadXml. When run, it adds the shared PreloadIdleHandler to the message
 * queue of the thread running it, so inflation waits until that queue is idle.
 */
package app.reader.preload;

import android.os.Looper;
import android.os.MessageQueue;

import app.rx.main.FallbackObserver;

final class PreloadXmlTask extends FallbackObserver<String> {

    PreloadXmlTask() {
        super("preloadXml");
    }

    @Override
    public void onEmpty() {
        Looper.myQueue().addIdleHandler((MessageQueue.IdleHandler) PreloadHelper.idleHandlerLazy.getValue());
    }
}
