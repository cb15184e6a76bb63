/*
 * Observer that, when its source completes empty, touches SharedFactoryHolder.factory and logs the
 * time elapsed since the given start.
 */
package reader.controller;

import android.os.SystemClock;

import app.epub.html.SharedFactoryHolder;
import app.image.LogUtils2;
import app.rx.main.FallbackObserver;

public final class PreloadHtmlTask extends FallbackObserver<String> {

    /**
     * Taken from SystemClock.elapsedRealtimeNanos(). The log divides the elapsed nanoseconds by
     * 1000, so 2,500,000 ns logs 2500us.
     */
    public final long startTimeNanos;

    public PreloadHtmlTask(long startTimeNanos) {
        super("preloadHtmlParser");
        this.startTimeNanos = startTimeNanos;
    }

    @Override
    public void onEmpty() {
        // Reading the holder's field loads the HTML parser.
        Object factory = SharedFactoryHolder.factory;
        long microSecond = (SystemClock.elapsedRealtimeNanos() - startTimeNanos) / 1000;
        LogUtils2.debugLogAlt("ReaderModule-LogicController", "preloadHtmlParser cost:" + microSecond +"us");
    }
}
