/*
 * Reports EPUB parse, layout and page outcomes through a ReaderMonitor. Failure methods build a
 * map with a failure_reason entry and pass it to reportFailure, which sends the enum's int code as
 * the status. reportPageSuccess measures elapsed time from a caller-supplied nanoTime and passes
 * it to reportSuccess with size and orientation data. The static INSTANCE is created once in the
 * static block.
 */
package reader.monitor.report;

import java.util.HashMap;
import java.util.Map;

import reader.monitor.ReaderMonitor;
import kotlin.jvm.internal.Intrinsics;

public final class EpubMonitor extends MonitorReporter {

    /**
     * Epub-监控服务操作实例
     */
    public static final EpubMonitor INSTANCE;

    public static final void reportLayoutFailure(ReaderMonitor monitor, LayoutErrorCode code, String msg) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(msg, "reason");
        HashMap params = new HashMap();
        params.put("failure_reason", msg); // 保存错误呈现信息
        // Mask 16 clears only the extra map, so params is kept. Example: RAW_DATA_EMPTY has value
        // -20001, which is reported as status "-20001". A null monitor produces no report.
        MonitorReporter.reportFailure(INSTANCE, monitor, "bdreader_epub_layout", code.getValue(), params, null, 16, null);
    }

    public static final void reportPageFailure(ReaderMonitor monitor, PageErrorCode code, boolean pageOrientation) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Page failures always report an empty failure_reason.
        String msg = ""; // 错误信息
        Intrinsics.checkNotNullParameter(msg, "reason");
        HashMap params = new HashMap();
        params.put("failure_reason", msg);
        params.put("page_orientation", String.valueOf(pageOrientation ? 1 : 0)); // 页面方向
        MonitorReporter.reportFailure(INSTANCE, monitor, "bdreader_epub_page_core", code.getValue(), params, null, 16, null);
    }

    public static final void reportPageSuccess(ReaderMonitor monitor, long startNanos, int lineSize, int pageSize, boolean pageOrientation) {
        Intrinsics.checkNotNullParameter(monitor, "iReaderMonitor");
        Map extras = new HashMap();
        extras.put("line_size", String.valueOf(lineSize));
        extras.put("page_size", String.valueOf(pageSize));
        Map metrics = new HashMap();
        metrics.put("page_orientation", String.valueOf(pageOrientation ? 1 : 0));
        // The extras map is passed as the extra parameter, so line_size and page_size land in the
        // metrics object next to duration. page_orientation goes into the category object with
        // status "0". Unlike the failure methods, this method rejects a null monitor.
        EpubMonitor.INSTANCE.reportSuccess(monitor, "bdreader_epub_page_core", System.nanoTime() - startNanos, metrics, extras);
    }

    public static final void reportParseFailure(ReaderMonitor monitor, ParseErrorCode code, String msg) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(msg, "reason");
        HashMap params = new HashMap();
        params.put("failure_reason", msg);
        MonitorReporter.reportFailure(INSTANCE, monitor, "bdreader_epub_parse", code.getValue(), params, null, 16, null);
    }

    public enum ParseErrorCode {
        /**
         * Every code in these enums is nonzero, so reportFailure never replaces it with the
         * generic "-1".
         */
        EXCEPTION(-10001),
        CONTENT_EMPTY(-20001),
        SPANNABLE_LIST_EMPTY(-20002);

        private final int value;

        ParseErrorCode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public enum LayoutErrorCode {
        EXCEPTION(-10001),
        RAW_DATA_EMPTY(-20001),
        LINE_LIST_EMPTY(-20002),
        PARAM_ERROR_OF_WIDTH(-30001);

        private final int value;

        LayoutErrorCode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public enum PageErrorCode {
        EXCEPTION(-10001),
        LINE_LIST_EMPTY(-20001),
        PAGE_LIST_EMPTY(-20002);

        private final int value;

        PageErrorCode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    static {
        EpubMonitor instance = new EpubMonitor();
        INSTANCE = instance;
    }
}
