/*
 * Builds a PageRecorder from an optional page environment; the result may be null.
 */
package app.report2;

import androidx.annotation.Nullable;

/**
 * 自定义的page recorder工厂类
 */
public interface PageRecorderFactory {
    @Nullable
    PageRecorder createPageRecorder(@Nullable Object pageEnv);
}
