/*
 * One shared instance holding the dump enable flag and the last dump time.
 */
package npth.hprof;

public class DumpState {
    public static class InstanceHolder {
        public static final DumpState instance = new DumpState();
    }

    public volatile boolean enabled;

    /**
     * Epoch milliseconds; it starts at 0, so the first dump is never throttled.
     */
    public long lastDumpTime;

    private DumpState() {

    }
}
