package app.main.core.component.shortvideo.impl.config;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The short series experiment values. wifiToastStrategy: 1 once a day, 2 once per process, any
 * other value on every call off wifi; the default group is 0.
 */
public final class ShortVideoConfig {
    public static final Lazy<Integer> wifiToastStrategy = LazyKt.lazy(() -> 0);

    private ShortVideoConfig() {
    }
}
