package push.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Records, per thread, the tags of the tasks that thread has run, oldest first.
 */
public final class ThreadTracker {
    public static final ThreadTracker INSTANCE = new ThreadTracker();

    private final Map<Thread, ThreadRecord> records = new WeakHashMap<>();

    private ThreadTracker() {
    }

    public synchronized ThreadRecord forThread(Thread thread) {
        ThreadRecord record = records.get(thread);
        if (record == null) {
            record = new ThreadRecord();
            records.put(thread, record);
        }
        return record;
    }

    /** The tags one thread has run. */
    public static final class ThreadRecord {
        public final List<String> tags = new ArrayList<>();

        public synchronized void track(String tag) {
            tags.add(tag);
        }
    }
}
