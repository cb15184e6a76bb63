/*
 * Holds an optional flag listener and passes a success flag on to it; notifListener does nothing
 * when the listener is null, so callers need no check of their own.
 */
package app.settings.ssconfig;

import app.config.model.OnFlagChangedListener;

import java.util.ArrayDeque;
import java.util.HashSet;

/**
 * Forwards AB fetch results to the flag listener
 */
public class AbResultNotifier {
    public OnFlagChangedListener listener;

    public AbResultNotifier(OnFlagChangedListener listener) {
        new HashSet<>();
        new ArrayDeque<>();
        this.listener = listener;
    }

    public static void notifListener(AbResultNotifier notifier, boolean success) {
        if (notifier.listener != null) {
            notifier.listener.onFlagChanged(success);
        }

    }
}
