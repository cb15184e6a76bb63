/*
 * Forwards reader page events to a set of host listeners. Around chapter rendering it also
 * requests big-core binding and raised priority through JatoXL, and times composing.
 * onChapterStart records the start time and binds. onPageChange undoes the binding, reports the
 * elapsed time and then clears it. The listeners set is a public field that may be null, in which
 * case each forwarding method does nothing.
 */
package app.reader.chapter;

import android.os.SystemClock;

import app.config.model.ReaderMainThreadConfig;
import app.image.LogUtils2;
import app.reader.report.ReaderMonitor;
import app.reader.core.ReaderContext;
import app.reader.loading.EmptyReaderListener;
import reader.page.data.PageData;
import app.reader.api.ReaderHostExtended;
import reader.ReaderClient;
import reader.transition.BaseOptions;

import com.bytedance.common.jato.JatoXL;

import java.util.Set;

public class ReaderLogDispatcher extends EmptyReaderListener {
    public Set<app.reader.api.ReaderHostExtended> listeners;
    public ReaderContext readerContext;
    /**
     * Zero means no composing time is pending. onPageChange reports only when this is positive.
     */
    public long startTime = 0L;

    /**
     * Only the first onChapterStart sets startTime. The flag is never set back to true, so at most
     * one composing duration is reported per instance.
     */
    public boolean firstCall = true;

    public ReaderLogDispatcher(ReaderContext readerContext) {
        this.readerContext = readerContext;
    }

    @Override
    public void onChapterStart(String chapterId) {
        if (firstCall) {
            startTime = SystemClock.elapsedRealtime();
            firstCall = false;
        }
        // 进入章节时绑定大核
        if (ReaderMainThreadConfig.cachedBindCore == null) {
            ReaderMainThreadConfig.cachedBindCore = ReaderMainThreadConfig.Companion.isEnabled()
                    && ReaderMainThreadConfig.Companion.loadConfig(true).getBindCore();
        }
        // The cached Boolean is unboxed here and is non-null because the branch above filled it.
        // Any exception from JatoXL is ignored, so chapter start goes on.
        if (ReaderMainThreadConfig.cachedBindCore) {
            try {
                JatoXL.bindBigCore();
                JatoXL.setPriority(-20);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void setPageVisible(String pageId, boolean isStart) {
        String msg = "ReaderLog:" + pageId + " isStart:" + isStart;
        String TAG = LogUtils2.TAG;
        LogUtils2.errorLogAlt(TAG, msg, new Object[0]);
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : this.listeners) {
                listener.setPageVisible(pageId, isStart);
            }
    }

    @Override
    public void addListener(BaseOptions lis) {
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.addListener(lis);
            }
    }

    @Override
    public void removeListener(BaseOptions lis) {
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.removeListener(lis);
            }
    }

    @Override
    public void onPageSelect(String pageId) {
        String msg = "ReaderLog:" + pageId;
        String TAG = LogUtils2.TAG;
        LogUtils2.errorLogAlt(TAG, msg, new Object[0]);
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.onPageSelect(pageId);
            }
    }

    @Override
    public void setPageEnabled(String pageId, boolean isEnable) {
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.setPageEnabled(pageId, isEnable);
            }
    }

    @Override
    public void setPageData(PageData pageData) {
        String msg = "ReaderLog:" + pageData;
        String TAG = LogUtils2.TAG;
        LogUtils2.errorLogAlt(TAG, msg, new Object[0]);
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.setPageData(pageData);
            }
    }

    @Override
    public void onPageUpdate(String pageId, String callbackTime) {
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.onPageUpdate(pageId, callbackTime);
            }
    }

    @Override
    public void onPageRemove(String pageId, String callbackTime) {
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.onPageRemove(pageId, callbackTime);
            }
    }

    @Override
    public void onDestroy() {
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.onDestroy();
            }
    }

    @Override
    public void attachReader(ReaderClient readerClient) {
        if (this.listeners != null)
            for (app.reader.api.ReaderHostExtended listener : listeners) {
                listener.attachReader(readerClient);
            }
    }

    @Override
    public void onPageChange(String chapterId) {
        // 切换章节时解绑大核
        if (ReaderMainThreadConfig.cachedBindCore == null) {
            ReaderMainThreadConfig.cachedBindCore = ReaderMainThreadConfig.Companion.isEnabled()
                    && ReaderMainThreadConfig.Companion.loadConfig(true).getBindCore();
        }
        // Uses the same cached decision as onChapterStart, so binding and reset are either both
        // done or both skipped.
        if (ReaderMainThreadConfig.cachedBindCore) {
            try {
                JatoXL.resetCoreBind();
                JatoXL.resetPriority();
            } catch (Exception e) {
            }
        }
        // Reports the time from the first chapter start to this page change, with the book's font
        // index. Example: start 5000 ms and now 5420 ms reports 420 under
        // chapter_composing_duration. startTime is zeroed even if reporting fails, so the duration
        // is sent at most once.
        if (startTime > 0) {
            // 章节渲染
            try {
                int fontIndex = readerContext.bookInfo.readerConfig
                        .getFontIndex(readerContext.bookId);
                ReaderMonitor.reportDuration(ReaderMonitor.INSTANCE, "chapter_composing_duration",
                        SystemClock.elapsedRealtime() - startTime, true, fontIndex, null, null,
                        null, null, 240);
            } catch (Exception e) {
            }
            startTime = 0L;
        }
    }
}
