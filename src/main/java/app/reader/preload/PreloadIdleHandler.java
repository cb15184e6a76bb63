/*
 * Runs on an idle message queue to inflate the reader layout, and the reader menu layout when the
 * main-thread config is off, using the themed context from contextLazy. It stores the layout in
 * PreloadHelper.currentView, then clears preloadingFlag under the lock so schedulePreloadXml can
 * post again.
 */
package app.reader.preload;

import android.content.Context;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import app.config.model.OptEnableConfig2;
import app.config.model.ReaderMainThreadConfig;
import app.image.LogUtils2;
import app.settings.ssconfig.SsConfigManager;

import ebooks.reader.mytopia.bookreader.R;

final class PreloadIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public boolean queueIdle() {
        long j = 0;
        View xml = null;
        Context value = (Context) PreloadHelper.contextLazy.getValue();
        // With no context nothing is inflated, and currentView is set to null below.
        if (value != null) {
            LayoutInflater from = LayoutInflater.from(value);
            try {
                j = SystemClock.elapsedRealtime();
                // Inflated without a parent view.
                xml = from.inflate(R.layout.activity_reader, null);
                j = SystemClock.elapsedRealtime() - j;
            } catch (Exception e) {
                LogUtils2.errorLog("ReaderModule-PreloadHelper", "preloadReaderLayoutXml exception: " + e);
            }

            // The menu layout is only preloaded when the reader main-thread optimisation is off
            Boolean cached = ReaderMainThreadConfig.cachedEnable;
            boolean enable;
            // The resolved flag is cached in ReaderMainThreadConfig.cachedEnable, so the settings
            // lookup runs only while that field is null.
            if (cached != null) {
                enable = cached;
            } else {
                ReaderMainThreadConfig config = new ReaderMainThreadConfig(false, false, 3);
                OptEnableConfig2 optConfig = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
                // The reader_main_thread_opt_v454 settings replace the default config only when
                // the other key's flag is enabled; otherwise enable comes from the default.
                if (optConfig.getEnable()) {
                    config = SsConfigManager.getSettings("reader_main_thread_opt_v454", config);
                }
                enable = config.getEnable();
                ReaderMainThreadConfig.cachedEnable = enable;
            }
            if (!enable) {
                try {
                    PreloadHelper.menuView = from.inflate(R.layout.reader_menu_dialog_content_v2, null);
                } catch (Exception e) {
                    LogUtils2.errorLog("ReaderModule-PreloadHelper", "preloadReaderMenuXml exception: " + e);
                }
            }
        }
        LogUtils2.infoLog("ReaderModule-PreloadHelper", "preloadXml > (inflateReaderLayoutSuccess=" + (xml != null) + " cost:" + j + "ms)");
        PreloadHelper.currentView = xml;

        synchronized (PreloadHelper.lock) {
            PreloadHelper.preloadingFlag = false;
        }
        // Returning false removes this handler from the message queue after one run;
        // PreloadXmlTask adds it again for the next preload.
        return false;
    }
}
