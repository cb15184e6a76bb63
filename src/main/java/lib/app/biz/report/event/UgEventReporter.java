package lib.app.biz.report.event;

import app.reader.report.scene.SceneEventReport;

/**
 * Reports a UG scene event under the name the cold-boot code calls it by.
 */
public final class UgEventReporter {
    private UgEventReporter() {
    }

    public static void report$default(SceneEventReport report, Integer code, int mask, Object unused) {
        SceneEventReport.reportResultOrDefaultDefault(report, code, mask, unused);
    }
}
