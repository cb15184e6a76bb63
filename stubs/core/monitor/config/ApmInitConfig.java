// Stand-in for the APM SDK's init config (core.monitor.config.ApmInitConfig), written from its
// callers: it carries the builder's values; the stand-in monitors nothing with them.
package core.monitor.config;

import core.monitor.trace.TraceConfig;

public class ApmInitConfig {
    public final Builder builder;

    public ApmInitConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        public boolean debugMode;
        public boolean blockDetectEnabled;
        public long blockThresholdMillis;
        public boolean seriousBlockDetectEnabled;
        public TraceConfig traceConfig;

        public Builder(Object unused) {
        }
    }
}
