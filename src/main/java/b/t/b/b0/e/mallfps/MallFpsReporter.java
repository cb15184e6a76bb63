/*
 * Measures frame rate for book-mall scenes, each scene only once per process, when the
 * fizzo_book_mall_fps report switch is on. A lazily built map flags the scenes already measured,
 * and an FpsReporter is started and then stopped by a delayed task after the timeout.
 */
package b.t.b.b0.e.mallfps;

import app.lib.kit.ext.core.AppUtils;
import app.fps.FpsReporter;
import app.report2.ReportManager;
import app.task.TaskExecutor;
import analytics.event.Params;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MallFpsReporter {
    public static final MallFpsReporter INSTANCE = new MallFpsReporter();
    /**
     * Created on first access by SceneFlagsFactory and holding scene name to true for every scene
     * started.
     */
    public static final Lazy sceneFlags$delegate = AppUtilsKt.lazyUnsafe(
            SceneFlagsFactory.INSTANCE);

    /**
     * Bit 2 of i replaces args with an empty Params, and bit 4 replaces timeout with 60000 ms (60
     * s).
     */
    public static void reportScene$default(MallFpsReporter mallFpsReporter, String scene, Params args, long timeout, int i) {
        if ((i & 2) != 0) {
            args = new Params();
        }
        if ((i & 4) != 0) {
            timeout = 60000L;
        }
        // Each scene is measured only once
        if (ReportManager.isReportEnabled("fizzo_book_mall_fps") && !Intrinsics.areEqual(((Map) sceneFlags$delegate.getValue()).get(scene), Boolean.TRUE)) {
            ((Map) sceneFlags$delegate.getValue()).put(scene, Boolean.TRUE);
            try {
                FpsReporter fpsReporter = new FpsReporter(scene, args, null, true, "");
                fpsReporter.start();
                TaskExecutor taskExecutor = TaskExecutor.Holder.DEFAULT;
                // The reporter is stopped from the default task executor after timeout
                // milliseconds.
                AppUtils.postTaskDelayed(taskExecutor, "mall_fps", timeout, new Function0() {
                    @Override
                    public final Object invoke() {
                        fpsReporter.stop();
                        return Unit.INSTANCE;
                    }
                });
            } catch (Throwable th) {
                // Any failure while starting or scheduling is caught and passed to toResultFailure
                // instead of propagating.
                AppUtilsKt.toResultFailure(th);
            }
        }
    }

    /**
     * Supplies the empty LinkedHashMap for the scene flags when first needed.
     */
    public static final class SceneFlagsFactory extends Lambda implements Function0 {

        public static final SceneFlagsFactory INSTANCE = new SceneFlagsFactory();
        public SceneFlagsFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new LinkedHashMap();
        }
    }
}
