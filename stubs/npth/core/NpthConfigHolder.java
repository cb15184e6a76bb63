// Stands in for the crash SDK's (npth) config holder; written from its callers: the default config, with no mini heap dumper.
package npth.core;

import npth.shrink.mini.MiniHprofDumper;

public final class NpthConfigHolder {
    private static final NpthConfigHolder INSTANCE = new NpthConfigHolder();

    private final Config config = new Config();

    public static NpthConfigHolder getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public MiniHprofDumper miniDumper;
    }
}
