package base.synthetic.outline.helper;

import analytics.event.Params;
import app.report2.ReportManager;

/**
 * The string helpers of lib.outline.string.helper.Outlines under the package the book mall's preload
 * and cover monitor import, with the two joined forms they call.
 */
public class Outlines extends lib.outline.string.helper.Outlines {

    /** A builder holding first, then the flag, then second. */
    public static StringBuilder builderOf(String first, boolean flag, String second) {
        return builderOf(first).append(flag).append(second);
    }

    /** Puts value under key into params, then sends event with reportParams. */
    public static void putIntAndReport(int value, Params params, String key, String event, Params reportParams) {
        params.put(key, value);
        ReportManager.reportEvent(event, reportParams);
    }
}
