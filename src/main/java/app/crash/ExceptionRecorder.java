/*
 * Keeps an in-memory list of filter decisions, one entry per filter asked about an exception. Each
 * entry holds the simple class names of the filter and the exception, the thread name, and whether
 * the filter claimed it.
 */
package app.crash;

import java.util.ArrayList;
import java.util.List;

public class ExceptionRecorder {
    public static ExceptionRecorder instance = new ExceptionRecorder();
    public List<ExceptionRecord> records = new ArrayList<>();

    /**
     * A null thread, exception or filter throws inside the try, so that record is silently
     * dropped. Entries are only ever added here, never removed.
     */
    public void record(Thread t, Throwable ex, CrashFilter filter, boolean consumed) {
        try {
            records.add(new ExceptionRecord(filter.getClass().getSimpleName(), t.getName(), consumed, ex.getClass().getSimpleName()));
        } catch (Throwable ignored){
        }
    }

    public static class ExceptionRecord {
        public String pluginName;
        public String threadName;
        public boolean result;
        public String exceptionName;

        public ExceptionRecord(String pluginName, String threadName, boolean result, String exceptionName) {
            this.pluginName = pluginName;
            this.threadName = threadName;
            this.result = result;
            this.exceptionName = exceptionName;

        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Data{mPluginName='");
            builder.append(pluginName).append('\'').append(", mThreadName='");
            builder.append(threadName).append('\'').append(", mResult=");
            return builder.append(result).append(", mException='").append(exceptionName).append('\'').append('}').toString();
        }
    }
}
