/*
 * LogSink that only writes each engine event, with its arguments, to the info log under the tag
 * Horae.
 */
package com.fenrivel.novel.launch.inittasks;

import app.image.LogUtils2;
import app.monitor.LogSink;

public final class HoraeCallback implements LogSink {
    @Override
    public void flush() {
        LogUtils2.infoLog("Horae", "onInitialSuccessOccur");
    }

    /**
     * Arguments are joined with commas in the order received.
     */
    @Override
    public void log(String eventName, int methodHash, long elapsed) {
        LogUtils2.infoLog("Horae", "onAsyncDispatchComponents," + eventName + "," + methodHash + "," + elapsed);
    }

    @Override
    public void reportCode(int retCode) {
        LogUtils2.infoLog("Horae", "onAsyncStart ret:" + retCode);
    }
}
