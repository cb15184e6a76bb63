/*
 * In horizontal paging, holds page turns while the current page shows no lines, but for at most
 * three seconds. startUptimeMillis keeps the moment the empty page was first seen, with -1 meaning
 * no timer runs. It persists between highlight calls, so the limit is measured across repeated
 * turn attempts rather than within one call.
 */
package reader.turnpage.intercept;

import android.os.SystemClock;

import app.reader.chapter.ReaderConfig;
import reader.ReaderClient;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * @description 横滑无内容页时禁止翻页，最长 3 秒
 */
public final class HorizontalNoContentIntercept extends HighlightTrigger {

    public boolean intercepted;

    /**
     * Uses the uptime clock, which keeps counting forward regardless of wall-clock changes.
     */
    public long startUptimeMillis = -1;

    public HorizontalNoContentIntercept() {}

    @Override
    public boolean highlight(ReaderClient client, HighlightResult highlightResult) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
        intercepted = false;
        // Vertical scrolling is never intercepted here, and the timer is left untouched.
        if (client.readerConfig instanceof ReaderConfig && ((ReaderConfig) client.readerConfig).isVerticalScroll()) {
            return intercepted;
        }
        // Any visible content ends the wait and clears the timer.
        if (!client.pageManager.getVisibleLines().isEmpty()) {
            startUptimeMillis = -1;
            return intercepted;
        }

        // Example: the first empty call at 10000 stores 10000 and intercepts, and a call at 12500
        // still intercepts. A call at 13000 reaches 3000, clears the timer and lets the turn
        // through, so the next empty call starts a fresh window.
        if (startUptimeMillis < 0) {
            startUptimeMillis = SystemClock.uptimeMillis();
        } else if (SystemClock.uptimeMillis() - startUptimeMillis >= 3000) {
            startUptimeMillis = -1;
            return intercepted;
        }
        intercepted = true;
        return true;
    }

    @Override
    public boolean isEnabled() {
        return intercepted;
    }

    @NotNull
    @Override
    public String getKey() {
        return "HorizontalNoContentIntercept";
    }
}
