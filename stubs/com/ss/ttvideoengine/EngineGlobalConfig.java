// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: engine-wide switches; the native media filters
// (bmf) are off.
package com.ss.ttvideoengine;

public class EngineGlobalConfig {
    private static final EngineGlobalConfig INSTANCE = new EngineGlobalConfig();

    public static EngineGlobalConfig getInstance() {
        return INSTANCE;
    }

    public int getEnableBmf() {
        return 0;
    }
}
