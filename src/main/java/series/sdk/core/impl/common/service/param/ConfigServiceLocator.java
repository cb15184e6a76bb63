package series.sdk.core.impl.common.service.param;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Hands out the report param service of the series pages, created on first use.
 */
public final class ConfigServiceLocator {
    public static final Lazy<ReportParamService> provider = LazyKt.lazy(() -> new ReportParamService() {
        private volatile boolean multiWindowMode;

        @Override
        public void setMultiWindowMode(boolean multiWindowMode) {
            this.multiWindowMode = multiWindowMode;
        }
    });

    private ConfigServiceLocator() {
    }
}
