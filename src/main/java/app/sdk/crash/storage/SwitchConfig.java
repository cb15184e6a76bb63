package app.sdk.crash.storage;

import java.util.HashMap;

/**
 * Records how each of the crash module's jobs last ended, by job name.
 */
public class SwitchConfig {

    public static final HashMap<String, Record> records = new HashMap<>();

    public static void record(boolean success, String job, int version, int state) {
        synchronized (records) {
            records.put(job, new Record(success, version, state));
        }
    }

    /**
     * How a job ended: its version and its state (1 done, 3 failed).
     */
    public static class Record {
        public final boolean success;
        public final int version;
        public final int state;

        public Record(boolean success, int version, int state) {
            this.success = success;
            this.version = version;
            this.state = state;
        }
    }
}
