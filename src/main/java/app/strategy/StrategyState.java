/*
 * BenchCore.isReady checks both fields: initialized must be true and config non-null before it
 * runs init.
 */
package app.strategy;

import app.config3.AppConfig;

public class StrategyState {

    public static volatile boolean initialized = false;

    public static AppConfig config;
}
