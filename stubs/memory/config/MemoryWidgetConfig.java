// Stand-in for the APM memory widget's settings (memory.config.MemoryWidgetConfig), written from its callers.
package memory.config;

public class MemoryWidgetConfig {
    public boolean debug;
    public boolean clientAnalyze;
    public int checkInterval;
    public int memoryRateThreshold;
    public int dumpCount;
    public Object shrinkConfig;
    public Object dumpListener;
    public Object uploadListener;
}
