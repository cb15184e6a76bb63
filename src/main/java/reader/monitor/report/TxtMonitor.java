/*
 * Reports TXT layout and page outcomes through a ReaderMonitor in the same way as the EPUB
 * reporter, under bdreader_txt service names. Failure methods put failure_reason, plus
 * page_orientation for page failures, in a map and call reportFailure with the enum code.
 * reportPageSuccess times the work from a caller-supplied nanoTime and calls reportSuccess on the
 * single INSTANCE created in the static block.
 */
package reader.monitor.report;

import java.util.HashMap;
import java.util.Map;

import reader.monitor.ReaderMonitor;
import kotlin.jvm.internal.Intrinsics;

/**
 * TXT 监控上报单例
 * <p>
 * 上报文本布局错误、页面错误与页面成功
 */
public final class TxtMonitor extends MonitorReporter {

    public static final TxtMonitor INSTANCE;

    public static final void reportLayoutFailure(ReaderMonitor monitor,
                                                 TxtMonitor.TxtLayoutErrorCode code, String errorMsg) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(errorMsg, "reason");
        Map params = (Map) (new HashMap());
        params.put("failure_reason", errorMsg);
        // Mask 16 clears only the null extra map, so params reaches the category object with
        // status set to the code's value, for example "-30001" for PARAM_ERROR_OF_WIDTH.
        MonitorReporter.reportFailure(INSTANCE, monitor, "bdreader_txt_layout", code.getValue(), params, (Map) null, 16, null);
    }

    public static final void reportPageFailure(ReaderMonitor monitor,
                                               TxtMonitor.TxtPageErrorCode code, boolean pageOrientation) {
        Intrinsics.checkNotNullParameter(code, "code");
        // The reason is always empty for page failures; page_orientation is reported as "1" or
        // "0".
        String reason = "";
        Intrinsics.checkNotNullParameter(reason, "reason");
        Map params = (Map) (new HashMap());
        params.put("failure_reason", reason);
        params.put("page_orientation", String.valueOf(pageOrientation ? 1 : 0));
        MonitorReporter.reportFailure(INSTANCE, monitor, "bdreader_txt_page_core", code.getValue(), params, (Map) null, 16, null);
    }

    public static final void reportPageSuccess(ReaderMonitor monitor, long startNanos,
                                               int lineSize, int pageSize, boolean pageOrientation) {
        Intrinsics.checkNotNullParameter(monitor, "iReaderMonitor");
        Map params2 = (Map) (new HashMap());
        params2.put("line_size", String.valueOf(lineSize));
        params2.put("page_size", String.valueOf(pageSize));
        Map orientationParams = (Map) (new HashMap());
        orientationParams.put("page_orientation", String.valueOf(pageOrientation ? 1 : 0));
        // orientationParams fills the original slot, so page_orientation and status "0" form the
        // category. params2 fills the extra slot, so line_size and page_size join duration in the
        // metrics. The monitor must be non-null here.
        INSTANCE.reportSuccess(monitor, "bdreader_txt_page_core", System.nanoTime() - startNanos, orientationParams, params2);
    }

    public static enum TxtLayoutErrorCode {
        /**
         * All codes are nonzero, so each is reported as its own status rather than "-1".
         */
        EXCEPTION(-10001),
        RAW_DATA_EMPTY(-20001),
        LINE_LIST_EMPTY(-20002),
        PARAM_ERROR_OF_WIDTH(-30001);

        private final int value;

        private TxtLayoutErrorCode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public static enum TxtPageErrorCode {
        EXCEPTION(-10001),
        LINE_LIST_EMPTY(-20001),
        PAGE_LIST_EMPTY(-20002);

        private final int value;

        private TxtPageErrorCode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    static {
        TxtMonitor instance = new TxtMonitor();
        INSTANCE = instance;
    }
}
