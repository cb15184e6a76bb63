// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.source.strategy), which no
// registry serves and which decodes with native code: the setters that hand sources to players
// and preloads; the app's helpers take them and call none of their members.
package com.ss.ttvideoengine.source.strategy;

public class CodecStrategyAdapter {
    public interface SourceSetter {
    }

    public interface PreloadSourceSetter {
        String TAG = "PreloadSourceSetter";
    }
}
