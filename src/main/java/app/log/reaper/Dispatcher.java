package app.log.reaper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the app log's internal reports (type, code, details) to the listeners that want them.
 */
public final class Dispatcher {
    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private Dispatcher() {
    }

    public static void report(int type, int code, Object[] args) {
        for (Listener listener : listeners) {
            try {
                listener.onReport(type, code, args);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void dispatch(int type, int code, Object[] args) {
        report(type, code, args);
    }

    public interface Listener {
        void onReport(int type, int code, Object[] args);
    }
}
