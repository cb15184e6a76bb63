// Stands in for the crash SDK's (npth) heap-dump settings; written from its callers: settings answer their defaults (dumping off, no dump folder).
package npth.monitor;

import java.io.File;

public final class DumpConfig {
    private static final DumpConfig INSTANCE = new DumpConfig();

    public volatile File dumpDir;

    public static DumpConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
