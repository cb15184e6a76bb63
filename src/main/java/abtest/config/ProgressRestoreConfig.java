package abtest.config;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * How a series episode resumes from its saved position: 0 always, 1 past 10 s, 2 past 30 s, 3 to 5
 * by the stored resolution mode. The experiment's default group is 0.
 */
public final class ProgressRestoreConfig {
    public static final Lazy<Integer> restoreMode = LazyKt.lazy(() -> 0);

    private ProgressRestoreConfig() {
    }
}
