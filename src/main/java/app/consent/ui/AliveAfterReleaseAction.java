/*
 * Zero-argument Kotlin function, with super(0) declaring the arity. When invoked, it logs an error
 * under the MemoryRelease tag saying the report is still alive one minute after releaseForVssOOM.
 * It then reports an AliveAfterReleaseJson built from the same report and returns Unit.
 */
package app.consent.ui;

import app.image.LogUtils2;
import app.reader.report2.SlardarEventReporter;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AliveAfterReleaseAction extends Lambda<Unit> implements Function0<Unit> {

    @Override
    public Unit invoke() {
        LogUtils2.errorLogAlt("MemoryRelease", AppUtils.buildTwoStrings(new StringBuilder(), this.report, " alive after releaseForVssOOM 1 min"));
        SlardarEventReporter.reportEvent(new AliveAfterReleaseJson(report), false);
        return Unit.INSTANCE;
    }

    public final String report;

    public AliveAfterReleaseAction(String report) {
        super(0);
        this.report = report;
    }

}
